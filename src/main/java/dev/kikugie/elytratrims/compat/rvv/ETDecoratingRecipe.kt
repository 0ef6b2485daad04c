package dev.kikugie.elytratrims.compat.rvv

import cc.cassian.rrv.api.recipe.ReliableClientRecipe
import cc.cassian.rrv.common.recipe.inventory.SlotContent
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier

/** A recipe viewer entry for one of the mod's smithing decorations. */
data class ETDecoratingRecipe(
    val id: Identifier,
    val template: SlotContent,
    val input: SlotContent,
    val addition: SlotContent,
    val output: SlotContent,
    val trimElytra: SlotContent,
    val patternCount: Int = 0,
    val description: Component,
) : ReliableClientRecipe
