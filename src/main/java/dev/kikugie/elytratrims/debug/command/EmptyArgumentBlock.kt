/*
 * Argument block that leaves the builder and getter untouched.
 */
package dev.kikugie.elytratrims.debug.command

internal object EmptyArgumentBlock : ArgumentCommandBlock {
    override fun invoke(builder: ArgumentCommandBuilder, replaceGetter: (ArgumentGetter) -> Unit) {
    }
}
