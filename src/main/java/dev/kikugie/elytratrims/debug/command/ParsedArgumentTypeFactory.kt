/*
 * Factory that wraps a parsing function in a new ParsedArgumentType on every invocation and
 * ignores the build context.
 */
package dev.kikugie.elytratrims.debug.command

import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.commands.CommandBuildContext

internal class ParsedArgumentTypeFactory(val parser: (StringReader) -> Any?) : ArgumentTypeFactory {
    override fun invoke(context: CommandBuildContext): ArgumentType<Any?> {
        return ParsedArgumentType(parser)
    }
}
