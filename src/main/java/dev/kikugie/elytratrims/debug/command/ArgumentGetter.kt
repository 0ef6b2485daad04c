package dev.kikugie.elytratrims.debug.command

import com.mojang.brigadier.context.CommandContext

/** Reads an argument node's value back from the executed command. */
fun interface ArgumentGetter {
    operator fun invoke(context: CommandContext<*>): Any?
}
