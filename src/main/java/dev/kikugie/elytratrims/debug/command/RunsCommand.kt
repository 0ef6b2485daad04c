package dev.kikugie.elytratrims.debug.command

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext

/**
 * [RunsBlock] implementation wrapping the flow into a Brigadier command.
 * If the inner [block] throws an exception, it's passed to [ET_COMMAND_LOGGER], and then
 * rethrown.
 */
internal class RunsCommand(val previousCommand: Command<Any?>?, val block: (CommandContext<Any?>) -> Unit) : Command<Any?> {
    override fun run(context: CommandContext<Any?>): Int {
        // The previous command runs outside the try, so its exceptions propagate without being
        // logged here.
        val previousResult = previousCommand?.run(context)
        return try {
            block(context)
            // Only a negative previous result survives, as -1. A previous result of 5 gives 0.
            if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            ET_COMMAND_LOGGER.error("Command run failed", exc)
            throw exc
        }
    }
}
