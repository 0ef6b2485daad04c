// Stand-in for Minecraft's client (not the game): holds the world the player is in, if any.
package net.minecraft.client

import net.minecraft.client.multiplayer.ClientLevel

class Minecraft private constructor() {
    /** Set by whoever joins a world, null outside one. */
    var level: ClientLevel? = null

    companion object {
        private val instance = Minecraft()
        fun getInstance() = instance
    }
}
