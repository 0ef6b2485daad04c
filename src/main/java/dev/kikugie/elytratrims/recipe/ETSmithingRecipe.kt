/*
 * Ids of the mod's seven smithing decoration recipes, all in the elytratrims namespace, so
 * id("glow_effect") gives elytratrims:glow_effect. DECORATION_RECIPES lists them in the order the
 * recipe viewer compat adds its entries.
 */
package dev.kikugie.elytratrims.recipe

import net.minecraft.resources.Identifier

object ETSmithingRecipe {
    val GLOW_EFFECT = id("glow_effect")
    val GATEWAY_EFFECT = id("gateway_effect")
    val ANIMATION_EFFECT = id("animation_effect")
    val SHIELD_PATTERN = id("shield_pattern")
    val BANNER_PATTERN = id("banner_pattern")
    val RANDOM_TRIM = id("random_trim")
    val RANDOM_TRIM_REROLL = id("random_trim_reroll")

    val DECORATION_RECIPES = listOf(
        GLOW_EFFECT, GATEWAY_EFFECT, ANIMATION_EFFECT, SHIELD_PATTERN, BANNER_PATTERN, RANDOM_TRIM, RANDOM_TRIM_REROLL,
    )

    private fun id(path: String) = Identifier.fromNamespaceAndPath("elytratrims", path)
}
