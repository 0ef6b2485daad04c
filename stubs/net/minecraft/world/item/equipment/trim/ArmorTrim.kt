// Stand-ins for Minecraft's armor trims (not the game).
package net.minecraft.world.item.equipment.trim

import net.minecraft.core.Holder
import net.minecraft.resources.Identifier
import net.minecraft.world.item.Item

data class TrimPattern(val assetId: Identifier)

data class ArmorTrim(val material: Item, val pattern: Holder<TrimPattern>)
