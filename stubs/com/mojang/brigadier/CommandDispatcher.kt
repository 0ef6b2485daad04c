// Stand-in for Brigadier's CommandDispatcher (not the real library).
package com.mojang.brigadier

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException

/**
 * Unlike Brigadier, register returns the builder rather than a node, and execute takes the first
 * matching child, never retrying siblings after an argument fails.
 */
class CommandDispatcher<S> {
    private val roots = mutableListOf<LiteralArgumentBuilder<S>>()

    fun register(command: LiteralArgumentBuilder<S>) = command.also { roots += it }

    /** Walks the space-separated [input] down the registered nodes and runs the last node's command. */
    fun execute(input: String, source: S): Int {
        val reader = StringReader(input)
        val values = HashMap<String, Any?>()
        var candidates: List<ArgumentBuilder<S, *>> = roots
        var node: ArgumentBuilder<S, *>? = null
        while (reader.canRead()) {
            if (node != null) {
                if (reader.peek() != ' ') throw CommandSyntaxException("Expected a space at ${reader.cursor}: $input")
                reader.skip()
            }
            node = candidates.firstOrNull { it.parse(reader, values) }
                ?: throw CommandSyntaxException("Unknown command at ${reader.cursor}: $input")
            candidates = node.children
        }
        val command = node?.command ?: throw CommandSyntaxException("Incomplete command: $input")
        return command.run(CommandContext(source, values))
    }
}
