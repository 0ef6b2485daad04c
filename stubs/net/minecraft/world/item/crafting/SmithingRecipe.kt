// Stand-ins for Minecraft's smithing recipes (not the game).
package net.minecraft.world.item.crafting

import java.util.Optional
import net.minecraft.core.Holder
import net.minecraft.core.RegistryAccess
import net.minecraft.core.component.DataComponents
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.equipment.trim.ArmorTrim
import net.minecraft.world.item.equipment.trim.TrimPattern

data class Ingredient(val items: List<Item>)

class RecipeType<T> {
    companion object {
        val SMITHING = RecipeType<SmithingRecipe>()
    }
}

class RecipeHolder<T>(private val id: ResourceKey<*>, private val value: T) {
    fun id() = id
    fun value() = value
}

interface SmithingRecipe {
    fun templateIngredient(): Optional<Ingredient>
    fun baseIngredient(): Ingredient
    fun additionIngredient(): Optional<Ingredient>
}

class SmithingTrimRecipe(private val template: Ingredient?, private val base: Ingredient, private val addition: Ingredient?) : SmithingRecipe {
    override fun templateIngredient() = Optional.ofNullable(template)
    override fun baseIngredient() = base
    override fun additionIngredient() = Optional.ofNullable(addition)

    /**
     * Unlike the game, applyTrim ignores registries and always trims with the material's item,
     * never checking that base is trimmable or already carries that trim.
     */
    companion object {
        /** A copy of [base] trimmed with the [material]'s item and the [pattern]. */
        fun applyTrim(registries: RegistryAccess, base: ItemStack, material: ItemStack, pattern: Holder<TrimPattern>) =
            base.copy().also { it[DataComponents.TRIM] = ArmorTrim(material.item, pattern) }
    }
}
