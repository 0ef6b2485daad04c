package dev.kikugie.elytratrims.debug.command

/** Fills an argument node; [replaceGetter] replaces the getter through which the node's value is read. */
fun interface ArgumentCommandBlock {
    operator fun invoke(builder: ArgumentCommandBuilder, replaceGetter: (ArgumentGetter) -> Unit)
}
