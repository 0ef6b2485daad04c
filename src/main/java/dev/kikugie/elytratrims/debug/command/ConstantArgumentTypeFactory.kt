package dev.kikugie.elytratrims.debug.command

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.commands.CommandBuildContext

/**
 * Constant [ArgumentTypeFactory] delegate.
 * @property type The argument type wrapped inside the delegate.
 */
internal class ConstantArgumentTypeFactory(val type: ArgumentType<*>) : ArgumentTypeFactory {
    /**
     * Every build context gets the same instance, so the wrapped type must be usable across
     * contexts.
     */
    override fun invoke(context: CommandBuildContext) = type
}
