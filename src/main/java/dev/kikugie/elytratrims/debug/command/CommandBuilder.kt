/*
 * build asks the subclass for a new Brigadier builder, applies the run blocks to it in the order
 * they were added, then builds each child recursively with the same context and attaches it with
 * then.
 */
package dev.kikugie.elytratrims.debug.command

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import net.minecraft.commands.CommandBuildContext

/** Shared base of the DSL's nodes: collects run blocks and children, then builds the Brigadier node. */
abstract class CommandBuilder<B : ArgumentBuilder<Any?, *>> {
    private val runBlocks = mutableListOf<(ArgumentBuilder<Any?, *>, CommandBuildContext) -> Unit>()
    private val children = mutableListOf<CommandBuilder<*>>()

    fun runs(block: (CommandContext<Any?>) -> Unit) {
        runBlocks += RunsBlock(block)
    }

    fun runsAsync(block: suspend CommandContext<Any?>.() -> Unit) {
        runBlocks += RunsAsyncBlock(block)
    }

    fun literal(name: String, block: LiteralCommandBlock = EmptyLiteralBlock) {
        children += LiteralCommandBuilder(name).also { block(it) }
    }

    fun argument(name: String, type: ArgumentTypeFactory, block: ArgumentCommandBlock = EmptyArgumentBlock) {
        // The callback passed to the block writes into node.getter; run blocks read node.getter
        // when the command executes, so a replacement made anywhere in the block takes effect.
        children += ArgumentCommandBuilder(name, type).also { node -> block(node) { node.getter = it } }
    }

    protected abstract fun create(context: CommandBuildContext): B

    fun build(context: CommandBuildContext): B = create(context).also { builder ->
        runBlocks.forEach { it(builder, context) }
        children.forEach { builder.then(it.build(context)) }
    }
}
