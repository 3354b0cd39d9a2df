package imsession

/**
 * The IM session of this device: which IM user is logged in, set after a successful IM login and
 * cleared after that user's IM logout.
 */
object ImSession {

    @Volatile
    var imUserId: String? = null
        private set

    fun onLoginSuccess(imUserId: String) {
        this.imUserId = imUserId
    }

    fun onLogout(imUserId: String) {
        // A logout broadcast for another user leaves the current session alone.
        if (this.imUserId == null || this.imUserId == imUserId) {
            this.imUserId = null
        }
    }
}
