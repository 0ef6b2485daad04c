package dev.kikugie.elytratrims.debug.command

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal val ET_COMMAND_LOGGER: Logger = LoggerFactory.getLogger("DebugCommands")

/** Async command blocks run here; the supervisor keeps one failure from cancelling later ones. */
internal val ET_COROUTINE_SCOPE = CoroutineScope(SupervisorJob() + Dispatchers.Default)
