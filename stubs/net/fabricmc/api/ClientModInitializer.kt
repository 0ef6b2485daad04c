// Stand-in for Fabric's loader API (not the real loader): a client mod's entrypoint.
package net.fabricmc.api

interface ClientModInitializer {
    fun onInitializeClient()
}
