/*
 * Shared helpers: the client instance captured once at load, translatable text, and ids in the
 * default namespace.
 */
package dev.kikugie.elytratrims

import net.minecraft.client.Minecraft
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier

val MINECRAFT: Minecraft = Minecraft.getInstance()

fun translatable(key: String): Component = Component.translatable(key)

fun vanilla(path: String): Identifier = Identifier.withDefaultNamespace(path)
