package dev.kikugie.elytratrims.debug.command

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import kotlinx.coroutines.launch

/**
 * Wrapper class for [RunsAsyncBlock], running the previous command first. The [block] is
 * dispatched into a coroutine on [ET_COROUTINE_SCOPE], thus running asynchronously.
 */
internal class RunsAsyncCommand(val previousCommand: Command<Any?>?, private val block: suspend CommandContext<Any?>.() -> Unit) :
    Command<Any?> {
    override fun run(context: CommandContext<Any?>): Int {
        // The previous command runs synchronously before launching, outside the try.
        val previousResult = previousCommand?.run(context)
        return try {
            // launch returns at once, so the result reflects only the previous command. Exceptions
            // inside the coroutine skip this catch and are not logged here.
            ET_COROUTINE_SCOPE.launch { context.block() }
            if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            ET_COMMAND_LOGGER.error("Command run failed", exc)
            throw exc
        }
    }
}
