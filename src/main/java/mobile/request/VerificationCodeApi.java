package mobile.request;

import api.ResponseCallback;

/**
 * Sends the phone number as "mobile" inside the JSON "data" param.
 */
public class VerificationCodeApi {
    public static void sendVerificationCode(String phone, ResponseCallback callback) {
        RequestFactory.newJsonRequest()
                .setUrl("mobile_um/userManage/msgVerification.action")
                .putData("mobile", phone)
                .build()
                .c(callback);
    }
}
