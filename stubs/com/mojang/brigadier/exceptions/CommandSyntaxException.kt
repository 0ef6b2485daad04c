// Stand-in for Brigadier's CommandSyntaxException (not the real library).
package com.mojang.brigadier.exceptions

class CommandSyntaxException(message: String) : Exception(message)
