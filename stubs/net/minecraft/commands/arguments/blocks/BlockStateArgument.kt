// Stand-ins for Minecraft's block argument (not the game).
package net.minecraft.commands.arguments.blocks

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.commands.CommandBuildContext
import net.minecraft.commands.arguments.IdentifierArgument
import net.minecraft.resources.Identifier

/**
 * Unlike the game, no block state properties are parsed.
 */
data class BlockInput(val block: Identifier)

object BlockStateArgument { fun block(context: CommandBuildContext) = ArgumentType { BlockInput(IdentifierArgument.id().parse(it)) } }
