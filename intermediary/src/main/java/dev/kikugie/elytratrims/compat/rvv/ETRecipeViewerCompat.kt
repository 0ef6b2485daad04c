/*
 * Adds custom entries to a recipe viewer and hides the default display of a set of recipe ids.
 * `initialize` registers two callbacks. On reload, the callback excludes every id in
 * `DECORATION_RECIPES` from the smithing category. The provider callback runs only while a client
 * world exists. It looks up fixed recipe ids in the client recipe manager and turns each one it
 * finds into an `ETDecoratingRecipe`. Flag and pattern entries are always built first, and the two
 * random-trim entries are built only when trim patterns are available.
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

import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_3956
import net.minecraft.class_6880
import net.minecraft.class_7924
import net.minecraft.class_8056
import net.minecraft.class_8059
import net.minecraft.class_8062

object ETRecipeViewerCompat {
    private val SMITHING_CATEGORY = vanilla("smithing")

    fun initialize() {
        // Both callbacks must be registered for the custom entries to replace, rather than sit
        // beside, the excluded recipes.
        ItemView.addClientReloadCallback(::reloadRecipes)
        ItemView.addClientRecipeProvider(::collectRecipes)
    }

    private fun reloadRecipes() {
        ETSmithingRecipe.DECORATION_RECIPES.forEach { ItemView.excludeRecipe(SMITHING_CATEGORY, it) }
    }

    private fun collectRecipes(output: MutableList<ReliableClientRecipe>) {
        // Trim patterns and `applyTrim` need the world's registries, so without a world the
        // provider adds nothing.
        if (MINECRAFT.field_1687 == null) return
        // Builds a map from id to recipe so that each `add` call is a single lookup; `associate`
        // keeps the last recipe if two share an id.
        val smithing = ClientRecipeManager.INSTANCE.getRecipesForType(class_3956.field_25388)
            .associate { it.comp_1932().method_29177() to it.comp_1933() }

        add(smithing, output, ETSmithingRecipe.GLOW_EFFECT) { id, recipe ->
            recipe.flagRecipe(id, ETItemFlag.GLOW)
        }

        add(smithing, output, ETSmithingRecipe.GATEWAY_EFFECT) { id, recipe ->
            recipe.flagRecipe(id, ETItemFlag.GATEWAY)
        }

        add(smithing, output, ETSmithingRecipe.ANIMATION_EFFECT) { id, recipe ->
            recipe.flagRecipe(id, ETItemFlag.BAD_APPLE)
        }

        add(smithing, output, ETSmithingRecipe.SHIELD_PATTERN) { id, recipe ->
            recipe.patternRecipe(id, false)
        }

        add(smithing, output, ETSmithingRecipe.BANNER_PATTERN) { id, recipe ->
            recipe.patternRecipe(id, true)
        }

        val patterns = trimPatterns()
        // Returning here drops only the two random-trim entries, because the flag and pattern
        // entries were already added to `output`.
        if (patterns.isEmpty()) return

        add(smithing, output, ETSmithingRecipe.RANDOM_TRIM) { id, recipe ->
            recipe.randomTrimRecipe(id, patterns)
        }

        add(smithing, output, ETSmithingRecipe.RANDOM_TRIM_REROLL) { id, recipe ->
            recipe.randomTrimRecipe(id, patterns)
        }
    }

    private fun class_8059.flagRecipe(id: class_2960, flag: ETItemFlag): ETDecoratingRecipe {
        val base = SlotContent.of(method_64723())
        // Each valid base stack is copied before the flag is set, so the stacks shown in the base
        // slot stay unflagged.
        val results = base.validContents.map { it.method_7972().also { copy -> flag.set(copy, true) } }
        return ETDecoratingRecipe(
            id,
            SlotContent.of(method_64722().orElse(null)),
            base,
            SlotContent.of(method_64724().orElse(null)),
            SlotContent.of(results),
            base,
            0,
            id.description(),
        )
    }

    private fun class_8059.patternRecipe(id: class_2960, hd: Boolean): ETDecoratingRecipe {
        val base = SlotContent.of(method_64723())
        // The same `BANNER` flag serves both entries, and `hd` is its value: false for
        // `SHIELD_PATTERN`, true for `BANNER_PATTERN`.
        val results = base.validContents.map { it.method_7972().also { copy -> ETItemFlag.BANNER.set(copy, hd) } }
        return ETDecoratingRecipe(
            id,
            SlotContent.of(method_64722().orElse(null)),
            base,
            SlotContent.of(method_64724().orElse(null)),
            SlotContent.of(results),
            base,
            0,
            id.description(),
        )
    }

    private fun class_8059.randomTrimRecipe(
        id: class_2960,
        patterns: List<class_6880<class_8056>>,
    ): ETDecoratingRecipe {
        val base = SlotContent.of(method_64723())
        val addition = SlotContent.of(method_64724().orElse(null))
        // Only the first valid base stack gets trimmed; if the base has no valid contents,
        // `class_1799.field_8037` is used instead.
        val elytra = base.validContents.firstOrNull() ?: class_1799.field_8037
        // One result per material and trim pattern combination
        val results = addition.validContents.flatMap { material ->
            patterns.map { pattern -> applyTrim(elytra, material, pattern) }
        }
        return ETDecoratingRecipe(
            id,
            SlotContent.of(method_64722().orElse(null)),
            base,
            addition,
            SlotContent.of(results),
            base,
            patterns.size,
            id.description(),
        )
    }

    /**
     * Each step is null-safe, so a missing world or registry gives an empty list instead of an
     * exception.
     */
    private fun trimPatterns(): List<class_6880<class_8056>> =
        MINECRAFT.field_1687?.method_30349()
            ?.method_30530(class_7924.field_42082)
            ?.method_42017()
            ?.toList()
            .orEmpty()

    private fun applyTrim(
        base: class_1799,
        material: class_1799,
        pattern: class_6880<class_8056>,
    ): class_1799 = class_8062.method_64996(
        MINECRAFT.field_1687!!.method_30349(),
        base,
        material,
        pattern,
    )

    /**
     * Builds the key from the id's two parts: an id `ns:path` becomes `recipe.ns.path`.
     */
    private fun class_2960.description(): class_2561 = translatable("recipe.${method_12836()}.${method_12832()}")

    private fun add(
        smithing: Map<class_2960, class_8059>,
        output: MutableList<ReliableClientRecipe>,
        id: class_2960,
        builder: (class_2960, class_8059) -> ETDecoratingRecipe,
    ) {
        // Ids missing from the recipe map are skipped without error, so an absent recipe just adds
        // no entry.
        val recipe = smithing[id] ?: return
        output += builder(id, recipe)
    }
}
