// Stand-in for the recipe viewer's client recipe manager (not the real viewer): the recipes the server sent.
package cc.cassian.rrv.client.recipe

import net.minecraft.world.item.crafting.RecipeHolder
import net.minecraft.world.item.crafting.RecipeType

class ClientRecipeManager {
    val recipes = HashMap<RecipeType<*>, MutableList<RecipeHolder<*>>>()

    fun <T> add(type: RecipeType<T>, recipe: RecipeHolder<T>) { recipes.getOrPut(type, ::ArrayList) += recipe }

    @Suppress("UNCHECKED_CAST")
    fun <T> getRecipesForType(type: RecipeType<T>) = recipes[type].orEmpty() as List<RecipeHolder<T>>

    companion object {
        val INSTANCE = ClientRecipeManager()
    }
}
