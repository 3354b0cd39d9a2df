/*
 * Hosts a web page in a WebView inside a payment-capable activity and links the page to native
 * code through a JsBridge registered as "JSBridge". onCreate looks up the views, reads the url and
 * title extras, extends the user agent, configures the WebView and its clients, then loads the
 * page and registers on EventBus. The page drives the toolbar back through the JsHost methods, and
 * pay results, page appear and disappear hooks, and EventBus "finishH5" events are passed between
 * native code and the page. Back and close share the exit path: go to HomeActivity in a fresh
 * task, or return an OK result carrying whether a page ever finished loading.
 */
package com.zenvetia.applogic.web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvetia.applogic.home.HomeActivity;
import com.zenvetia.calligraphy.utils.AndroidUtils;
import com.zenvetia.calligraphy.utils.ToastUtils2;
import com.zenvetia.calligraphy.utils.PhoneUtils;
import com.zenvetia.calligraphy.utils.pay.BasePayActivity;
import com.zenvetia.dailystudy.usercenter.launching.LaunchingUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import app.webbridge.JsBridge;
import app.webbridge.HuaweiEmuiDetector;
import app.webbridge.JsHost;

import org.greenrobot.eventbus.ThreadMode;

import app.res3.ViewIds;
import app.res3.LayoutIds;

@Route(path = "/app/ZenvetiaWebActivity")
public class ZenvetiaWebActivity extends BasePayActivity implements JsHost {
    /**
     * Package-private and assigned in onCreate before super.onCreate; null means the layout had no
     * WebView, and the activity finishes at once.
     */
    WebView webView;
    private JsBridge jsBridge;
    private ProgressBar progressBar;
    private TextView closeButton;
    private TextView titleView;
    private String initialUrl;
    private String title;
    private Context activityContext;
    /**
     * Holds the callback from the last onShowFileChooser call; it is replaced on each new chooser
     * request.
     */
    private ValueCallback<Uri[]> fileUploadCallback;
    private WebView.HitTestResult hitTestResult;
    private String longPressUrl;
    private ArrayList<String> longPressUrls;
    private String pageTitle;
    private boolean pendingFlag;
    private View shareButton;
    /**
     * Set true by the first onPageFinished and never reset, so later navigations keep it true;
     * reported to the caller as the "isLoadFinished" extra.
     */
    private boolean pageLoaded;

    public ZenvetiaWebActivity() {
        longPressUrls = new ArrayList<>();
        pendingFlag = false;
        pageLoaded = false;
        // Default title is the app name; readIntentExtras replaces it only with a non-empty
        // "title" extra.
        title = AndroidUtils.getAppName(this);
    }

    /**
     * Steps back through the WebView history first, so the activity closes only once the page has
     * no earlier entry.
     */
    private void handleBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        Intent intent = getIntent();
        boolean clickBackToHome = false;
        if (intent != null) {
            clickBackToHome = intent.getBooleanExtra("clickBackToHome", false);
        }
        // With "clickBackToHome" set, HomeActivity starts with NEW_TASK and CLEAR_TASK, which
        // drops this activity and every other one in the task; otherwise the caller gets RESULT_OK
        // (-1).
        if (clickBackToHome) {
            Intent intent2 = new Intent(this, HomeActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent2);
            finish();
        } else {
            Intent intent3 = new Intent().putExtra("isLoadFinished", pageLoaded);
            setResult(-1, intent3);
            finish();
        }
    }

    /**
     * Same exit as handleBack without the history step, so the close button leaves the page
     * however deep the navigation went.
     */
    private void closeToHome() {
        Intent intent = getIntent();
        boolean clickBackToHome = false;
        if (intent != null) {
            clickBackToHome = intent.getBooleanExtra("clickBackToHome", false);
        }
        if (clickBackToHome) {
            Intent intent2 = new Intent(this, HomeActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent2);
            finish();
        } else {
            Intent intent3 = new Intent().putExtra("isLoadFinished", pageLoaded);
            setResult(-1, intent3);
            finish();
        }
    }

    // Points the GestureBoostManager singleton's cached context at the given context.
    private void clearGestureBoostContext(Context context) {
        // Returns at once unless isEmui() is true; any reflection failure, such as a missing class
        // or field, is printed and ignored.
        if (!HuaweiEmuiDetector.isEmui()) {
            return;
        }
        try {
            Class<?> clazz = Class.forName("android.gestureboost.GestureBoostManager");
            Field field = clazz.getDeclaredField("sGestureBoostManager");
            field.setAccessible(true);
            Field field2 = clazz.getDeclaredField("mContext");
            field2.setAccessible(true);
            // The singleton is read from a static field, hence the null target; if it was never
            // created, nothing is set.
            Object object = field.get(null);
            if (object != null) field2.set(object, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the app's marker after the WebView's default agent, e.g. "<default agent> zenvetia
     * <version>-android", so page scripts and servers can detect the app.
     */
    private void appendUserAgent() {
        StringBuilder builder = new StringBuilder();
        builder.append(webView.getSettings().getUserAgentString());
        builder.append(" zenvetia ");
        builder.append(PhoneUtils.getAppVersion());
        builder.append("-android");
        String userAgent = builder.toString();
        webView.getSettings().setUserAgentString(userAgent);
        new StringBuilder().append("userAgent:").append(webView.getSettings().getUserAgentString());
    }

    /**
     * Must run before loadPage, which loads whatever is in initialUrl; if the intent is null or
     * has no "url" extra, initialUrl stays null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) return;
        initialUrl = intent.getStringExtra("url");
        String intentTitle = intent.getStringExtra("title");
        new StringBuilder().append("initUrl: ").append(initialUrl);
        if (!TextUtils.isEmpty(intentTitle)) {
            title = intentTitle;
            // If initViews has not found titleView yet, setTitle skips the text, but the title
            // field still keeps the value.
            setTitle(intentTitle);
        }
    }

    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(2);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposes the bridge to page scripts as window.JSBridge; it needs JavaScript, enabled
        // above.
        jsBridge = new JsBridge(this, webView);
        webView.addJavascriptInterface(jsBridge, "JSBridge");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the loading indicator that loadPage showed, then shows the close button
                // only when there is history to bypass.
                dismissLoading();
                pageLoaded = true;
                if (webView.canGoBack()) {
                    closeButton.setVisibility(View.VISIBLE);
                } else {
                    closeButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load rather than proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs starting with "mobile" are consumed and never loaded; all others fall
                // through to the default handling.
                if (url != null && url.startsWith("mobile")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                StringBuilder builder = new StringBuilder();
                builder.append(consoleMessage.message());
                builder.append(" -- From line ");
                builder.append(consoleMessage.lineNumber());
                builder.append(" of ");
                builder.append(consoleMessage.sourceId());
                // The built string is not used; the return value is the default one.
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (Build.VERSION.SDK_INT >= 21) {
                    // The dialog cannot be dismissed without a button, so each request ends in
                    // either grant, of all resources asked for, or deny.
                    new AlertDialog.Builder(ZenvetiaWebActivity.this)
                            .setMessage(request.getOrigin() + " 请求使用摄像头或麦克风")
                            .setPositiveButton("允许", (d, w) -> request.grant(request.getResources()))
                            .setNegativeButton("拒绝", (d, w) -> request.deny())
                            .setCancelable(false)
                            .show();
                } else {
                    super.onPermissionRequest(request);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again if hidden and updates it,
                // so a new load brings the bar back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the app owns this request; the callback is kept
                // in the field for when a file comes back.
                fileUploadCallback = filePathCallback;
                ZenvetiaWebActivity.this.openFileChooser();
                return true;
            }
        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consumes the long press only for hit types 5 and 8 with a parseable URL shorter
                // than 1024 chars; e.g. a 2000-char link returns false, so default handling runs.
                if (webView == null) return false;
                hitTestResult = webView.getHitTestResult();
                if (hitTestResult == null) return false;
                if (hitTestResult.getType() == 5 || hitTestResult.getType() == 8) {
                    longPressUrl = hitTestResult.getExtra();
                    // The list keeps only the most recent long-pressed URL.
                    longPressUrls.clear();
                    longPressUrls.add(longPressUrl);
                    try {
                        URL parsedUrl = new URL(longPressUrl);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        return false;
                    }
                    return longPressUrl.length() < 1024;
                }
                return false;
            }
        });
    }

    private void onBackClick(View view) {
        handleBack();
    }

    private void onCloseClick(View view) {
        closeToHome();
    }

    /**
     * The indicator shown here is dismissed in onPageFinished; the cache argument does not change
     * the load.
     */
    private void loadPage(String pageUrl, boolean cache) {
        new StringBuilder().append("url:").append(pageUrl);
        webView.loadUrl(pageUrl);
        showLoading();
    }

    /**
     * The GET_CONTENT intent accepts any openable file type, and the chooser is started with
     * request code 273; if no activity can handle it, a toast is shown instead of crashing.
     */
    private void openFileChooser() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");
        try {
            startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 273);
        } catch (Exception e) {
            ToastUtils2.showToast(this, "打开文件选择器失败");
        }
    }

    @Override
    public void setShareButtonVisible(boolean visible) {
        // Posted to the UI thread, so the view can be updated from whatever thread calls this;
        // INVISIBLE keeps the button's layout space.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public void uploadContacts(String urlString) {
        // Only stores the string; this activity does not read pageTitle again.
        pageTitle = urlString;
    }

    @Override
    protected int getToolbarLayoutId() {
        return LayoutIds.toolbar_web;
    }

    @Override
    public void hideCloseButton() {
        // Null-guarded because initViews may have failed before finding the button.
        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(String newTitle) {
        if (titleView != null && newTitle != null) {
            titleView.setText(newTitle);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A failed lookup is printed and leaves the remaining toolbar fields null; the setters
        // that check for null skip them.
        try {
            findViewById(ViewIds.toolbar_web_iv_back).setOnClickListener(v -> onBackClick(v));
            closeButton = findViewById(ViewIds.toolbar_web_iv_close);
            closeButton.setOnClickListener(v -> onCloseClick(v));
            titleView = findViewById(ViewIds.toolbar_web_tv_title);
            shareButton = findViewById(ViewIds.toolbar_web_iv_share_button);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A layout failure is ignored here; the WebView lookup below then returns null and the
        // activity finishes.
        try {
            setContentView(LayoutIds.activity_web);
        } catch (Exception e) {
        }
        activityContext = this;
        webView = (WebView) findViewById(ViewIds.activity_web_webview);
        progressBar = (ProgressBar) findViewById(ViewIds.activity_web_progressbar);
        // super.onCreate runs after the views are found, so they are set before the base class's
        // own setup.
        super.onCreate(savedInstanceState);
        // Returns before EventBus registration, so no events reach an activity that had no
        // WebView.
        if (webView == null) {
            finish();
            return;
        }
        // Hardware acceleration for the window.
        getWindow().addFlags(16777216);
        getWindow().setFlags(16777216, 16777216);
        readIntentExtras();
        appendUserAgent();
        setupWebView();
        loadPage(initialUrl, true);
        // Paired with the unregister in onDestroy so the bus stops holding this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The application context outlives this activity, so the singleton no longer holds the
        // activity being destroyed.
        clearGestureBoostContext(this.getApplicationContext());
        if (webView != null) {
            webView.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(String event) {
        // Every String event on the bus arrives here; only "finishH5" closes the page, any other
        // is ignored.
        if (event.equals("finishH5")) {
            finish();
            return;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView == null) return;
        // Posted to the WebView's queue; the typeof guard calls the page hook only if the page
        // defines it, so pages without it get no script error.
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    webView.loadUrl("javascript:typeof JSBridgeOnPageAppear === 'function' && JSBridgeOnPageAppear()");
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (webView == null) return;
        // Mirrors onResume so the page can pause work while hidden, with the same guard for pages
        // lacking the hook.
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    webView.loadUrl("javascript:typeof JSBridgeOnPageDisappear === 'function' && JSBridgeOnPageDisappear()");
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void receivePayResult(Context context, Intent data) {
        // "bundleData" gives success, defaulting to false, so a missing extra reports "payfail";
        // "bundleDataExt1" names the page callback that receives the result string.
        if (data != null) {
            boolean isSuccess = data.getBooleanExtra("bundleData", false);
            String callback = data.getStringExtra("bundleDataExt1");
            if (isSuccess) {
                JsBridge.evaluateJs(webView, callback, "paysuccess");
            } else {
                JsBridge.evaluateJs(webView, callback, "payfail");
            }
        }
    }

    @Override
    public void closeWindow() {
        finish();
    }

    @Override
    public void hideBackButton() {
        // Not null-guarded, unlike hideCloseButton: the back view must be in the layout.
        findViewById(ViewIds.toolbar_web_iv_back).setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginEventBus(LaunchingUtils event) {
    }

}
