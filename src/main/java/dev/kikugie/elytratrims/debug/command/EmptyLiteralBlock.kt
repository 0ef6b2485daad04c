/*
 * Literal block whose invocation does nothing to the builder.
 */
package dev.kikugie.elytratrims.debug.command

internal object EmptyLiteralBlock : LiteralCommandBlock {
    override fun invoke(builder: LiteralCommandBuilder) {
    }
}
