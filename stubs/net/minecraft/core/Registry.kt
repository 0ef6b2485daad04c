// Stand-ins for Minecraft's registries and holders (not the game).
package net.minecraft.core

import java.util.stream.Stream
import net.minecraft.resources.ResourceKey

data class Holder<T>(val value: T)

class Registry<T>(private val elements: List<Holder<T>>) {
    fun listElements(): Stream<Holder<T>> = elements.stream()
}

class RegistryAccess(private val registries: Map<ResourceKey<*>, List<Holder<*>>>) {
    /**
     * Each call wraps the list in a new Registry, unlike Minecraft, which returns the registry it
     * already holds.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> lookupOrThrow(key: ResourceKey<out Registry<T>>) =
        Registry(registries[key] as List<Holder<T>>? ?: throw IllegalStateException("Missing registry: $key"))
}
