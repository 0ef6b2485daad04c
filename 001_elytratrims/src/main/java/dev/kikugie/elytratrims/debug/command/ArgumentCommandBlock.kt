package dev.kikugie.elytratrims.debug.command

/** Fills an argument node; [it] replaces the getter through which the node's value is read. */
fun interface ArgumentCommandBlock {
    operator fun invoke(builder: ArgumentCommandBuilder, it: (ArgumentGetter) -> Unit)
}
