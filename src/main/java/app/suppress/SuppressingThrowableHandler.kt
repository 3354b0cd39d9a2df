/*
 * Attaches the secondary exception to the cause through Throwable.addSuppressed, so it shows in
 * the cause's stack trace.
 */
package app.suppress

import app.platform.ThrowableHandler

open class SuppressingThrowableHandler : ThrowableHandler() {
    override fun suppress(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
