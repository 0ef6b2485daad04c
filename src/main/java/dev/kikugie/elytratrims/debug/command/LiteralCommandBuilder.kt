package dev.kikugie.elytratrims.debug.command

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import net.minecraft.commands.CommandBuildContext

/** A literal node; the root one's build is what `CommandDispatcher.register` takes. */
class LiteralCommandBuilder(val name: String) : CommandBuilder<LiteralArgumentBuilder<Any?>>() {
    override fun create(context: CommandBuildContext) = LiteralArgumentBuilder.literal<Any?>(name)
}
