/*
 * Tests the recipe viewer integration against the in-memory recipe manager and ItemView. The lang
 * file and client init run once for the whole class, so the callbacks are registered once. Before
 * each test the manager is refilled with the seven decoration recipes plus netherite_upgrade, all
 * with an elytra base, iron and gold as materials and no template, and a level with the coast and
 * dune patterns is joined.
 */
package dev.kikugie.elytratrims.compat.rvv

import cc.cassian.rrv.api.recipe.ItemView
import cc.cassian.rrv.client.recipe.ClientRecipeManager
import dev.kikugie.elytratrims.ETClient
import dev.kikugie.elytratrims.MINECRAFT
import dev.kikugie.elytratrims.item.ETItemFlag
import dev.kikugie.elytratrims.recipe.ETSmithingRecipe
import dev.kikugie.elytratrims.vanilla
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.core.Holder
import net.minecraft.core.RegistryAccess
import net.minecraft.core.component.DataComponents
import net.minecraft.core.registries.Registries
import net.minecraft.locale.Language
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Item
import net.minecraft.world.item.crafting.Ingredient
import net.minecraft.world.item.crafting.RecipeHolder
import net.minecraft.world.item.crafting.RecipeType
import net.minecraft.world.item.crafting.SmithingTrimRecipe
import net.minecraft.world.item.equipment.trim.ArmorTrim
import net.minecraft.world.item.equipment.trim.TrimPattern
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class ETRecipeViewerCompatTest {
    private val smithing = vanilla("smithing")
    private val ordinary = vanilla("netherite_upgrade")
    private val materials = listOf(Item(vanilla("iron_ingot")), Item(vanilla("gold_ingot")))
    private val patterns = listOf(Holder(TrimPattern(vanilla("coast"))), Holder(TrimPattern(vanilla("dune"))))

    companion object {
        @JvmStatic
        @BeforeAll
        fun start() {
            // Loading the lang file lets the descriptions translate, which the check at the end of
            // the first test relies on.
            Language.load(ETClient::class.java.getResource("/assets/elytratrims/lang/en_us.json")!!.readText())
            ETClient().onInitializeClient()
        }
    }

    @BeforeEach
    fun fillRecipes() {
        // Clearing first means a recipe removed by one test is back for the next.
        ClientRecipeManager.INSTANCE.recipes.clear()
        // netherite_upgrade is not a decoration id, so it has to stay visible in the smithing
        // category.
        for (id in ETSmithingRecipe.DECORATION_RECIPES + ordinary) {
            val recipe = SmithingTrimRecipe(null, Ingredient(listOf(Item(vanilla("elytra")))), Ingredient(materials))
            ClientRecipeManager.INSTANCE.add(RecipeType.SMITHING, RecipeHolder(ResourceKey<Any>(id), recipe))
        }
        join(patterns)
    }

    private fun join(patterns: List<Holder<TrimPattern>>) {
        MINECRAFT.level = ClientLevel(RegistryAccess(mapOf(Registries.TRIM_PATTERN to patterns)))
    }

    /**
     * The cast fails if any provider yields some other recipe type.
     */
    private fun reload() = ItemView.reload().map { it as ETDecoratingRecipe }

    @Test
    fun `reload hides the decoration recipes and provides their entries`() {
        val entries = reload().associateBy { it.id }
        ETSmithingRecipe.DECORATION_RECIPES.forEach { assertEquals(true, ItemView.isExcluded(smithing, it), "$it") }
        assertEquals(false, ItemView.isExcluded(smithing, ordinary))
        // associateBy keeps insertion order, so this also checks that the entries come in
        // DECORATION_RECIPES order.
        assertEquals(ETSmithingRecipe.DECORATION_RECIPES, entries.keys.toList())

        val flags = mapOf(ETSmithingRecipe.GLOW_EFFECT to ETItemFlag.GLOW, ETSmithingRecipe.GATEWAY_EFFECT to ETItemFlag.GATEWAY, ETSmithingRecipe.ANIMATION_EFFECT to ETItemFlag.BAD_APPLE)
        for ((id, flag) in flags) {
            val entry = entries.getValue(id)
            // The output is flagged while the input is not, which shows that the builder flagged
            // copies rather than the base stacks.
            assertEquals(listOf(true), entry.output.validContents.map { it[flag.component] }, "$id")
            assertEquals(listOf(null), entry.input.validContents.map { it[flag.component] }, "$id")
        }
        // single works because the base ingredient holds only the elytra.
        assertEquals(false, entries.getValue(ETSmithingRecipe.SHIELD_PATTERN).output.validContents.single()[ETItemFlag.BANNER.component])
        assertEquals(true, entries.getValue(ETSmithingRecipe.BANNER_PATTERN).output.validContents.single()[ETItemFlag.BANNER.component])

        // Same material-first order as the builder: iron/coast, iron/dune, gold/coast, gold/dune.
        val trims = materials.flatMap { material -> patterns.map { ArmorTrim(material, it) } }
        for (id in listOf(ETSmithingRecipe.RANDOM_TRIM, ETSmithingRecipe.RANDOM_TRIM_REROLL)) {
            val entry = entries.getValue(id)
            assertEquals(trims, entry.output.validContents.map { it[DataComponents.TRIM] })
            assertEquals(2, entry.patternCount)
            assertEquals(listOf(Item(vanilla("elytra"))), entry.trimElytra.validContents.map { it.item })
        }
        // A description equal to its raw key would mean that the key is missing from the lang
        // file.
        entries.forEach { (id, entry) -> assertNotEquals("recipe.${id.namespace}.${id.path}", entry.description.getString()) }
    }

    @Test
    fun `provider skips what it cannot build`() {
        // With no level the provider returns before adding anything.
        MINECRAFT.level = null
        assertEquals(emptyList<ETDecoratingRecipe>(), reload(), "no world")
        // A registry with no patterns keeps only the first five ids, the flag and pattern entries.
        join(emptyList())
        assertEquals(ETSmithingRecipe.DECORATION_RECIPES.take(5), reload().map { it.id }, "no trim patterns")
        join(patterns)
        // The map holds only the smithing list, and its first recipe is GLOW_EFFECT, so removing
        // it drops exactly that entry.
        ClientRecipeManager.INSTANCE.recipes.values.single().removeAt(0)
        assertEquals(ETSmithingRecipe.DECORATION_RECIPES.drop(1), reload().map { it.id }, "missing recipe")
    }
}
