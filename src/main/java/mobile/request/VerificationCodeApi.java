/*
 * Sends the phone number under the "mobile" key inside the JSON "data" param to a relative
 * endpoint and passes the response to the given callback.
 */
package mobile.request;

import network.ResponseCallback;

public class VerificationCodeApi {
    public static void sendVerificationCode(String phone, ResponseCallback callback) {
        RequestFactory.newJsonRequest()
                .setUrl("mobile_um/userManage/msgVerification.action")
                .putData("mobile", phone)
                .build()
                .execute(callback);
    }
}
