// Stand-ins for Minecraft's NBT tags (not the game): the tag's text as written.
package net.minecraft.nbt

open class Tag(val text: String) {
    override fun toString() = text
}

class CompoundTag(text: String) : Tag(text)
