// Stand-in for the recipe viewer's API (not the real viewer): callbacks, providers and exclusions.
package cc.cassian.rrv.api.recipe

import net.minecraft.resources.Identifier

/** A recipe entry that a client-side provider adds to the viewer. */
interface ReliableClientRecipe

object ItemView {
    private val reloadCallbacks = mutableListOf<() -> Unit>()
    private val providers = mutableListOf<(MutableList<ReliableClientRecipe>) -> Unit>()
    private val excluded = mutableSetOf<Pair<Identifier, Identifier>>()

    fun addClientReloadCallback(callback: () -> Unit) { reloadCallbacks += callback }
    fun addClientRecipeProvider(provider: (MutableList<ReliableClientRecipe>) -> Unit) { providers += provider }
    fun excludeRecipe(category: Identifier, id: Identifier) { excluded += category to id }
    fun isExcluded(category: Identifier, id: Identifier) = category to id in excluded

    /** For the host: drops old exclusions, runs the reload callbacks, then collects every provider's entries. */
    fun reload(): List<ReliableClientRecipe> {
        excluded.clear()
        reloadCallbacks.forEach { it() }
        return mutableListOf<ReliableClientRecipe>().also { entries -> providers.forEach { it(entries) } }
    }
}
