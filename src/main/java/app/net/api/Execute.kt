package app.net.api

/**
 * Runs the request block in the caller's coroutine and returns its value.
 */
suspend fun <T> execute(block: suspend () -> T): T = block()
