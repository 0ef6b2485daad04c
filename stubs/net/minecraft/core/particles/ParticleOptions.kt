// Stand-in for Minecraft's particle options (not the game).
package net.minecraft.core.particles

import net.minecraft.resources.Identifier

data class ParticleOptions(val type: Identifier)
