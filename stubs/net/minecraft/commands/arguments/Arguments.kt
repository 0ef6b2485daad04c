// Stand-ins for Minecraft's command argument types (not the game): each reads one word into its value type.
package net.minecraft.commands.arguments

import com.mojang.brigadier.arguments.ArgumentType
import java.util.UUID
import net.minecraft.commands.CommandBuildContext
import net.minecraft.core.particles.ParticleOptions
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.Tag
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier

/**
 * Unlike the game, tag and component arguments keep their text unparsed, game profiles are bare
 * names, and build contexts are ignored.
 */
object UuidArgument { fun uuid() = ArgumentType { UUID.fromString(it.readUnquotedString()) } }
object IdentifierArgument { fun id() = ArgumentType { Identifier.parse(it.readUnquotedString()) } }
object CompoundTagArgument { fun compoundTag() = ArgumentType { CompoundTag(it.readString()) } }
object NbtTagArgument { fun nbtTag() = ArgumentType { Tag(it.readString()) } }
object ParticleArgument { fun particle(context: CommandBuildContext) = ArgumentType { ParticleOptions(IdentifierArgument.id().parse(it)) } }
object ComponentArgument { fun textComponent(context: CommandBuildContext) = ArgumentType { Component.literal(it.readString()) } }

object GameProfileArgument {
    fun gameProfile() = ArgumentType { Result(it.readUnquotedString()) }
    data class Result(val name: String)
}
