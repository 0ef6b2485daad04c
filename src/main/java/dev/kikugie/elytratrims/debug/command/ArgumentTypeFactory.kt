package dev.kikugie.elytratrims.debug.command

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.commands.CommandBuildContext

/** Makes an argument node's type when the command is built. */
fun interface ArgumentTypeFactory {
    operator fun invoke(context: CommandBuildContext): ArgumentType<*>
}
