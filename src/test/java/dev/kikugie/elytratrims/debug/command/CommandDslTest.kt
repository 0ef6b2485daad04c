/*
 * Tests the debug command DSL through a real Brigadier dispatcher. The execute helper builds the
 * root with one shared CommandBuildContext, registers it in a new dispatcher and runs the input
 * with the given source, returning the dispatcher's result.
 */
package dev.kikugie.elytratrims.debug.command

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.minecraft.commands.CommandBuildContext
import net.minecraft.resources.Identifier
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class CommandDslTest {
    private val context = CommandBuildContext()

    private fun execute(root: LiteralCommandBuilder, input: String, source: Any? = null) =
        CommandDispatcher<Any?>().apply { register(root.build(context)) }.execute(input, source)

    @Test
    fun `command reads the values of all three factories`() {
        var read = emptyList<Any?>()
        val root = LiteralCommandBuilder("cmd")
        root.literal("set") { set ->
            set.argument("count", DefaultArgumentTypeFactory(Int::class)) { count, _ ->
                count.argument("word", ConstantArgumentTypeFactory(StringArgumentType.string())) { word, _ ->
                    word.argument("id", ParsedArgumentTypeFactory { Identifier.parse(it.readUnquotedString()) }) { id, replaceGetter ->
                        replaceGetter { (ReifiedArgumentGetter("id")(it) as Identifier).path }
                        id.runs { read = listOf(count.getter(it), word.getter(it), id.getter(it)) }
                    }
                }
            }
        }
        // StringArgumentType.string accepts a quoted phrase, so word reads "two words"; a
        // successful run returns 0 here.
        assertEquals(0, execute(root, "cmd set 5 \"two words\" minecraft:stone"))
        assertEquals(listOf(5, "two words", "stone"), read)
    }

    @Test
    fun `stacked runs chain in order and keep a negative earlier result`() {
        val order = mutableListOf<Int>()
        // Two runs blocks on one node both execute, the first added running first.
        val root = LiteralCommandBuilder("cmd").apply { runs { order += 1 }; runs { order += 2 } }
        assertEquals(0, execute(root, "cmd"))
        assertEquals(listOf(1, 2), order)

        // This node already has a command returning -5 before RunsBlock is applied, so the block
        // is chained onto an existing command. The dispatcher then reports -1 while the block
        // still runs, as order shows.
        val negative = LiteralCommandBuilder("cmd").build(context).executes { -5 }
        RunsBlock { order += 3 }(negative, context)
        assertEquals(-1, CommandDispatcher<Any?>().apply { register(negative) }.execute("cmd", null))
        assertEquals(listOf(1, 2, 3), order)
    }

    @Test
    fun `a failing block is rethrown`() {
        val root = LiteralCommandBuilder("cmd").apply { runs { error("boom") } }
        // The exception leaves dispatcher.execute unchanged, with its original type and message.
        assertEquals("boom", assertThrows<IllegalStateException> { execute(root, "cmd") }.message)
    }

    @Test
    fun `runsAsync runs its block on the scope, past an earlier failure`() {
        val done = CompletableDeferred<Any?>()
        // The block completes done only for the source "ok"; with "fail" it throws inside the
        // scope, whose supervisor job keeps the scope usable.
        val root = LiteralCommandBuilder("cmd").apply { runsAsync { if (source == "fail") error("async boom") else done.complete(source) } }
        assertEquals(0, execute(root, "cmd", "fail"))
        // Waits for the failing job to finish so the second call runs after the failure.
        runBlocking { ET_COROUTINE_SCOPE.coroutineContext.job.children.toList().joinAll() }
        assertEquals(0, execute(root, "cmd", "ok"))
        // The timeout makes the test fail instead of hanging if the block never runs.
        assertEquals("ok", runBlocking { withTimeout(5000) { done.await() } })
    }

    @Test
    fun `unsupported type and unknown argument throw`() {
        // The error message names the rejected class.
        val type = assertThrows<IllegalArgumentException> { DefaultArgumentTypeFactory(Thread::class)(context) }
        assertTrue("java.lang.Thread" in type.message!!, type.message)
        assertThrows<IllegalArgumentException> { ReifiedArgumentGetter("missing")(CommandContext(null, emptyMap())) }
    }
}
