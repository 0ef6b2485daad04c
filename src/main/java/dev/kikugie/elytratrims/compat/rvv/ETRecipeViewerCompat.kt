/*
 * Hides the mod's seven decoration recipes from the recipe viewer's vanilla smithing category and
 * supplies ETDecoratingRecipe entries in their place. initialize registers a reload callback that
 * does the hiding and a provider that fills the viewer's list. The provider needs a client level:
 * it keys the client's smithing recipes by id and passes each decoration recipe it finds to one of
 * three builders. Flag and pattern builders flag copies of the base stacks, while the random-trim
 * builder applies every registry trim pattern to every addition material.
 */
package dev.kikugie.elytratrims.compat.rvv

import cc.cassian.rrv.api.recipe.ItemView
import cc.cassian.rrv.api.recipe.ReliableClientRecipe
import cc.cassian.rrv.client.recipe.ClientRecipeManager
import cc.cassian.rrv.common.recipe.inventory.SlotContent
import dev.kikugie.elytratrims.MINECRAFT
import dev.kikugie.elytratrims.translatable
import dev.kikugie.elytratrims.vanilla
import dev.kikugie.elytratrims.item.ETItemFlag
import dev.kikugie.elytratrims.recipe.ETSmithingRecipe
import net.minecraft.core.Holder
import net.minecraft.core.registries.Registries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.crafting.RecipeType
import net.minecraft.world.item.crafting.SmithingRecipe
import net.minecraft.world.item.crafting.SmithingTrimRecipe
import net.minecraft.world.item.equipment.trim.TrimPattern
import kotlin.jvm.optionals.getOrNull

object ETRecipeViewerCompat {
    private val SMITHING_CATEGORY = vanilla("smithing")

    fun initialize() {
        ItemView.addClientReloadCallback(::reloadRecipes)
        ItemView.addClientRecipeProvider(::collectRecipes)
    }

    // The decoration recipes are shown through custom entries instead of the plain smithing category.
    private fun reloadRecipes() {
        // Only these ids are excluded, so other smithing recipes, such as vanilla trims, stay in
        // the category.
        ETSmithingRecipe.DECORATION_RECIPES.forEach { ItemView.excludeRecipe(SMITHING_CATEGORY, it) }
    }

    private fun collectRecipes(output: MutableList<ReliableClientRecipe>) {
        // Without a level the output list is left untouched, so the viewer gets none of these
        // entries.
        if (MINECRAFT.level == null) return
        // Keys are the recipe keys' identifiers, so they compare equal to the ETSmithingRecipe
        // ids; if two recipes share an id, associate keeps the later one.
        val smithing = ClientRecipeManager.INSTANCE.getRecipesForType(RecipeType.SMITHING)
            .associate { it.id().identifier() to it.value() }

        // The calls run in DECORATION_RECIPES order, which is also the order the entries land in
        // output.
        addRecipe(smithing, output, ETSmithingRecipe.GLOW_EFFECT) { id, recipe -> flagRecipe(id, recipe, ETItemFlag.GLOW) }
        addRecipe(smithing, output, ETSmithingRecipe.GATEWAY_EFFECT) { id, recipe -> flagRecipe(id, recipe, ETItemFlag.GATEWAY) }
        addRecipe(smithing, output, ETSmithingRecipe.ANIMATION_EFFECT) { id, recipe -> flagRecipe(id, recipe, ETItemFlag.BAD_APPLE) }
        addRecipe(smithing, output, ETSmithingRecipe.SHIELD_PATTERN) { id, recipe -> patternRecipe(id, recipe, false) }
        addRecipe(smithing, output, ETSmithingRecipe.BANNER_PATTERN) { id, recipe -> patternRecipe(id, recipe, true) }

        val patterns = trimPatterns()
        // An empty pattern list drops only the two random-trim entries, because the five above are
        // already in output.
        if (patterns.isEmpty()) return
        addRecipe(smithing, output, ETSmithingRecipe.RANDOM_TRIM) { id, recipe -> randomTrimRecipe(id, recipe, patterns) }
        addRecipe(smithing, output, ETSmithingRecipe.RANDOM_TRIM_REROLL) { id, recipe -> randomTrimRecipe(id, recipe, patterns) }
    }

    /**
     * Each valid base stack is copied before its flag is set to true, so input and trimElytra
     * still show the unflagged stacks.
     */
    private fun flagRecipe(id: Identifier, recipe: SmithingRecipe, flag: ETItemFlag): ETDecoratingRecipe {
        val base = SlotContent.of(recipe.baseIngredient())
        return ETDecoratingRecipe(
            id = id,
            template = SlotContent.of(recipe.templateIngredient().getOrNull()),
            input = base,
            addition = SlotContent.of(recipe.additionIngredient().getOrNull()),
            output = SlotContent.of(base.validContents.map { it.copy().also { copy -> flag.set(copy, true) } }),
            trimElytra = base,
            description = description(id),
        )
    }

    /**
     * SHIELD_PATTERN passes false and BANNER_PATTERN passes true, and that value is written to the
     * BANNER flag on each copied base stack.
     */
    private fun patternRecipe(id: Identifier, recipe: SmithingRecipe, hd: Boolean): ETDecoratingRecipe {
        val base = SlotContent.of(recipe.baseIngredient())
        return ETDecoratingRecipe(
            id = id,
            template = SlotContent.of(recipe.templateIngredient().getOrNull()),
            input = base,
            addition = SlotContent.of(recipe.additionIngredient().getOrNull()),
            output = SlotContent.of(base.validContents.map { it.copy().also { copy -> ETItemFlag.BANNER.set(copy, hd) } }),
            trimElytra = base,
            description = description(id),
        )
    }

    private fun randomTrimRecipe(
        id: Identifier,
        recipe: SmithingRecipe,
        patterns: List<Holder<TrimPattern>>,
    ): ETDecoratingRecipe {
        val base = SlotContent.of(recipe.baseIngredient())
        val addition = SlotContent.of(recipe.additionIngredient().getOrNull())
        // Trims are shown on a single elytra: the first valid base stack, or ItemStack.EMPTY if
        // the base has none.
        val elytra = base.validContents.firstOrNull() ?: ItemStack.EMPTY
        // The order is material first: with iron and gold materials and coast and dune patterns,
        // the outputs are iron/coast, iron/dune, gold/coast, gold/dune.
        val outputs = addition.validContents.flatMap { material ->
            patterns.map { applyTrim(elytra, material, it) }
        }
        return ETDecoratingRecipe(
            id = id,
            template = SlotContent.of(recipe.templateIngredient().getOrNull()),
            input = base,
            addition = addition,
            output = SlotContent.of(outputs),
            trimElytra = base,
            patternCount = patterns.size,
            description = description(id),
        )
    }

    private fun trimPatterns(): List<Holder<TrimPattern>> {
        // A missing level yields an empty list; lookupOrThrow throws if the level's registries
        // lack the trim pattern registry.
        val access = MINECRAFT.level?.registryAccess() ?: return emptyList()
        return access.lookupOrThrow(Registries.TRIM_PATTERN).listElements().toList()
    }

    private fun applyTrim(base: ItemStack, material: ItemStack, pattern: Holder<TrimPattern>): ItemStack {
        // The `!!` relies on collectRecipes having returned early when there is no level.
        return SmithingTrimRecipe.applyTrim(MINECRAFT.level!!.registryAccess(), base, material, pattern)
    }

    private fun description(id: Identifier): Component {
        // For example, elytratrims:glow_effect gives the key recipe.elytratrims.glow_effect.
        return translatable("recipe.${id.namespace}.${id.path}")
    }

    private fun addRecipe(
        smithing: Map<Identifier, SmithingRecipe>,
        output: MutableList<ReliableClientRecipe>,
        id: Identifier,
        builder: (Identifier, SmithingRecipe) -> ETDecoratingRecipe,
    ) {
        // An id with no loaded recipe adds no entry and raises no error.
        val recipe = smithing[id] ?: return
        output += builder(id, recipe)
    }
}
