// Stand-in for the recipe viewer's slot content (not the real viewer): the stacks a slot shows.
package cc.cassian.rrv.common.recipe.inventory

import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.crafting.Ingredient

data class SlotContent(val validContents: List<ItemStack>) {
    companion object {
        fun of(ingredient: Ingredient?) = SlotContent(ingredient?.items.orEmpty().map { ItemStack(it) })
        fun of(stacks: List<ItemStack>) = SlotContent(stacks)
    }
}
