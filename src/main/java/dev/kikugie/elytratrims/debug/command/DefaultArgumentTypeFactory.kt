/*
 * Resolves a value class to the built-in Brigadier or Minecraft argument type that parses it, so
 * an argument can be declared by its result type alone. The class is fixed at construction, and a
 * new argument type is made on each invocation with the supplied CommandBuildContext, which only
 * the block, item, particle and component argument types read.
 */
package dev.kikugie.elytratrims.debug.command

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.arguments.DoubleArgumentType
import com.mojang.brigadier.arguments.FloatArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.LongArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import java.util.UUID
import net.minecraft.commands.CommandBuildContext
import net.minecraft.commands.arguments.ComponentArgument
import net.minecraft.commands.arguments.CompoundTagArgument
import net.minecraft.commands.arguments.GameProfileArgument
import net.minecraft.commands.arguments.IdentifierArgument
import net.minecraft.commands.arguments.NbtTagArgument
import net.minecraft.commands.arguments.ParticleArgument
import net.minecraft.commands.arguments.UuidArgument
import net.minecraft.commands.arguments.blocks.BlockInput
import net.minecraft.commands.arguments.blocks.BlockStateArgument
import net.minecraft.commands.arguments.coordinates.BlockPosArgument
import net.minecraft.commands.arguments.coordinates.Coordinates
import net.minecraft.commands.arguments.item.ItemArgument
import net.minecraft.commands.arguments.item.ItemInput
import net.minecraft.core.particles.ParticleOptions
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.Tag
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import kotlin.reflect.KClass

/**
 * Factory delegate for some of the default argument types.
 * Picks the argument type by comparing the requested class at runtime.
 */
internal class DefaultArgumentTypeFactory(val type: KClass<*>) : ArgumentTypeFactory {
    override operator fun invoke(context: CommandBuildContext): ArgumentType<Any?> {
        // Matching uses exact class equality, so a subclass of a listed type finds no entry and
        // throws IllegalArgumentException naming the class. The unchecked cast only changes the
        // static type, because generic arguments are erased at runtime.
        @Suppress("UNCHECKED_CAST") return when (type) {
            Boolean::class -> BoolArgumentType.bool()
            Int::class -> IntegerArgumentType.integer()
            Long::class -> LongArgumentType.longArg()
            Float::class -> FloatArgumentType.floatArg()
            Double::class -> DoubleArgumentType.doubleArg()
            String::class -> StringArgumentType.string()
            UUID::class -> UuidArgument.uuid()
            // Coordinates is what the block position argument parses to, so requesting Coordinates
            // yields a block position argument.
            Coordinates::class -> BlockPosArgument.blockPos()
            BlockInput::class -> BlockStateArgument.block(context)
            Identifier::class -> IdentifierArgument.id()
            ItemInput::class -> ItemArgument.item(context)
            CompoundTag::class -> CompoundTagArgument.compoundTag()
            // A request for Tag accepts any NBT value, whereas CompoundTag above gets the stricter
            // compound-only argument.
            Tag::class -> NbtTagArgument.nbtTag()
            ParticleOptions::class -> ParticleArgument.particle(context)
            // The profile argument yields a Result rather than a profile, so that nested class is
            // the key.
            GameProfileArgument.Result::class -> GameProfileArgument.gameProfile()
            Component::class -> ComponentArgument.textComponent(context)
            else -> throw IllegalArgumentException("The specified type '${type.qualifiedName}' does not have corresponding default argument type")
        } as ArgumentType<Any?>
    }
}
