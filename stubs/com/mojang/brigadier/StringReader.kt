// Stand-in for Brigadier's StringReader (not the real library): a cursor over command input.
package com.mojang.brigadier

import com.mojang.brigadier.exceptions.CommandSyntaxException

class StringReader(val string: String) {
    var cursor = 0

    fun canRead() = cursor < string.length
    fun peek() = string[cursor]
    fun skip() { cursor++ }

    /** Reads up to the next space. */
    fun readUnquotedString(): String {
        val start = cursor
        while (canRead() && peek() != ' ') skip()
        return string.substring(start, cursor)
    }

    /** Reads a word, or the text between two double quotes. */
    fun readString(): String {
        if (!canRead() || peek() != '"') return readUnquotedString()
        val end = string.indexOf('"', cursor + 1)
        if (end < 0) throw CommandSyntaxException("Unclosed quoted string at $cursor: $string")
        return string.substring(cursor + 1, end).also { cursor = end + 1 }
    }

    fun readInt() = read("integer", String::toIntOrNull)
    fun readLong() = read("long", String::toLongOrNull)
    fun readFloat() = read("float", String::toFloatOrNull)
    fun readDouble() = read("double", String::toDoubleOrNull)
    fun readBoolean() = read("boolean", String::toBooleanStrictOrNull)

    private fun <T : Any> read(expected: String, convert: (String) -> T?): T {
        val start = cursor
        return convert(readUnquotedString()) ?: throw CommandSyntaxException("Expected $expected at $start: $string")
    }
}
