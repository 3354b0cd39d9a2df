package findaccount

/**
 * What FindAccountActivity shows for its presenter.
 */
interface FindAccountView {
    /** dialogType 0: the account now answers to the new phone; 1 and 2: FindAccountDialog (2 offers the appeal). */
    fun showErrorDialog(dialogType: Int, msg: String)

    fun showToast(msg: String)

    /** The code sent to the new phone, which the form's code field must repeat. */
    fun setErrorCode(code: Int)
}
