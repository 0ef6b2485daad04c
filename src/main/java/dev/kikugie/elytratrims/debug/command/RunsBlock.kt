package dev.kikugie.elytratrims.debug.command

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import net.minecraft.commands.CommandBuildContext

/**
 * Command logic DSL for named Brigadier nodes, provides raw Brigadier [CommandContext]
 * to the [block] in order to run the action when the command is executed.
 *
 * A command set on the builder before this block is kept and run before the [block].
 *
 * @see RunsAsyncBlock
 */
public class RunsBlock(private val block: (CommandContext<Any?>) -> Unit): (ArgumentBuilder<Any?, *>, CommandBuildContext) -> Unit {
    override fun invoke(builder: ArgumentBuilder<Any?, *>, context: CommandBuildContext) {
        // Read before executes() replaces it, so stacked blocks chain and earlier commands run
        // first.
        val previousCommand = builder.command
        builder.executes(RunsCommand(previousCommand, block))
    }
}
