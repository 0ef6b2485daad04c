package dev.kikugie.elytratrims.debug.command

import com.mojang.brigadier.context.CommandContext

/** Reified argument getter to retrieve the parsed argument from the command context */
internal class ReifiedArgumentGetter(val name: kotlin.String) : ArgumentGetter {
    override fun invoke(context: CommandContext<*>): Any? {
        // Requesting Any lets Brigadier's type check pass for any stored value, so callers must
        // cast. An unknown name throws IllegalArgumentException.
        return context.getArgument(name, Any::class.java)
    }
}
