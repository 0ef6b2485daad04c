// Stand-in for Brigadier's node builders (not the real library); here the builders are the command tree.
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command
import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType

abstract class ArgumentBuilder<S, T : ArgumentBuilder<S, T>> {
    var command: Command<S>? = null
        private set
    val children = mutableListOf<ArgumentBuilder<S, *>>()

    fun executes(command: Command<S>): T {
        this.command = command
        return self
    }

    fun then(argument: ArgumentBuilder<S, *>): T {
        children += argument
        return self
    }

    /** Reads this node's part of the input, storing an argument's value; false when a literal does not match. */
    internal abstract fun parse(reader: StringReader, values: MutableMap<String, Any?>): Boolean

    @Suppress("UNCHECKED_CAST")
    private val self get() = this as T
}

class LiteralArgumentBuilder<S>(val literal: String) : ArgumentBuilder<S, LiteralArgumentBuilder<S>>() {
    override fun parse(reader: StringReader, values: MutableMap<String, Any?>): Boolean {
        val start = reader.cursor
        if (reader.readUnquotedString() == literal) return true
        reader.cursor = start
        return false
    }

    companion object {
        fun <S> literal(name: String) = LiteralArgumentBuilder<S>(name)
    }
}

class RequiredArgumentBuilder<S, T>(val name: String, val type: ArgumentType<T>) : ArgumentBuilder<S, RequiredArgumentBuilder<S, T>>() {
    override fun parse(reader: StringReader, values: MutableMap<String, Any?>): Boolean {
        values[name] = type.parse(reader)
        return true
    }

    companion object {
        fun <S, T> argument(name: String, type: ArgumentType<T>) = RequiredArgumentBuilder<S, T>(name, type)
    }
}
