/*
 * Client entrypoint: on client initialization it registers the recipe viewer callbacks.
 */
package dev.kikugie.elytratrims

import dev.kikugie.elytratrims.compat.rvv.ETRecipeViewerCompat
import net.fabricmc.api.ClientModInitializer

class ETClient : ClientModInitializer {
    override fun onInitializeClient() {
        ETRecipeViewerCompat.initialize()
    }
}
