/*
 * Configures a new literal node; CommandBuilder.literal calls it once on that node.
 */
package dev.kikugie.elytratrims.debug.command

fun interface LiteralCommandBlock {
    operator fun invoke(builder: LiteralCommandBuilder)
}
