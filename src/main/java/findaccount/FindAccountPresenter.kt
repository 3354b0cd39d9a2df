package findaccount

/**
 * Recovers an account whose old phone is lost: a code to the new phone, then the old phone, the
 * owner's name and ID number go to the backend, which moves the account or asks for an appeal.
 */
interface FindAccountPresenter {
    fun submitAccount(oldPhone: String, newPhone: String, name: String, idNumber: String, code: String, remark: String)

    fun sendSmsCode(phone: String)

    fun sendVoiceCode(phone: String)
}
