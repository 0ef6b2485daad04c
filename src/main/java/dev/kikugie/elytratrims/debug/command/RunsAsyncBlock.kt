/*
 * Attaches coroutine-backed execution to a Brigadier builder, chaining it after any command
 * already set on that builder.
 */
package dev.kikugie.elytratrims.debug.command

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import net.minecraft.commands.CommandBuildContext

/**
 * [RunsBlock] equivalent implementation running the block on a coroutine instead.
 * @see RunsBlock
 */
public class RunsAsyncBlock(private val block: suspend CommandContext<Any?>.() -> Unit): (ArgumentBuilder<Any?, *>, CommandBuildContext) -> Unit {
    override fun invoke(builder: ArgumentBuilder<Any?, *>, context: CommandBuildContext) {
        // The current command is read before executes replaces it, so the wrapper can run it first
        // and then launch the block.
        val previousCommand = builder.command
        builder.executes(RunsAsyncCommand(previousCommand, block))
    }
}
