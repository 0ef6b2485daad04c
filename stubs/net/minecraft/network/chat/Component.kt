// Stand-in for Minecraft's text components (not the game).
package net.minecraft.network.chat

import net.minecraft.locale.Language

class Component private constructor(private val text: () -> String) {
    fun getString() = text()
    override fun toString() = getString()

    companion object {
        fun translatable(key: String) = Component { Language.getOrDefault(key) }
        fun literal(text: String) = Component { text }
    }
}
