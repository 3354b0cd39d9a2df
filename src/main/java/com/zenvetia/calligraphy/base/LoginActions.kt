package com.zenvetia.calligraphy.base

/**
 * Broadcast actions about the login state.
 */
object LoginActions {

    /**
     * Sent (to this app's package) once a login has succeeded.
     */
    const val loginSuccessAction = "com.zenvetia.app.ACTION_LOGIN_SUCCESS"
}
