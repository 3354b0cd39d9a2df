package login

import android.content.Context
import com.zenvetia.calligraphy.utils.LoginChecker2

/**
 * Opens the login screen (one-click login when the device allows it, else SMS login) for a user
 * who is not logged in; does nothing for a logged-in user.
 */
object LoginNavigator {

    @JvmStatic
    fun launch(context: Context?) {
        LoginChecker2.navigateToLogin(context)
    }

    @JvmStatic
    fun navigate(context: Context?) = launch(context)

    @JvmStatic
    fun toLogin(context: Context?) = launch(context)

    @JvmStatic
    fun openLogin(context: Context?) = launch(context)

    @JvmStatic
    fun login(context: Context?) = launch(context)
}
