package dev.kikugie.elytratrims.item

import net.minecraft.core.component.DataComponentType
import net.minecraft.world.item.ItemStack

enum class ETItemFlag {
    GLOW, GATEWAY, BAD_APPLE, BANNER;

    /** The data component that holds this flag on a stack. */
    val component = DataComponentType<Boolean>("elytratrims:${name.lowercase()}")

    fun set(stack: ItemStack, value: Boolean) {
        stack[component] = value
    }
}
