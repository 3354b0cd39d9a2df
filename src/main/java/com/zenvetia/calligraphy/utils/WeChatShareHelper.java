/*
 * Shares a web page to WeChat through the WeChat Open SDK, either to a chat (scene 0) or to the
 * timeline (scene 1). Each public share method first scans the installed packages for the WeChat
 * package. If it is missing, an install-prompt toast is shown and the share stops. Otherwise the
 * method fills in defaults and hands off to sendWebpage, which builds the page object, message and
 * request, shrinks the thumbnail and sends it. buildShareUrl separately assembles a link that
 * callers can pass in as webpageUrl.
 */
package com.zenvetia.calligraphy.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.zenvetia.calligraphy.base.AppConstants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import config.ApiConfig;
import app.res2.MipmapIds;
import app.res2.StringIds;
import app.storage.AppInfoCache;
import app.storage.UserCache;

public class WeChatShareHelper {

    /**
     * Builds the request transaction tag by appending the current epoch milliseconds to the type.
     * For example, "webpage" at 1234 ms gives "webpage1234", and a null type yields just the
     * digits.
     */
    private static String createTransactionId(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    private static boolean isWeChatInstalled(Context context) {
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        // A null package list is treated as empty, so the loop finds no match and the toast below
        // is shown.
        for (int i = 0; i < (packageInfos == null ? 0 : packageInfos.size()); i++) {
            if ("com.tencent.mm".equals(packageInfos.get(i).packageName)) {
                return true;
            }
        }
        // The prompt is the install string followed by the app name, and the caller gets false so
        // it abandons the share.
        ToastUtils2.showToast(context, context.getString(StringIds.core_please_install) + "微信");
        return false;
    }

    public static String buildShareUrl(String contentId, int contentType) {
        // Query parameters are appended directly after the configured share URL with no separator,
        // so that base string must already end where the first parameter can start. contentType is
        // sent as isPub.
        return ApiConfig.getShareUrl() + "courseId=" + contentId
                + "&shareUserId=" + UserCache.getUserId().getValue()
                + "&brandId=" + AppInfoCache.getApiMallBrandId().getValue()
                + "&siteId=" + UserCache.getSiteId().getValue()
                + "&isPub=" + contentType;
    }

    public static void shareWebpage(Context context, String title, String description,
            String webpageUrl, Bitmap bitmap) {
        if (!isWeChatInstalled(context)) return;
        // With no bitmap given, the launcher icon is decoded as the thumbnail, so sendWebpage
        // always receives one from here.
        Bitmap bmp = bitmap == null
                ? BitmapFactory.decodeResource(context.getResources(), MipmapIds.ic_launcher)
                : bitmap;
        // An empty or null URL is replaced by a fixed default address so the message always
        // carries a link.
        if (TextUtils.isEmpty(webpageUrl)) webpageUrl = "http://www.study-portal.example/";
        sendWebpage(context, title, description, webpageUrl, bmp, 0);
    }

    public static void shareWebpageToTimeline(Context context, String title, String description,
            String webpageUrl, Bitmap bitmap) {
        if (!isWeChatInstalled(context)) return;
        Bitmap bmp = bitmap == null
                ? BitmapFactory.decodeResource(context.getResources(), MipmapIds.ic_launcher)
                : bitmap;
        // Only the timeline path replaces an empty title, using the slogan string; the chat path
        // sends whatever title it gets.
        if (TextUtils.isEmpty(title)) title = context.getString(StringIds.core_zenvetia_slogan);
        if (TextUtils.isEmpty(webpageUrl)) webpageUrl = "http://www.study-portal.example/";
        sendWebpage(context, title, description, webpageUrl, bmp, 1);
    }

    public static void sendWebpage(Context context, String title, String description,
            String webpageUrl, Bitmap thumbBmp, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConstants.WX_APP_ID, true);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumbBmp != null) {
            // The thumbnail is compressed with a 32768-byte (32 KB) limit before it is attached to
            // the message.
            Bitmap thumb = PhoneUtils.compressBitmap(thumbBmp, 32768);
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("webpage");
        req.message = msg;
        // scene is passed through unchanged; the share methods use 0 for a chat and 1 for the
        // timeline, which are the SDK's session and timeline scene values.
        req.scene = scene;
        api.sendReq(req);
    }
}
