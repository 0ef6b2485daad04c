/*
 * Declares a singleton object with no members, so it holds no state.
 */
package dev.kikugie.elytratrims.api.impl

object ETItemAPIImpl
