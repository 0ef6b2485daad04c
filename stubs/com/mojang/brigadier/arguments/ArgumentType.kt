// Stand-in for Brigadier's argument types (not the real library).
package com.mojang.brigadier.arguments

import com.mojang.brigadier.StringReader

/**
 * Unlike Brigadier, the number factories below take no minimum or maximum bounds.
 */
fun interface ArgumentType<out T> {
    fun parse(reader: StringReader): T
}

object BoolArgumentType { fun bool() = ArgumentType(StringReader::readBoolean) }
object IntegerArgumentType { fun integer() = ArgumentType(StringReader::readInt) }
object LongArgumentType { fun longArg() = ArgumentType(StringReader::readLong) }
object FloatArgumentType { fun floatArg() = ArgumentType(StringReader::readFloat) }
object DoubleArgumentType { fun doubleArg() = ArgumentType(StringReader::readDouble) }
object StringArgumentType { fun string() = ArgumentType(StringReader::readString) }
