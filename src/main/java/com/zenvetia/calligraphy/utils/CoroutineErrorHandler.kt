/*
 * Supplies one shared coroutine exception handler that prints the exception's message and the
 * coroutine context to standard error, then the stack trace. Each accessor (instance, getHandler,
 * handler()) returns that same object.
 */
package com.zenvetia.calligraphy.utils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object CoroutineErrorHandler {
	// Callers reach the handler as CoroutineErrorHandler.handler, .handler(), .getHandler() and
	// .instance.handler.
	val instance: CoroutineErrorHandler get() = this

	@JvmName("handlerFunction")
	fun getHandler(): CoroutineExceptionHandler = handler

	fun handler(): CoroutineExceptionHandler = handler

	/**
	 * Extends AbstractCoroutineContextElement keyed by CoroutineExceptionHandler, so it can be
	 * added to a coroutine context with + and found there by that key.
	 */
	val handler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
		override fun handleException(context: CoroutineContext, exception: Throwable) {
			val message =
				"CoroutineExceptionHandler exception : ${exception.message},\ncontext is $context"
			System.err.println(message)
			exception.printStackTrace()
		}
	}
}
