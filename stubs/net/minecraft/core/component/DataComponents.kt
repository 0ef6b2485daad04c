// Stand-ins for Minecraft's data components (not the game).
package net.minecraft.core.component

import net.minecraft.world.item.equipment.trim.ArmorTrim

class DataComponentType<T>(private val name: String) {
    override fun toString() = name
}

object DataComponents {
    val TRIM = DataComponentType<ArmorTrim>("minecraft:trim")
}
