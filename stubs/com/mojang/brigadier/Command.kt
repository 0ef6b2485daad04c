// Stand-in for Brigadier's Command (not the real library).
package com.mojang.brigadier

import com.mojang.brigadier.context.CommandContext

fun interface Command<S> {
    fun run(context: CommandContext<S>): Int
}
