// Stand-in for Minecraft's registry keys (not the game).
package net.minecraft.core.registries

import net.minecraft.core.Registry
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.equipment.trim.TrimPattern

object Registries {
    val TRIM_PATTERN = ResourceKey<Registry<TrimPattern>>(Identifier.withDefaultNamespace("trim_pattern"))
}
