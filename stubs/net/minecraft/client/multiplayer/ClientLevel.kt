// Stand-in for Minecraft's client world (not the game): only its registries.
package net.minecraft.client.multiplayer

import net.minecraft.core.RegistryAccess

class ClientLevel(private val registries: RegistryAccess) {
    fun registryAccess() = registries
}
