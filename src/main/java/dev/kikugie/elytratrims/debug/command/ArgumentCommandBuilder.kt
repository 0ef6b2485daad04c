/*
 * Argument node of the debug command DSL: builds a Brigadier required argument whose type comes
 * from the factory at build time, and whose value is read back through a replaceable getter.
 */
package dev.kikugie.elytratrims.debug.command

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import net.minecraft.commands.CommandBuildContext

class ArgumentCommandBuilder(val name: String, val type: ArgumentTypeFactory) : CommandBuilder<RequiredArgumentBuilder<Any?, Any?>>() {
    /** Reads this node's parsed value in a run block. */
    var getter: ArgumentGetter = ReifiedArgumentGetter(name)

    override fun create(context: CommandBuildContext) = RequiredArgumentBuilder.argument<Any?, Any?>(name, type(context))
}
