package app.platform

/**
 * Records an exception that was thrown while another one was being handled.
 */
abstract class ThrowableHandler {
    abstract fun suppress(cause: Throwable, exception: Throwable)
}
