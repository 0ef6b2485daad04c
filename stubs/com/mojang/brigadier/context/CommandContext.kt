// Stand-in for Brigadier's CommandContext (not the real library): the source and the parsed arguments.
package com.mojang.brigadier.context

class CommandContext<S>(val source: S, private val arguments: Map<String, Any?>) {
    @Suppress("UNCHECKED_CAST")
    fun <V> getArgument(name: String, clazz: Class<V>): V {
        require(name in arguments) { "No such argument '$name' exists on this command" }
        val value = arguments[name]
        require(value == null || (clazz as Class<*>).kotlin.javaObjectType.isInstance(value)) { "Argument '$name' is $value, not a $clazz" }
        return value as V
    }
}
