// Stand-ins for Minecraft's block position argument (not the game).
package net.minecraft.commands.arguments.coordinates

import com.mojang.brigadier.arguments.ArgumentType

data class Coordinates(val x: Int, val y: Int, val z: Int)

object BlockPosArgument {
    fun blockPos() = ArgumentType { Coordinates(it.readInt(), it.apply { skip() }.readInt(), it.apply { skip() }.readInt()) }
}
