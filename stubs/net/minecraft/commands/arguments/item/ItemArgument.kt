// Stand-ins for Minecraft's item argument (not the game).
package net.minecraft.commands.arguments.item

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.commands.CommandBuildContext
import net.minecraft.commands.arguments.IdentifierArgument
import net.minecraft.world.item.Item

/**
 * Unlike the game, item components are not parsed.
 */
data class ItemInput(val item: Item)

object ItemArgument { fun item(context: CommandBuildContext) = ArgumentType { ItemInput(Item(IdentifierArgument.id().parse(it))) } }
