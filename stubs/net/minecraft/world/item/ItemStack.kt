// Stand-ins for Minecraft's items and item stacks (not the game).
package net.minecraft.world.item

import net.minecraft.core.component.DataComponentType
import net.minecraft.resources.Identifier

data class Item(val id: Identifier)

/**
 * Unlike the game, stacks carry no count or emptiness check.
 */
class ItemStack(val item: Item, private val components: MutableMap<DataComponentType<*>, Any?> = LinkedHashMap()) {
    fun copy() = ItemStack(item, LinkedHashMap(components))

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(type: DataComponentType<T>) = components[type] as T?
    operator fun <T> set(type: DataComponentType<T>, value: T) { components[type] = value }

    override fun toString() = "${item.id}$components"

    companion object {
        val EMPTY = ItemStack(Item(Identifier.withDefaultNamespace("air")))
    }
}
