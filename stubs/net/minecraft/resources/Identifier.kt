// Stand-ins for Minecraft's identifiers and resource keys (not the game).
package net.minecraft.resources

data class Identifier(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"

    companion object {
        fun withDefaultNamespace(path: String) = Identifier("minecraft", path)
        fun fromNamespaceAndPath(namespace: String, path: String) = Identifier(namespace, path)
        /**
         * Unlike the game, no characters are validated, so bad ids never throw.
         */
        fun parse(id: String) = if (':' in id) Identifier(id.substringBefore(':'), id.substringAfter(':')) else withDefaultNamespace(id)
    }
}

data class ResourceKey<T>(private val identifier: Identifier) {
    fun identifier() = identifier
}
