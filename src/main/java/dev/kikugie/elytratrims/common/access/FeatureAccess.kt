/*
 * Declares a top-level lookup of armor trims for an item stack.
 */
package dev.kikugie.elytratrims.common.access

import net.minecraft.core.RegistryAccess
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.equipment.trim.ArmorTrim

/**
 * Ignores both arguments and always returns null, never a list.
 */
fun getArmorTrimList(stack: ItemStack, manager: RegistryAccess): List<ArmorTrim>? = null
