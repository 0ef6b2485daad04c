// Stand-in for Minecraft's command build context (not the game).
package net.minecraft.commands

class CommandBuildContext
