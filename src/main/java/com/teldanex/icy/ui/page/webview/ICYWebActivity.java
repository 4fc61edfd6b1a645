/*
 * Hosts a web page in a WebView inside an activity and links the page's JavaScript to native
 * features: login state, sharing, image upload, location, calendar reminders, analytics and the
 * title bar. Page calls arrive on the JsBridge registered as window.cyzsNative and are posted as
 * Message codes to WebHandler, which runs them on the main thread through dispatchJsMessage and
 * the other cases. Native-to-page calls use the reverse route: loadJs posts LOAD_JS, and the
 * handler runs the "javascript:" string in the WebView. Loading, back navigation and share data
 * all go through the same handler, so onCreate must create it before any URL is loaded. Fields
 * such as leaveCallback, shareParams, clearHistory and the callback JSON strings carry state
 * between a page request and the native step that answers it later.
 */
package com.teldanex.icy.ui.page.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.MainActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.model.ShareInfo;
import com.teldanex.icy.ui.model.ShareObject;
import com.teldanex.icy.ui.page.codescanner.CodeScannerActivity;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.share.ShareDialogMediaFragment;
import com.teldanex.icy.ui.page.tab.me.AccountProtocolDialog;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.logsdk.CYZSLogSDK;
import com.teldanex.logsdk.Utils;

import app.core.ActivityStack;
import app.core.AppStorage;
import app.core.EventLogger;
import app.event.GroupTextEvent;
import app.event.IntCounterEvent;
import app.event.LoginStateEvent;
import app.event.ReportBundleEvent;
import app.event.ResultBundleEvent;
import app.event.TextDataEvent;
import app.event.TextOnlyEvent;
import app.share.ShareHelper;
import app.ui.widget.ContentHeightAdjuster;
import app.media.Analytics;
import app.media.CalendarReminder;
import app.media.ConfigManager;
import app.media.DeepLinkRouter;
import app.icy.core.util.FileUtils;
import app.media.Logger2;
import app.media.NotificationUtils;
import app.media.UrlUtils;
import app.util.JsonUtils;
import app.util.LocationHelper;
import app.tools.common.web.WebViewUtils;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance shows one page taken from the "cyzs_web_url" intent extra. It also listens on
 * EventBus for login, order, payment and notice events for as long as it exists.
 */
public class ICYWebActivity extends BaseActivity {

    /**
     * Message codes for WebHandler. Each value names one action and needs to stay distinct from
     * the others, because handleMessage switches on msg.what.
     */
    private static final int LOAD = 2;
    private static final int SHARE_FROM_JS = 98;
    public FrameLayout videoContainer;
    private static final int GO_BACK = 11;
    private static final int INVOKE_JS = 99;
    private static final int PAGE_FINISHED = 1;
    public NavibarGradientView navibar;
    /**
     * Set by the page through goBackJSCallBack or leaveJSCallBack during the 100 ms before GO_BACK
     * is handled. The value "false" cancels that back step. The handler resets it to "" after
     * every GO_BACK, so a veto applies to one press only.
     */
    public String leaveCallback = "";
    public String defaultTitle = "Nova Studio";

    public WebView webView;

    /**
     * One-shot flag. loadUrl sets it, and doUpdateVisitedHistory consumes it by clearing the
     * WebView history once the new page records its first history entry.
     */
    public boolean clearHistory = false;
    /**
     * Once markFeedbackRead or onResume sets this, setupNavibar keeps hiding the back view
     * whatever right-button style the page asks for.
     */
    public boolean needNavibarRefresh = false;
    /**
     * Vertical scroll offset of each URL, saved when the page navigates away and restored in
     * onPageFinished when that exact URL loads again.
     */
    public HashMap<String, Integer> scrollPositions = new HashMap<>();

    public ShareInfo shareInfo;
    /**
     * JSON the page sent for its last share request. prepareShareInfo reads it for share fields,
     * callbackShareResult reads it for the callback name, and shareWxSucceed reads it for logging
     * fields.
     */
    public JSONObject shareParams;
    public String currentUrl;

    /**
     * A WebHandler bound to the main thread's looper, because it is created in onCreate. Any
     * thread can post to it.
     */
    public Handler handler;
    public View customView;
    public ProgressBar progressBar;
    private static final int LOAD_JS = 8;
    /**
     * True only when the last setupICYUI call had a rightButton2Style key. A VIP_SERVER_NOTICE
     * event refreshes the back view only in that case.
     */
    public boolean hasRightButton2;
    /**
     * Image URL that UrlUtils.extractImageUrl pulls from the page HTML after each full load. It is
     * the fallback share image.
     */
    public String defaultShareImage;
    /**
     * Raw JSON params from the last uploadPicture call. callbackUploadResult reads its
     * callbackName once an image is chosen.
     */
    public String uploadCallback = "";
    public WebChromeClient.CustomViewCallback customViewCallback;
    private static final int UPLOAD_IMAGE = 42;
    /**
     * Raw JSON params from the last getLocation call. callbackLocation reads them when the
     * location result arrives.
     */
    public String locationCallback = "";
    private static final int PRINT_PAGE = 97;
    /**
     * Read from AppStorage each time an intent is parsed. When true, swipe-back is turned off and
     * a back press with no history reloads the stored activity link instead of leaving.
     */
    public boolean inReserveActivity = false;
    /**
     * Set from ICYApplication.canInit() in setupWebView. reportBiStatistic drops every page
     * statistic while it is false.
     */
    public boolean biEnabled = false;
    /**
     * Set by login or register events while the page may be in the background. onResume then
     * pushes the login to the page once and clears the flag.
     */
    public boolean needRefreshOnLogin = false;
    /**
     * The URL from the intent, before session params are added. showProtocolDialog and onNewIntent
     * reload it.
     */
    public String webUrl;

    @Override
    public String getPageName() {
        return "嵌入Web页";
    }

    @Override
    public boolean needSetTranslucentStatus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Remote inspection of the WebView is turned on only when the installed app carries the
        // debuggable flag.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            //仅在debug状态下，允许webview远程调试
            if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        // The order here matters. initView fills webView and navibar, which setupWebView and
        // readIntentUrl use. createHandler must come before readIntentUrl and loadUrl, because
        // loadUrl posts to handler.
        setContentView(R.layout.activity_icy_web);
        ContentHeightAdjuster.attach(this);
        createHandler();
        initView();
        setupWebView();
        readIntentUrl(getIntent());

        // Registration is kept up until onDestroy, so the @Subscribe methods below can reload or
        // update the page while it is in the background.
        EventBus.getDefault().register(this);

        showLoadingDialog();
        // With no URL there is nothing to show, so the loading dialog is dismissed and the
        // activity closes at once. Otherwise onPageFinished dismisses the dialog.
        if (!TextUtils.isEmpty(webUrl)) {
            loadUrl(webUrl, true);
        } else {
            dismissLoadingDialog();
            finish();
        }
    }

    /**
     * Reads the page URL and its display options from an intent. onCreate and onNewIntent both
     * call it. currentUrl starts equal to webUrl, and the WebViewClient moves it forward as the
     * page navigates.
     */
    public final void readIntentUrl(Intent intent) {
        webUrl = intent.getStringExtra("cyzs_web_url");
        currentUrl = webUrl;
        if(TextUtils.isEmpty(currentUrl)){
            return;
        }
        //判断链接是否需要隐藏头部
        Uri url = Uri.parse(webUrl);
        if(url==null){
            return;
        }
        // The query parameter naviBarHidden can hide the title bar before the page loads. For
        // example, "...?naviBarHidden=1" hides it, "0" leaves it alone, and "x" fails parseInt, so
        // it is only logged.
        String naviBarHiddenStr = url.getQueryParameter("naviBarHidden");
        if(naviBarHiddenStr!=null&&!TextUtils.isEmpty(naviBarHiddenStr)){
            try{
                int naviBarHidden = Integer.parseInt(naviBarHiddenStr);
                if(naviBarHidden==1){
                    navibar.setVisibility(View.GONE);
                }
            }catch (Exception e){
                Logger2.debug("CyzsWebActivity", e.getMessage());
            }
        }
        //判断此活动是否是专属预定活动页
        inReserveActivity = AppStorage.getInstance().getBoolean("key_in_reserve_activity",false);
        if(inReserveActivity){
            com.jude.swipbackhelper.SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        }
    }

    /**
     * Sets up cookies, settings, the JS bridge, both WebView callbacks and the download handling.
     * It must run after initView, which assigns webView.
     */
    public void setupWebView() {
        // CookieSyncManager must be created before CookieManager is used on older Android
        // versions. On newer ones the call has no effect.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // Read once per page setup. It decides whether biStatistic calls from the page are
        // forwarded to the log SDK.
        biEnabled = ICYApplication.canInit();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // 允许自动播放video
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN_MR1){
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // Page scripts reach JsBridge as window.cyzsNative. Its @JavascriptInterface methods run
        // on a WebView background thread, so each one only stores a value or posts a Message.
        webView.addJavascriptInterface(new JsBridge(), "cyzsNative");
        // Adds an app marker and the app version to the default user agent. Pages can read them
        // from navigator.userAgent and from request headers.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " App/NOVASTUDIO platform/Android AppVersion/" + ICYApplication.getVersion());
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // Compatibility mode lets an https page load some http subresources, such as images, which
        // the default strict mode would block.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            //https和http混合模式
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setBlockNetworkImage(false);

        webView.setWebViewClient(new WebViewClient() {

            // super is called only when the URL differs from currentUrl. currentUrl is then moved
            // forward in every case, so later comparisons in shouldOverrideUrlLoading use the
            // latest page.
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                if (url != null && !url.equals(currentUrl)) {
                    super.doUpdateVisitedHistory(view, url, isReload);
                }
                currentUrl = url;
                // This runs after the new page has recorded its history entry. The clear therefore
                // drops the earlier pages, so canGoBack is false on a page loaded with
                // clearHistory true.
                if (clearHistory) {
                    clearHistory = false;
                    view.clearHistory();
                }
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                Logger2.log("ICY WEBACTIVITY onPageFinished url = " + url);
                // Restores the offset saved when the page left this URL. A URL that differs in any
                // way, even only in query params, starts at the top.
                if(scrollPositions.get(url)!=null){
                    view.scrollTo(0, scrollPositions.get(url));
                }
                dismissLoadingDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Decides where each link goes. http(s) links stay in the WebView, tel links open the
            // dialer, a login app link either opens login or reports the existing login to the
            // page, and any other scheme goes to DeepLinkRouter. Every branch except the
            // unchanged-http case returns true, so the WebView does not load the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger2.log("load url = " + url);
                // Saves the scroll offset of the page being left, keyed by its URL, so
                // onPageFinished can restore it if the user comes back.
                if (currentUrl != null && !url.equals(currentUrl)) {
                    scrollPositions.put(currentUrl, view.getScrollY());
                }
                if (UrlUtils.isHttpUrl(url)) {
                    // If appendSessionParams leaves the URL unchanged, the WebView handles it
                    // normally. If it would change the URL, the URL is loaded through
                    // webView.loadUrl and the event is consumed.
                    if (url == null || url.equals(UrlUtils.appendSessionParams(url))) {
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        webView.loadUrl(url);
                        return true;
                    }
                } else {
                    // contains("tel:") matches the scheme anywhere in the URL. The whole string is
                    // passed to ACTION_DIAL, which shows the dialer and does not place the call.
                    if (url.contains("tel:")) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(intent);
                        return true;
                    }
                    // A signed-in user (isAnonymousUser not 1) is not sent to the login screen
                    // again. The current page instead gets onLoginSuccess with the existing user
                    // id and session.
                    if (DeepLinkRouter.isAppUri(url,"login")) {
                        if(ICYApplication.getUser().isAnonymousUser==1){
                            DeepLinkRouter.openUri(url, ICYWebActivity.this);
                        }else {
                            notifyLoginSuccess();
                        }
                    } else {
                        DeepLinkRouter.openUri(url, ICYWebActivity.this);
                    }
                }
                return true;
            }

        });
        // Handles full-screen video, load progress and page titles.
        webView.setWebChromeClient(
                new WebChromeClient() {
                    public View loadingView;

                    @Override
                    public View getVideoLoadingProgressView() {
                        // Inflated once on first request and reused for every later video load in
                        // this client.
                        if (loadingView == null) {
                            loadingView = LayoutInflater.from(ICYWebActivity.this).inflate(R.layout.view_loading_progress_video, null);
                        }
                        return loadingView;
                    }

                    // Entering full screen: the activity turns to landscape and the WebView is
                    // hidden behind videoContainer. setRequestedOrientation can throw
                    // IllegalStateException, for example for some translucent activities on
                    // certain Android versions, so the error is caught and logged.
                    @Override
                    public void onShowCustomView(View view, CustomViewCallback callback) {
                        try {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } catch (IllegalStateException e) {
                            Log.e("ICYWebActivity", "setRequestedOrientation error");
                            e.printStackTrace();
                        }
                        webView.setVisibility(View.INVISIBLE);
                        // Only one custom view is held at a time. A second request is closed at
                        // once through its own callback.
                        if (customView != null) {
                            callback.onCustomViewHidden();
                            return;
                        }
                        videoContainer.addView(view);
                        customView = view;
                        customViewCallback = callback;
                        videoContainer.setVisibility(View.VISIBLE);
                    }

                    // Leaving full screen undoes onShowCustomView in reverse order: back to
                    // portrait, the view is removed, the stored callback is told, and the WebView
                    // is shown again. With no custom view held, this does nothing.
                    @Override
                    public void onHideCustomView() {
                        if (customView == null) {
                            return;
                        }
                        try {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        } catch (IllegalStateException e) {
                            Log.e("ICYWebActivity", "setRequestedOrientation error");
                            e.printStackTrace();
                        }
                        customView.setVisibility(View.GONE);
                        videoContainer.removeView(customView);
                        customView = null;
                        videoContainer.setVisibility(View.GONE);
                        customViewCallback.onCustomViewHidden();
                        webView.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // At 100 the URL is posted as PAGE_FINISHED. Several 100 reports that are
                        // queued together are handled once, because the handler removes queued
                        // PAGE_FINISHED messages when it handles the first.
                        if(newProgress==100){
                            view.requestFocus();
                            Message message = handler.obtainMessage(PAGE_FINISHED);
                            message.obj = view.getUrl();
                            handler.sendMessage(message);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            progressBar.setProgress(newProgress);
                        }
                        super.onProgressChanged(view, newProgress);
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        // 在此处得到页面的title。
                        super.onReceivedTitle(view, title);
                        // An empty title leaves the current one in place, for example defaultTitle
                        // or a title set through setupICYUI.
                        if(!TextUtils.isEmpty(title)){
                            navibar.setTitle(title);
                        }
                    }

                }
        );
        // Downloads are not handled in the app. The URL is passed to ACTION_VIEW, so another app,
        // usually a browser, handles it.
        webView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimeType, contentLength) -> {
            Uri uri = Uri.parse(downloadUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });
        webView.requestFocus(View.FOCUS_DOWN);
    }

    /**
     * The handler holds the activity only weakly, so messages still queued after the activity
     * finishes cannot keep it in memory.
     */
    public final void createHandler() {
        handler = new WebHandler(this);
    }

    /**
     * Sends window.onLoginSuccess({"userId":"…","session":"…"}) to the page through loadJs. Both
     * values are turned into strings with "" + value.
     */
    public final void notifyLoginSuccess() {
        // the user's id and session go only to pages of the app's own hosts
        if (!isAppHost(webView.getUrl())) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("userId", "" + ICYApplication.getUser().userId);
            json.put("session", "" + ICYApplication.getUser().session);
            loadJs("javascript:window.onLoginSuccess(" + json.toString() + ")");
            Logger2.log("onConsoleMessage():  javascript:window.onLoginSuccess(...)");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The app's own web hosts: its server's, its web cache's and its fixed pages'. */
    public static boolean isAppHost(String url) {
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        return host != null && (host.equals(Uri.parse(ConfigManager.getApiBaseUrl()).getHost())
                || host.equals(Uri.parse(ConfigManager.getCacheWebUrl()).getHost())
                || host.equals("shop.example") || host.equals("studio.example"));
    }

    /**
     * Called when a share platform is picked in the dialog. shareInfo is built first if needed,
     * then wrapped in a ShareObject with that platform. A Bitmap argument becomes the card image,
     * and any other type is ignored.
     */
    @Override
    public void didClickSharePlatform(int platform, Object shareObject) {
            if (shareInfo == null) {
                //获取分享的内容信息
                prepareShareInfo();
            }
            ShareObject object = new ShareObject(shareInfo);
            object.setPlatform(platform);
            if(shareObject instanceof Bitmap){
                object.setCardBitmap((Bitmap)shareObject);
            }
            setShareObject(object);
            shareObject(object);
    }

    /**
     * Binds the views, sets the default title bar styles and connects the bar's share and back
     * buttons.
     */
    public final void initView() {
        videoContainer = (FrameLayout) findViewById(R.id.videoContainer);
        navibar = (NavibarGradientView) findViewById(R.id.navibar);
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.loading);
        navibar.setTitle(defaultTitle);
        navibar.setStyle(2);
        navibar.setRightStyle(0);
        navibar.setRight2Style(0);
        // A new, empty ShareObject is created with this listener and passed to every share click.
        // The dialog gets its content from shareInfo instead.
        navibar.setNavibarViewListener(new DefaultNavibarViewListener(this) {

            public ShareObject shareObject = new ShareObject();

            // Opens the share dialog, then calls cyzs.webview.share() so the page can react. The
            // page may also answer through shareJSCallBack.
            @Override
            public void onShareClick() {
                showShareDialog(shareObject);
                // 添加点击分享检测代码
                WebViewUtils.runJavascript(webView, "javascript:cyzs.webview.share()");
            }

            @Override
            public void onBackClick() {
                goBack(null);
            }
        });
    }

    /**
     * The page is asked to send its own outerHTML back through cyzsNative.print. That arrives as
     * PRINT_PAGE, which extracts defaultShareImage.
     */
    public final void printPage() {
        String url = "javascript:window.cyzsNative.print(document.documentElement.outerHTML);";
        WebViewUtils.runJavascript(webView, url);
    }

    @Override
    public View getOffsetView() {
        return findViewById(R.id.navibar);
    }

    /**
     * A successful registration counts as a login. Both only set needRefreshOnLogin, and onResume
     * acts on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupTextEvent event) {
        if(event.getEventId()==EventID.REGISTER_SUCCESS){
            doAfterLogin();
        }
    }

    /**
     * Only sets a flag. The page is told in onResume, after this activity is in front again.
     */
    public final void doAfterLogin() {
        needRefreshOnLogin = true;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStateEvent event) {
        if (event.getEventId() == EventID.LOGIN_SUCCESS) {
            doAfterLogin();
        }
    }

    /**
     * Both an order creation event and a payment success event reload the current page. The URL
     * and history are kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TextOnlyEvent payEvent) {
        if (payEvent.getEventId() == EventID.CREATED_ORDER) {
            webView.reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TextDataEvent payEvent) {
        if (payEvent.getEventId() == EventID.PAY_SUCCESS) {
            webView.reload();
        }
    }

    /**
     * The back view is refreshed only when the page set up a second right button and the event's
     * second value is not zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntCounterEvent payEvent) {
        if (payEvent.getEventId() == EventID.VIP_SERVER_NOTICE) {
            if(hasRightButton2&&payEvent.getSecond()!=0){
                navibar.updateBackView();
            }
        }
    }

    /**
     * If the activity is already finishing, the intent is started again so it still gets shown.
     * Otherwise the new URL replaces the current page and the history is cleared.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(isFinishing()){
            startActivity(intent);
        }else {
            setIntent(intent);
            readIntentUrl(intent);
            loadUrl(webUrl, true);
        }
    }

    /**
     * Puts the URL under the extra key that readIntentUrl reads. An empty URL makes the new
     * activity close right after onCreate.
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, ICYWebActivity.class);
        intent.putExtra("cyzs_web_url", url);
        context.startActivity(intent);
    }

    /**
     * ICYApplication.ServerState is shared by the whole app. Setting it to 0 also makes every
     * later onResume hide the back view.
     */
    public final void markFeedbackRead() {
        ICYApplication.ServerState = 0;
        navibar.hideBackView();
        needNavibarRefresh = true;
    }

    public void closePage() {
        finish();
    }

    /**
     * Stores the raw params for the result callback, then converts the same JSON into a
     * ShareObject with a lenient Gson and starts sharing at once. Fields are mapped by Gson's
     * default field-name matching.
     */
    public final void shareFromJs(JSONObject json) {
        this.shareParams = json;
        // Lenient parsing accepts JSON that strict Gson rejects, such as unquoted names.
        Gson gson = new GsonBuilder().setLenient().create();
        ShareObject shareObject = gson.fromJson(json.toString(), ShareObject.class);
        shareObject(shareObject);
    }

    /**
     * The global dialog flag changes only when the key is present. It becomes true only if
     * isOrderList is true and NotificationUtils also allows the dialog.
     */
    public final void updateOrderListFlag(JSONObject json){
        if(json!=null&&json.has("isOrderList")){
            ICYApplication.showNotificationDialog = json.optBoolean("isOrderList")&&NotificationUtils.Companion.shouldShowNotificationDialog();
        }
    }

    /**
     * Adds a calendar event titled with the remind string plus the benefit name. On success it
     * posts BENEFIT_REMIND with the benefitId and shows a toast either way.
     */
    public final void addCalendarRemind(JSONObject json){
        if(json==null){
            return;
        }
        String title = getString(R.string.benefit_card_remind) +json.optString("name","");
        String benefitId = json.optString("benefitId","0");
        // The page sends seconds, and the calendar call is given milliseconds. For example, 60
        // becomes 60000. A missing startTime gives 0.
        long startTime = json.optLong("startTime",0)*1000L;
        boolean addSuccess = CalendarReminder.INSTANCE.addCalendarEvent(this, startTime, title, "", 0);
        if(addSuccess){
            Bundle bundle = new Bundle();
            bundle.putString("benefitId",benefitId);
            EventBus.getDefault().post(new ReportBundleEvent(EventID.BENEFIT_REMIND,bundle));
            UIUtils.showToast(getString(R.string.benefit_remind_success));
        }else {
            UIUtils.showToast(getString(R.string.benefit_remind_fail));
        }
    }

    /**
     * Posts ORDER_DETAIL_EVALUATE with the order id, but only when evaluateStatus is present and
     * not zero. A missing status counts as 0, so nothing is posted.
     */
    public final void refreshOrderDetail(JSONObject json) {
        if (json == null) {
            return;
        }
        int evaluateStatus = json.optInt("evaluateStatus", 0);
        String orderId = json.optString("orderId", "");
        if (evaluateStatus != 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("evaluate_status", evaluateStatus);
            bundle.putString("order_id", orderId);
            EventBus.getDefault().post(new ResultBundleEvent(EventID.ORDER_DETAIL_EVALUATE, bundle));
        }
    }

    /**
     * Every share path goes through here: shareFromJs, didClickSharePlatform, and the dialog
     * through its own callbacks.
     */
    public final void shareObject(ShareObject object) {
        ShareHelper.share(this, object);
    }

    /**
     * The result sent to the page: shareWxSucceed passes 0 and shareWxFailed passes 1.
     */
    public final void callbackShareResult(int result) {

        // The JSON is built on the thread pool. The finished script goes through loadJs, which
        // runs it on the main thread through the handler.
        ICYApplication.threadPoolExecutor.execute(() -> {
            JSONObject params = shareParams;
            if (params != null) {
                try {
                    String callbackName = params.optString("callbackName");
                    if(!TextUtils.isEmpty(callbackName)){
                        JSONObject json = new JSONObject();
                        json.put("result", result);
                        json.put("msg", "shareInfo 回调");
                        json.put("callbackName", callbackName);
                        json.put("data", params);
                        // For callbackName "onShare" and result 0, the script is
                        // javascript:onShare({"result":0,"msg":…,"callbackName":"onShare","data":{…the
                        // original share params…}}).
                        String url = "javascript:" + callbackName + "(" + json + ")";
                        loadJs(url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.log("js shareInfo 回调异常");
                }
            }
        });

    }

    /**
     * The native back key and the page both see the press. goBack asks the page and defers the
     * actual navigation, then the page gets the 'backPressed' event.
     */
    @Override
    public void onBackPressed() {

        goBack(null);
        WebViewUtils.runJavascript(webView, "javascript:window.invokeWebEvent('backPressed')");
    }

    /**
     * Both branches give the page a hook first: cyzs.webview.goBack() when there is history,
     * leave() when there is none. GO_BACK is then posted 100 ms later, which gives the page time
     * to answer with "false" and cancel the back step.
     */
    @Override
    public void goBack(View view) {
        if (webView.canGoBack()) {
            WebViewUtils.runJavascript(webView, "javascript:cyzs.webview.goBack()");
            // The 100 ms is the only window the page has. A veto that arrives later belongs to the
            // next GO_BACK.
            handler.sendEmptyMessageDelayed(GO_BACK, 100L);
        } else {
            WebViewUtils.runJavascript(webView, "javascript:cyzs.webview.leave()");
            handler.sendEmptyMessageDelayed(GO_BACK, 100L);
        }
    }

    /**
     * Does the real back step once the page has not vetoed it: web history first, then the
     * reserve-activity fallback, then the normal activity back.
     */
    public final void handleBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // The last screen of a reserve activity does not close. It reloads the stored activity
            // link, with clearHistory, unless the current URL contains "krdemo", in which case the
            // press does nothing.
            if(inReserveActivity&&ActivityStack.getInstance().size()<=1){
                //专属活动页没有历史记录了
                if(currentUrl!=null&&!currentUrl.contains("krdemo")){
                    String currentLink = AppStorage.getInstance().getString("key_reserve_activity_link", "https://studio.example/home/");
                    loadUrl(currentLink, true);
                }
            }else {
                // If the activity's own back handling throws, the activity is closed anyway. When
                // it was the root activity, the main screen is opened first so the app keeps a
                // screen.
                try {
                    super.onBackPressed();
                }catch (Exception e){
                    //已是根页面时打开首页
                    if(ActivityStack.getInstance().isAtRootActivity()){
                        MainActivity.launch(this, 0);
                    }
                    finish();
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The load is posted, not run at once, so it happens on the main thread after anything already
     * queued. An empty URL is ignored, and then the clearHistory field is also left unchanged.
     */
    public void loadUrl(String url, boolean clearHistory) {
        if (!TextUtils.isEmpty(url)) {
            this.clearHistory = clearHistory;
            Message message = handler.obtainMessage(LOAD);
            message.obj = url;
            handler.sendMessage(message);
        }
    }

    /**
     * Safe to call from any thread, including thread-pool callbacks. The script runs later on the
     * main thread, and an empty script is skipped there.
     */
    public void loadJs(String url) {
        Message message = handler.obtainMessage(LOAD_JS);
        message.obj = url;
        handler.sendMessage(message);
    }

    /**
     * Every return to this screen does three things: it reapplies the back-view state, it reports
     * a login that happened while the page was hidden (once), and it calls
     * window.viewWillAppear('') on the page.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ICYApplication.ServerState == 0) {
            navibar.hideBackView();
            needNavibarRefresh = true;
        }
        if(needRefreshOnLogin){
            notifyLoginSuccess();
            needRefreshOnLogin = false;
        }
        loadJs("javascript:window.viewWillAppear('')");
        webView.onResume();
    }

    /**
     * The page is told 'pageLeave' before webView.onPause, while scripts in the page can still
     * run.
     */
    @Override
    public void onPause() {
        WebViewUtils.runJavascript(webView, "javascript:window.invokeWebEvent('pageLeave')");
        webView.onPause();
        super.onPause();
    }

    /**
     * The page is replaced with about:blank before destroy, and queued handler messages are
     * removed, so no pending LOAD or LOAD_JS message reaches a destroyed WebView.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.destroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Hides the thin progress bar and resets it to 0, so the next page starts with an empty bar.
     */
    public final void hideProgress() {
        progressBar.setVisibility(View.GONE);
        progressBar.setProgress(0);
    }

    /**
     * Called on PAGE_FINISHED. It hides the progress bar and the loading dialog together.
     */
    public final void hideLoading() {
        progressBar.setVisibility(View.GONE);
        dismissLoadingDialog();
    }

    /**
     * Starts the scanner only when the page sent parseable JSON params.
     */
    public final void scanCode(String param) {
        if (JsonUtils.parseJsonObject(param) != null) {
            CodeScannerActivity.launch(this);
        }
    }

    /**
     * The params are kept so callbackUploadResult can find the page's callbackName later. Invalid
     * JSON keeps the previous callback and opens no chooser.
     */
    public void chooseImage(String param) {
        if (JsonUtils.parseJsonObject(param) != null) {
            uploadCallback = param;
            SingleImageChooser.launch(this);
        }
    }

    /**
     * Only a successful UPLOAD_IMAGE result is handled here. Cancelled results and other request
     * codes only go to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UPLOAD_IMAGE:
                    // A null intent or a missing "image" extra is reported as an image error, and
                    // the page gets no callback in that case.
                    String path = data == null ? null : data.getStringExtra("image");
                    if (TextUtils.isEmpty(path)) {
                        UIUtils.showToast("图片错误,请重试");
                    } else {
                        uploadImage(path);
                    }
                    break;
            }
        }
    }

    /**
     * Decodes the image file at full size and sends it to the page as Base64. A file that cannot
     * be decoded gives a null bitmap and no callback.
     */
    public final void uploadImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(FileUtils.getFilePath(path));
        if (bitmap == null) {
            return;
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the most JPEG detail, at the cost of the largest Base64 string sent
        // through the script.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        byte[] bytes = out.toByteArray();
        // Base64.DEFAULT inserts line breaks into the output. They are then escaped inside the
        // JSON string that is sent to the page.
        String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        callbackUploadResult(base64);
    }

    /**
     * The page receives {"result":1,…,"data":{"image":"<base64>"}}. result is 0 only when the
     * string is empty. An empty uploadCallback, or one without a callbackName, sends nothing.
     */
    public final void callbackUploadResult(final String result) {

        ICYApplication.threadPoolExecutor.execute(() -> {
            if (!TextUtils.isEmpty(uploadCallback)) {
                try {
                    String callbackName = JsonUtils.parseJsonObject(uploadCallback).optString("callbackName");
                    if(!TextUtils.isEmpty(callbackName)){
                        JSONObject json = new JSONObject();
                        // Example: an empty result string gives 0, any encoded image gives 1.
                        json.put("result", TextUtils.isEmpty(result)?0:1);
                        json.put("msg", "upload 回调");
                        json.put("callbackName", callbackName);
                        JSONObject data = new JSONObject();
                        data.put("image", result);

                        json.put("data", data);
                        String url = "javascript:" + callbackName + "(" + json + ")";
                        loadJs(url);
                        Logger2.log("onConsoleMessage():  " + url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.log("js shareInfo 回调异常");
                }
            }
        });

    }

    /**
     * Stores the page's callback params, then starts one location request. A second request before
     * the answer replaces the callback that will be used.
     */
    public final void requestLocation(String param) {
        locationCallback = param;
        startLocation();
    }

    /**
     * The answer is built on the thread pool and sent through loadJs, which runs it on the main
     * thread.
     */
    public final void callbackLocation(final Location location) {
        ICYApplication.threadPoolExecutor.execute(() -> {
            if (!TextUtils.isEmpty(locationCallback)) {
                try {
                    String callbackName = JsonUtils.parseJsonObject(locationCallback).optString("callbackName");
                    if(!TextUtils.isEmpty(callbackName)){
                        JSONObject json = new JSONObject();
                        // A null location gives {"result":false,"data":{"iserror":1}}. A fix gives
                        // result true, iserror 0, and the latitude and longitude.
                        json.put("result", location != null);
                        json.put("msg", "getLocation 回调");
                        json.put("callbackName", callbackName);
                        JSONObject data = new JSONObject();
                        data.put("iserror", location != null ? 0 : 1);
                        if (location != null) {
                            data.put("latitude", location.getLatitude());
                            data.put("longitude", location.getLongitude());
                        }

                        json.put("data", data);
                        String url = "javascript:" + callbackName + "(" + json + ")";
                        loadJs(url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.log("js getLocation 回调异常");
                }
            }
        });

    }

    /**
     * A new LocationHelper is used for each request. Its result goes to callbackLocation.
     */
    public final void startLocation() {
        LocationHelper helper = new LocationHelper();
        helper.setCallback(this::callbackLocation);
        helper.start(this);
    }


    /**
     * Runs every WebView and UI step that the bridge, worker threads or delayed back handling ask
     * for, on the looper of the thread that built it. In this activity that is the main thread.
     */
    public static class WebHandler extends Handler {
        public final WeakReference<ICYWebActivity> activityRef;

        public WebHandler(ICYWebActivity activity) {
            super();
            // Held weakly so pending messages do not keep a finished activity alive. handleMessage
            // drops a message once the activity is gone.
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ICYWebActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // While the handling thread's interrupt flag is set, every message is dropped without
            // action.
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    // Page fully loaded: hide the loading UI, ask the page for its HTML to find a
                    // share image, then call the page's init hook.
                    case PAGE_FINISHED:
                        // Removes other PAGE_FINISHED messages still in the queue, so a burst of
                        // 100% progress reports runs these steps only once.
                        removeMessages(PAGE_FINISHED);
                        activity.hideLoading();
                        activity.printPage();
                        WebViewUtils.runJavascript(activity.webView, "javascript:cyzs.webview.init()");
                        break;
                    case GO_BACK:
                        // The step goes ahead unless the page answered exactly "false". An empty
                        // or missing answer goes ahead.
                        if (!"false".equals(activity.leaveCallback)) {
                            activity.handleBack();
                        }
                        activity.leaveCallback = "";
                        break;
                    // Scripts arrive as message objects. A null object or an empty string does
                    // nothing.
                    case LOAD_JS:
                        Object js = msg.obj;
                        String jsString = "";
                        if (js != null) {
                            jsString = js.toString();
                        }
                        if(!TextUtils.isEmpty(jsString)){
                            WebViewUtils.runJavascript(activity.webView, jsString);
                        }
                        break;
                    // Every URL loaded through loadUrl gets session params added here, on the main
                    // thread. Links the page follows itself are handled in
                    // shouldOverrideUrlLoading.
                    case LOAD:
                        Object o = msg.obj;
                        String url = "";
                        if (o != null) {
                            url = o.toString();
                        }
                        Logger2.log("所有的webview的url: " + url);
                        // The session params are added at load time, not when loadUrl is called,
                        // so they reflect the session at the moment the page is loaded.
                        url = UrlUtils.appendSessionParams(url);
                        activity.webView.loadUrl(url);
                        activity.hideProgress();
                        break;
                    // The raw JSON string from JsBridge.invoke. A null becomes "", which
                    // dispatchJsMessage ignores because it fails to parse.
                    case INVOKE_JS:
                        Object invoke = msg.obj;
                        activity.dispatchJsMessage(invoke != null ? invoke.toString() : "");
                        break;
                    // The page HTML from cyzsNative.print. The first image URL found becomes the
                    // default share image, and shareInfo is rebuilt with it.
                    case PRINT_PAGE:
                        Object object = msg.obj;
                        activity.defaultShareImage = UrlUtils.extractImageUrl(object.toString());
                        activity.prepareShareInfo();
                        break;
                    // Share params pushed by the page. They replace shareParams and rebuild
                    // shareInfo, but do not start a share.
                    case SHARE_FROM_JS:
                        Object share = msg.obj;
                        activity.shareParams = JsonUtils.parseJsonObject(share.toString());
                        activity.prepareShareInfo();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Builds or refreshes shareInfo and reuses the same object each time. Without params, it uses
     * the bar title, the current URL and the default image. With params, each empty field falls
     * back to those same values.
     */
    public final void prepareShareInfo(){
        if (shareInfo == null) {
            shareInfo = new ShareInfo();
        }
        // The fallbacks are read at the moment this runs. For example, before the page title
        // arrives, navibar.getTitle() is still defaultTitle.
        if (shareParams == null) {
            shareInfo.setTitle(navibar.getTitle());
            shareInfo.setShareLink(webView.getUrl());
            shareInfo.setImage(defaultShareImage);
        } else {
            String title = shareParams.optString("title");
            String content = shareParams.optString("content");
            String shareLink = shareParams.optString("shareLink");
            String imageUrl = shareParams.optString("imageUrl");
            String path = shareParams.optString("path");
            String cardTitle = shareParams.optString("cardTitle");
            // 处理图片字段
            JSONObject qrObj = shareParams.optJSONObject("qrCodeImage");
            // QR and card images are copied only when present. Missing width or height defaults to
            // 1, so a ratio computed from them never divides by zero.
            if(qrObj!=null){
                ImageModel imageModel = new ImageModel();
                imageModel.setImage(qrObj.optString("image",""));
                imageModel.setWidth(qrObj.optInt("width",1));
                imageModel.setHeight(qrObj.optInt("height",1));
                shareInfo.setQrCodeImage(imageModel);
            }
            JSONObject cardObj = shareParams.optJSONObject("cardImage");
            if(cardObj!=null){
                ImageModel imageModel = new ImageModel();
                imageModel.setImage(cardObj.optString("image",""));
                imageModel.setWidth(cardObj.optInt("width",1));
                imageModel.setHeight(cardObj.optInt("height",1));
                shareInfo.setCardImage(imageModel);
            }
            shareInfo.setCardTitle(cardTitle);

            title = TextUtils.isEmpty(title) ? navibar.getTitle() : title;
            shareInfo.setTitle(title);
            shareInfo.setContent(content);
            shareLink = TextUtils.isEmpty(shareLink) ? webView.getUrl() : shareLink;
            shareInfo.setShareLink(shareLink);
            imageUrl = TextUtils.isEmpty(imageUrl) ? defaultShareImage : imageUrl;
            shareInfo.setImage(imageUrl);
            shareInfo.setPath(path);
            // If the share dialog is already open, it gets the refreshed info right away.
            if(shareDialogFragment instanceof ShareDialogMediaFragment){
                ((ShareDialogMediaFragment)shareDialogFragment).updateShareInfo(shareInfo);
            }
        }
    }

    /**
     * Routes a page request of the form {"method":"share","params":{…}} to the matching native
     * action by exact method name. Unparsable input and unknown methods do nothing.
     */
    public final void dispatchJsMessage(String invoke) {
        JSONObject param = JsonUtils.parseJsonObject(invoke);
        if (param != null) {
            Logger2.log("icyweb: " + invoke);
            String method = param.optString("method");
            JSONObject params = param.optJSONObject("params");
            // Missing params become an empty object, so every handler below gets non-null JSON or
            // a "{}" string.
            if (params == null) {
                params = new JSONObject();
            }
            // Several handlers take params.toString() and parse it again. The others take the
            // JSONObject itself.
            if ("naviBarHidden".equals(method)) {
                toggleNavibar(params.toString());
            } else if ("updateCart".equals(method)) {
                ICYApplication.updateCartCount();
            } else if ("uploadPicture".equals(method)) {
                chooseImage(params.toString());
            } else if ("barcodeScanning".equals(method)) {
                scanCode(params.toString());
            } else if ("close".equals(method)) {
                closePage();
            } else if ("getLocation".equals(method)) {
                requestLocation(params.toString());
            } else if ("setupICYUI".equals(method)) {
                setupNavibar(params);
            } else if ("share".equals(method)) {
                shareFromJs(params);
            } else if ("biStatistic".equals(method)) {
                reportBiStatistic(params);
            } else if ("readFeedback".equals(method)) {
                markFeedbackRead();
            } else if("isOrderList".equals(method)){
                updateOrderListFlag(params);
            } else if("calendarRemind".equals(method)){
                addCalendarRemind(params);
            } else if("orderDetailRefresh".equals(method)){
                refreshOrderDetail(params);
            } else if("umengClick".equals(method)){
                //上报友盟事件
                reportUmengEvents(params);
            } else if("showAccountProtocolDialog".equals(method)){
                //显示协议弹窗
                showProtocolDialog(params);
            } else if("showShareDialog".equals(method)) {
                // The same path as tapping the bar's share button: the dialog opens and the page's
                // share hook runs.
                if(navibar!=null) {
                    navibar.getNavibarViewListener().onShareClick();
                }
            }
        }
    }

    /**
     * Shows the account protocol dialog. The callback passed in reloads the original URL with
     * cleared history. The params are not read.
     */
    public final void showProtocolDialog(JSONObject params) {
        AccountProtocolDialog dialog = AccountProtocolDialog.Companion.newInstance(() -> {
            loadUrl(webUrl, true);
        },true);
        dialog.show(getSupportFragmentManager(),"protocol");
    }

    /**
     * Each entry of params.list becomes one analytics event. Its eventId, its optional eventValue
     * and its properties list of {"property","value"} pairs become string params. A missing list
     * sends nothing.
     */
    public final void reportUmengEvents(JSONObject params) {
        if(params==null){
            return;
        }
        JSONObject data = params.optJSONObject("data");
        JSONArray list = params.optJSONArray("list");
        // Without a list there is nothing to send. The "data" object is read but does not affect
        // the events.
        if(list==null){
            return;
        }
        for(int i=0;i<list.length();i++){
            JSONObject eventObj = list.optJSONObject(i);
            String eventId = eventObj.optString("eventId");
            Integer eventValue = null;
            // eventValue stays null when the key is missing, so the builder gets no value, not 0.
            if(eventObj.has("eventValue")){
                eventValue = eventObj.optInt("eventValue");
            }
            Map<String,String> eventParams = new HashMap<>();
            // With several properties that share a name, the last value wins, because they go into
            // a HashMap.
            if(eventObj.has("properties")){
                JSONArray properties = eventObj.optJSONArray("properties");
                for(int j=0;j<properties.length();j++){
                    JSONObject property = properties.optJSONObject(j);
                    String propertyName = property.optString("property");
                    String value = property.optString("value");
                    eventParams.put(propertyName,value);
                }
            }
            Analytics.EventBuilder builder = Analytics.newEvent();
            builder.setEventId(eventId);
            builder.setValue(eventValue);
            builder.putAllParams(eventParams);
            builder.send();
        }
    }

    /**
     * Adds device, network, user and build fields to each item of data.list and sends each item to
     * the log SDK. Nothing is sent unless biEnabled is true.
     */
    public void reportBiStatistic(JSONObject json) {
        if(!biEnabled){
            return;
        }
        try {
            // getJSONObject and getJSONArray throw when a key is missing. The catch below stops
            // the whole batch, and any item that fails halfway also stops the ones after it.
            JSONObject data = json.getJSONObject("data");
            JSONArray jsonArray = data.getJSONArray("list");
            // Each item is changed in place. Its own fields with the same names, such as uid or
            // env, are overwritten.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = (JSONObject) jsonArray.get(i);
                o.put("timestamp", "" + System.currentTimeMillis());
                o.put("device", "Android");
                o.put("ip", Utils.getIPAddress(true));
                o.put("channel", ICYApplication.getChannel());
                String env = ConfigManager.getEnv();
                //将env 转换成大数据需要的
                if ("outertest".equals(env)) {
                    env = "test";
                } else if ("release".equals(env)) {
                    env = "product";
                } else if ("apitest".equals(env)) {
                    env = "dev";
                }
                // Uses the signed-in user's id when a user object exists, and otherwise
                // ICYApplication.getUserId().
                String uid = ICYApplication.getUser() != null ? String.valueOf(ICYApplication.getUser().userId) : ICYApplication.getUserId();
                o.put("uid", uid);
                o.put("env", env);
                o.put("version", ICYApplication.getVersion());
                CYZSLogSDK.getInstance().weblog(o.toString(),env);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the title bar when "hidden" is 0 or missing, and hides it for any other number. The
     * params are expected to be valid JSON, which dispatchJsMessage has already built.
     */
    public final void toggleNavibar(String type) {

        JSONObject param = JsonUtils.parseJsonObject(type);
        int hide = param.optInt("hidden");
        if (hide == 0) {
            navibar.setVisibility(View.VISIBLE);
        } else {
            navibar.setVisibility(View.GONE);
        }
    }

    /**
     * Applies page-chosen bar settings, then shows the bar in style 2. Only keys that are present
     * change the bar, except hasRightButton2, which is reset on every call.
     */
    public final void setupNavibar(JSONObject json) {
        if (json != null) {

            // An empty title is ignored, so the page cannot blank the title through this call.
            if (json.has("title") && !TextUtils.isEmpty(json.optString("title"))) {
                navibar.setTitle(json.optString("title"));
            }
            if (json.has("rightButtonStyle")) {
                navibar.setRightStyle(json.optInt("rightButtonStyle"));
            }

            // The presence of the key, not its value, sets hasRightButton2. The key is read later
            // by the VIP_SERVER_NOTICE handler.
            if (json.has("rightButton2Style")) {
                navibar.setRight2Style(json.optInt("rightButton2Style"));
                hasRightButton2 = true;
            } else {
                hasRightButton2 = false;
            }
            if (json.has("leftButtonStyle")) {
                navibar.setLeftStyle(json.optInt("leftButtonStyle"));
            }
            navibar.setStyle(2);
            navibar.setVisibility(View.VISIBLE);
        }
        // This check also runs when json is null. The back view stays visible only when no refresh
        // is pending and the second right button uses style 11.
        if(needNavibarRefresh|| navibar.getRight2Style()!= 11){
            navibar.hideBackView();
        }
    }

    /**
     * Besides result 0 to the page, a share event is logged when the share params named a
     * shareSource. The map holds mediaId when present and is null otherwise.
     */
    @Override
    public void shareWxSucceed() {
        super.shareWxSucceed();
        callbackShareResult(0);

        if(shareParams != null && shareParams.has("shareSource")){
            Map<String, String> map = null;
            if(shareParams.has("mediaId")){
                map = new HashMap<>();
                map.put("mediaId", shareParams.optString("mediaId"));
            }
            EventLogger.log(shareParams.optString("shareSource"), "", "share", "", map);
        }

    }

    /**
     * Reports result 1 to the page's callback. No event is logged on failure.
     */
    @Override
    public void shareWxFailed() {
        super.shareWxFailed();
        callbackShareResult(1);
    }

    /**
     * Only one dialog at a time: a second request while one is open is ignored. shareInfo is built
     * first if it does not exist yet.
     */
    @Override
    public void showShareDialog(ShareObject shareObject) {
        if (shareInfo == null) {
            //获取分享的内容信息
            prepareShareInfo();
        }
        // Stays non-null until willDismiss clears it, which lets prepareShareInfo update the open
        // dialog.
        if (shareDialogFragment == null) {
            shareDialogFragment = ShareDialogMediaFragment.Companion.newInstance(shareInfo, this.getString(R.string.share_title));
            (shareDialogFragment).show(this.getSupportFragmentManager(), "share");
        }
    }

    /**
     * Clearing the reference lets the next share request create a new dialog.
     */
    @Override
    public void willDismiss(DialogFragment dialogFragment) {
        super.willDismiss(dialogFragment);
        shareDialogFragment = null;
    }

    /**
     * Methods the page calls as window.cyzsNative.*. They run off the main thread, so they only
     * set a field or post a Message to handler.
     */
    public class JsBridge {

        /**
         * Both hooks store the page's answer for the GO_BACK message posted 100 ms after goBack.
         * "false" cancels that step.
         */
        @JavascriptInterface
        public void goBackJSCallBack(String fromJs) {
            leaveCallback = fromJs;
        }

        @JavascriptInterface
        public void leaveJSCallBack(String fromJs) {
            leaveCallback = fromJs;
        }


        /**
         * The general page entry point. The JSON is posted as INVOKE_JS and handled on the main
         * thread by dispatchJsMessage.
         */
        @JavascriptInterface
        public void invoke(String data) {
            Message message = handler.obtainMessage(INVOKE_JS);
            message.obj = data;
            handler.sendMessage(message);
        }

        /**
         * Share params from the page. They are posted so shareParams and shareInfo are only
         * changed on the main thread.
         */
        @JavascriptInterface
        public void shareJSCallBack(String shareInfo) {
            Message message = handler.obtainMessage(SHARE_FROM_JS);
            message.obj = shareInfo;
            handler.sendMessage(message);
        }

        // 接收页面的HTML，用于提取分享图片
        @JavascriptInterface
        public void print(String shareInfo) {
            // The page HTML sent back by printPage's script. It is posted for image extraction on
            // the main thread.
            Message message = handler.obtainMessage(PRINT_PAGE);
            message.obj = shareInfo;
            handler.sendMessage(message);
        }
    }
}
