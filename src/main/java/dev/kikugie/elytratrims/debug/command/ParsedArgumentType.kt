/*
 * Argument type that hands the reader to a supplied function and returns whatever that function
 * parses.
 */
package dev.kikugie.elytratrims.debug.command

import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType

@PublishedApi
internal class ParsedArgumentType<T : Any?>(private val parser: (StringReader) -> T) : ArgumentType<T> {
    override fun parse(reader: StringReader): T {
        return parser(reader)
    }
}
