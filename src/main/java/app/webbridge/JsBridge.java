/*
 * Exposes native actions to page scripts through three JavaScript entry points, doAction,
 * gotoNative and getData, each picking its work by a key string. Option and data strings are
 * parsed leniently, so malformed JSON is logged and left null, and each case checks for what it
 * needs. Cases call the JsHost view of the context, open native screens, run encryption, or are
 * accepted and ignored, and unknown keys fall back to a toast. Results reach the page by building
 * javascript:name(arg) URLs that are posted to the WebView. The pendingOptions field is the one
 * piece of state shared between calls.
 */
package app.webbridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvetia.calligraphy.base.BaseActions;
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean;
import com.zenvetia.calligraphy.ui.photopreview.PhotoPreviewOriginActivity;
import com.zenvetia.calligraphy.utils.AndroidUtils;
import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.calligraphy.utils.PhoneUtils;
import com.zenvetia.calligraphy.utils.WeChatInstallChecker;
import com.zenvetia.calligraphy.utils.pay.WxPay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.alibaba.android.arouter.launcher.ARouter;
import app.storage.AppInfoCache;
import app.storage.UserCache;
import crypto.CryptoUtils;
import login.LoginNavigator;
import cache.CacheManager;

public class JsBridge {

  /**
   * Host context; host-only actions cast it to JsHost, most of them after an instanceof check.
   */
  private Context context;
  private WebView webView;
  /**
   * Options saved by the latest action that stores them; only openPhotoPreview reads it, to find
   * succeedCallback. Each such action overwrites it, and callGallery may reset it to null.
   */
  private JSONObject pendingOptions = null;

  public JsBridge(Context context, WebView webView) {
    this.context = context;
    this.webView = webView;
  }

  /**
   * The key selects the case, json carries options such as callback function names, and data
   * carries the payload. Calls arrive on a WebView bridge thread rather than the main thread, so
   * view work is moved with runOnUiThread or webView.post.
   */
  @JavascriptInterface
  public void doAction(String key, String json, String data) {
    // Returning before the switch matters because switching on a null String throws
    // NullPointerException.
    if (key == null) {
      return;
    }
    JSONObject jsonOptions = null;
    JSONObject jsonData = null;
    if (json != null) {
      try {
        jsonOptions = new JSONObject(json);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    if (data != null) {
      try {
        jsonData = new JSONObject(data);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    switch (key) {
      case "uploadContacts":
        String callBack = null;
        if (jsonOptions != null) {
          // The host receives null when options are absent, and an empty string when options lack
          // succeedCallback.
          callBack = jsonOptions.optString("succeedCallback");;
        }
        ((JsHost)context).uploadContacts(callBack);
        break;
      case "wxAuthenticate":
        if (jsonOptions != null) {
          String callback = jsonOptions.optString("succeedCallback");
          if (!TextUtils.isEmpty(callback)) {
            // The callback name is cached before auth starts so it can be looked up once
            // authorization completes; an empty name skips auth entirely.
            CacheManager.getInstance().putString("wx_auth_call_back_success", callback);
            BaseActions.startWxAuth(context, "");
          }
        }
        break;
        //截屏分享
      case "shareScreenShot":
        if (jsonOptions == null) {
          return;
        }
        pendingOptions = jsonOptions;
        jsonOptions.optString("finishScreenShotCallback");
        break;
        //分享
      case "actionShare" :
        if (jsonData == null || jsonOptions == null) {
          return;
        }
        pendingOptions = jsonOptions;
        // jsonData and jsonOptions are assigned more than once, so they are not effectively final
        // and the lambda cannot capture them; these copies can.
        JSONObject shareData = jsonData;
        JSONObject shareOptions = jsonOptions;
        if (context instanceof JsHost) {
          ((JsHost) context).runOnUiThread(() -> showShare(shareData, shareOptions));
        }
        break;
        //关闭当前窗口
      case "closeWindow":
        if(context instanceof JsHost){
            ((JsHost)context).closeWindow();
        }
        break;
        //下载图片
      case "downloadImgUrl":
        // has() together with isNull() rejects both a missing url and an explicit JSON null.
        if(jsonData == null || jsonOptions == null || !jsonData.has("url") || jsonData.isNull("url")){
          return;
        }
        try {
          // Absent callback names are copied as empty strings, since optString never returns null
          // here.
          jsonData.put("failedCallback",jsonOptions.optString("failedCallback"));
          jsonData.put("succeedCallback",jsonOptions.optString("succeedCallback"));
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
        //打开微信
      case "openWxScan":
        openWeChat();
        break;
      case "actionSetTitle" :
        if (jsonData == null) {
          return;
        }
        showTitleFromJson(jsonData);
        break;
        //不支持的h5动作
      case "actionPostNormalFeed":
      // Listed so these keys end quietly instead of reaching the default toast.
      case "sharePoster":
      case "shareImgToWx":
        break;
      case "callGallery":
        // Stored before openPhotoPreview runs, which reads it for the success callback; null
        // options clear any earlier value, so no callback follows.
        pendingOptions = jsonOptions;
        // A malformed string leaves jsonData as it was after the first parse.
        if (data != null && data.length() > 0) {
          try {
            jsonData = new JSONObject(data);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        openPhotoPreview(jsonData);
        break;
      case "openGallery":
        // A null payload returns at once; a malformed one is only logged.
        if (data == null) {
          return;
        }
        try {
          JSONObject dataObj = new JSONObject(data);
          String started = dataObj.optString("");
          String imgName = dataObj.optString("imgName");

        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      case "goToWXPay":
        if (jsonData == null) {
          return;
        }
        // Stays null without options and becomes an empty string when options lack
        // succeedCallback.
        String jsCallBack = null;
        if (jsonOptions != null) {
          jsCallBack = jsonOptions.optString("succeedCallback");
        }
        // Every payment field falls back to null rather than an empty string because optString is
        // given an explicit null default.
        WxPay.INSTANCE.pay(
            context,
            jsonData.optString("partnerid", null),
            jsonData.optString("prepayid", null),
            jsonData.optString("package", null),
            jsonData.optString("nonceStr", null),
            jsonData.optString("timeStamp", null),
            jsonData.optString("paySign", null),
            jsCallBack);
        break;
        //加密
      case "encrypt":
        if (jsonOptions == null) {
          return;
        }
        // A null or empty payload goes straight to the failed callback without touching the
        // cipher.
        if (TextUtils.isEmpty(data)) {
          runFailedCallback(jsonOptions);
          break;
        }
        try {
          // The raw data string is encrypted, not the parsed object, so data need not be valid
          // JSON.
          String encrypted = CryptoUtils.encrypt(data, CryptoUtils.BRIDGE_KEY);
          // The result is passed as one single-quoted argument; with succeedCallback onEnc and
          // result X the URL is javascript:onEnc('X').
          String callbackUrl =
                  "javascript:"
                          + jsonOptions.optString("succeedCallback")
                          + "('"
                          + encrypted
                          + "')";
          // loadUrl has to run on the view's thread, so it is posted instead of called from the
          // bridge thread.
          webView.post(() -> loadEncryptCallback(callbackUrl));
        } catch (Exception e) {
          runFailedCallback(jsonOptions);
        }
        break;
        //解密
      case "deEncrypt":
        if (jsonOptions == null) {
          return;
        }
        if (TextUtils.isEmpty(data)) {
          runFailedCallback(jsonOptions);
          break;
        }
        try {
          // Despite the local's name, it holds the decrypted text returned to the page.
          String encrypted = CryptoUtils.decrypt(data, CryptoUtils.BRIDGE_KEY);
          String callbackUrl =
                  "javascript:"
                          + jsonOptions.optString("succeedCallback")
                          + "('"
                          + encrypted
                          + "')";
          webView.post(() -> loadDecryptCallback(callbackUrl));
        } catch (Exception e) {
          runFailedCallback(jsonOptions);
        }
        break;
        //复制文本、提示并打开微信
      case "intentWX":
        // Copying and the toast each happen only when their field is non-empty, and the app is
        // opened even when data is missing or malformed.
        if(jsonData!=null){
          String copy = jsonData.optString("copy");
          String toast = jsonData.optString("toast");
          if(!TextUtils.isEmpty(copy)){
            ClipboardManager clipboard =(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("copy", copy);
            clipboard.setPrimaryClip(clip);
          }
          if(!TextUtils.isEmpty(toast)){
            ToastUtils.show(context, toast);
          }
        }
        WeChatInstallChecker.INSTANCE.openWeChat(context);
        break;
        //设置分享内容
      case "setShareContent":
        if (jsonData == null || jsonOptions == null) {
          return;
        }
        // Only the options are kept; data must be present but is not stored.
        pendingOptions = jsonOptions;
        break;
      case "setAlertContent":
        break;
        //删除关闭按钮
      case "delCloseBtn":
        // Posted to the UI thread because this method runs on the bridge thread.
        if (context instanceof JsHost) {
          ((JsHost) context).runOnUiThread(() -> removeCloseButton());
        }
        break;
        //唤醒微信支付
      case "wakeUpWXPay":
        break;
        //打开小程序
      case "doOpenMiniProgram":
        break;
      case "saveResumeToPhotos":
        break;
      case "hideBackButton":
        // Unlike delCloseBtn, this and the share-button cases call the host directly on the bridge
        // thread, so the host methods must cope with that.
        if (context instanceof JsHost) {
          ((JsHost) context).hideBackButton();
        }
        break;
      case "hideShareButton":
        if (context instanceof JsHost) {
          ((JsHost) context).setShareButtonVisible(false);
        }
        break;
      case "showShareButton":
        if (context instanceof JsHost) {
          ((JsHost) context).setShareButtonVisible(true);
        }
        break;
      case "actionPostPicFeed":
        break;
      default:
        // Any key not listed above, including new ones, ends here.
        showDefaultToast();
    }
  }

  // 显示默认toast信息
  private void showDefaultToast() {
    ToastUtils.show(context, "");
  }

  /**
   * The one-argument overload passes a null json, so every case must cope with missing options.
   */
  @JavascriptInterface
  public void gotoNative(String key, String json) {
    if (key == null) {
      return;
    }

    switch (key) {
        //跳转用户登录
      case "gotoLogin":
        try {
          if(json!=null){
            // Only gotoLogin saves its options; malformed json leaves the previous pendingOptions
            // in place and login still opens.
            pendingOptions = new JSONObject(json);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        gotoSignin();
        break;
        //跳转签到页
      case "gotoSignin":
        gotoSignin();
        break;
      case "gotoFeedSend":
        break;
        //跳老师主页
      case "visitTeacher":
        openTeacherPage();
        break;
        //跳学习群
      case "studyGroup":
        // Navigates by route path through the router's global instance; no options are read.
        ARouter.getInstance().build("/message/LearnGroupClassChooseGoJoinActivity").navigation();
        break;
      case "studypage":
        if (json != null) {
          try {
            String packageId = new JSONObject(json).optString("packageId");
            break;
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        break;
      case "messagepage":
      // Accepted keys with no native work, kept out of the default toast.
      case "communitypage":
      case "homework":
      case "studyReport":
      case "topic":
      case "realexamExercise":
        break;
      default:
        showDefaultToast();
    }
  }

  @JavascriptInterface
  public void gotoNative(String key) {
    gotoNative(key, null);
  }

  @JavascriptInterface
  public String getData(String key, String pageName) {
    JSONObject jsonObject;
    String bridgeData = "";
    String defaultString = "";
    if (key == null) {
      return bridgeData;
    }
  switch (key) {
    //获取token
    case "token":
      // Token and device info are given only while the cached login status is true.
      if(!AppInfoCache.getLoginStatus().getValue()){
        return bridgeData;
      }
      String code = UserCache.getPhone().getValue();
      try {
        String quote = "\"";
        // The cached phone value is encrypted with the token key and wrapped in double quotes, so
        // ciphertext abc reaches the page as "abc"; if encryption throws, bridgeData stays empty.
        defaultString = CryptoUtils.encrypt(code, CryptoUtils.TOKEN_KEY);
        bridgeData += quote + defaultString + quote;
      }catch (Exception e){
        e.printStackTrace();
      }
      break;
    //设备信息
    case "deviceInfo":
      if(!AppInfoCache.getLoginStatus().getValue()){
        return bridgeData;
      }
      jsonObject = new JSONObject();
      try {
        String osVersion = "android";
        // For SDK level 33 this gives android-33.
        osVersion += "-" + Build.VERSION.SDK_INT;
        jsonObject.put("osVersion", osVersion);
        jsonObject.put("appVersion", PhoneUtils.getVersionName());
        jsonObject.put("app", "sunlandapp");
      } catch (JSONException ignored) {
      }
      bridgeData = jsonObject.toString();
      break;
    case "location":
      jsonObject = new JSONObject();
      String locationString = AppInfoCache.getLatitudeLongitude().getValue();
      // The cached value is read as longitude;latitude, so 121.4;31.2 yields longitude 121.4 and
      // latitude 31.2; with fewer than two parts the page gets {}.
      String[] locations = locationString.split(";");
      if(locations.length > 1){
        try{
          jsonObject.put("longitude", locations[0]);
          jsonObject.put("latitude", locations[1]);
          jsonObject.put("homeProvinceName", "");
          jsonObject.put("homeProvinceId", "");
        } catch (JSONException ignored) {
        }
      }
      bridgeData = jsonObject.toString();
      break;
    case "userInfo":
      break;
    default:
      // Unknown keys return quietly when logged out and show the default toast when logged in,
      // returning empty either way.
      if(!AppInfoCache.getLoginStatus().getValue()){
        return bridgeData;
      }
      showDefaultToast();
      break;

  }
  return bridgeData;
  }

  @JavascriptInterface
  public String getData(String key) {
    return getData(key, null);
  }

  @JavascriptInterface
  public String getData() {
   // A null key makes getData return an empty string at once.
   return getData(null);
  }

  /**
   * Reached only through showTitleFromJson, which checks instanceof JsHost before posting this.
   */
  private void setActivityTitle(String title) {
    ((JsHost) context).setTitle(title);
  }

  /**
   * Calls a page function by name: base f with an empty param gives f(), and with param p gives
   * f('p'). No javascript: prefix is added here, unlike the instance callbacks, and an empty base
   * posts nothing.
   */
  public static void evaluateJs(WebView webView, String base, String param) {
    if (TextUtils.isEmpty(base)) {
      return;
    }
    String url = base;
    if (TextUtils.isEmpty(param)) {
      url += "()";
    } else {
      url += "('" + param + "')";
    }
    String finalUrl = url;
    webView.post(() -> loadUrlOnView(webView, finalUrl));
  }

  private void handleShare(JSONObject jsonData, JSONObject jsonOptions) {
  }

  private void openTeacherPage() {
  }

  /**
   * Both gotoLogin and gotoSignin end here.
   */
  private void gotoSignin() {
    LoginNavigator.navigate(context);
  }

  private void openPhotoPreview(JSONObject json) {
    if (json == null) {
      return;
    }
    // current defaults to 0, the first image, when absent.
    int current = json.optInt("current");
    JSONArray uriList = json.optJSONArray("uriList");
    // A missing or empty uriList returns before any launch or callback.
    if (uriList == null || uriList.length() <= 0) {
      return;
    }
    Gson gson = new Gson();
    // The same string list feeds both the ImageBean list and the urlList extra; the ArrayList cast
    // relies on Gson building List values as ArrayList.
    List<String> urlList = gson.fromJson(uriList.toString(), new TypeToken<List<String>>() {}.getType());
    ArrayList<ImageBean> mImageBeans = new ArrayList<>();
    for (int i = 0; i < urlList.size(); i++) {
      ImageBean localMedia = new ImageBean();
      localMedia.setUrl(urlList.get(i));
      mImageBeans.add(localMedia);
    }
    Intent intent = PhotoPreviewOriginActivity.Companion.newIntent(context, mImageBeans);
    intent.putStringArrayListExtra("urlList", (ArrayList<String>) urlList);
    intent.putExtra("current", current);
    context.startActivity(intent);
    // pendingOptions was just set by callGallery; with succeedCallback done, javascript:done() is
    // posted after startActivity returns.
    if (pendingOptions == null) {
      return;
    }
    String callbackUrl = "javascript:" + pendingOptions.optString("succeedCallback") + "()";
    webView.post(() -> loadGalleryCallback(callbackUrl));
  }

  private void runFailedCallback(JSONObject jsonOptions) {
    // Options without failedCallback produce javascript:(), because optString returns an empty
    // string.
    String callbackUrl = "javascript:" + jsonOptions.optString("failedCallback") + "()";
    webView.post(() -> loadFailedCallback(callbackUrl));
  }

  private void showShare(JSONObject jsonData, JSONObject jsonOptions) {
    handleShare(jsonData, jsonOptions);
  }

  private static void loadUrlOnView(WebView webView, String finalUrl) {
    webView.loadUrl(finalUrl);
  }

  private void loadGalleryCallback(String callbackUrl) {
    webView.loadUrl(callbackUrl);
  }

  private void loadEncryptCallback(String callbackUrl) {
    webView.loadUrl(callbackUrl);
  }

  private void loadDecryptCallback(String callbackUrl) {
    webView.loadUrl(callbackUrl);
  }

  private void loadFailedCallback(String callbackUrl) {
    webView.loadUrl(callbackUrl);
  }


  /**
   * The caller has already checked for null; this check covers any other caller.
   */
  private void showTitleFromJson(JSONObject jsonData) {
    if (jsonData == null) {
      return;
    }
    String title = null;
    try {
      title = jsonData.getString("title");
    } catch (JSONException e) {
      // getString throws when the title key is missing, so the app name is used instead; an empty
      // title leaves the screen unchanged.
      title = AndroidUtils.getAppName(context);
    }
    if (TextUtils.isEmpty(title)) {
      return;
    }
    String finalTitle = title;
    if (context instanceof JsHost) {
      ((JsHost) context).runOnUiThread(() -> setActivityTitle(finalTitle));
    }
  }

  //删除关闭按钮
  private void removeCloseButton(){
    ((JsHost)context).hideCloseButton();
  }

  //微信直接打开
  private void openWeChat() {
    // 如果程序没有安装微信返回
    Context mContext = context;
    // The launch intent doubles as the install check; with no context, no package manager or no
    // intent a toast is shown and nothing starts.
    if (mContext ==  null || mContext.getPackageManager() == null
            || context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
      ToastUtils.show(mContext, "您尚未安装微信，请前往应用市场下载安装");
      return;
    }
    Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
    intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
    intent.setAction(Intent.ACTION_VIEW);
    // NEW_TASK lets the start work from a non-activity context; CLEAR_TOP removes activities above
    // an existing instance of the target in its task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    mContext.startActivity(intent);
  }

}
