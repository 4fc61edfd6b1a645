/*
 * Wraps the WeChat open SDK for sharing, login, payment and mini-program launch behind one
 * process-wide instance. register creates the IWXAPI and a main-thread handler. The share methods
 * send on the application's thread pool and report REQ_START and REQ_END to that handler, which
 * shows or hides the loading dialog on the weakly held activity and shows a toast when sending
 * failed. Login stores an AuthCallback until onAuthCode or onAuthFailed delivers a result and
 * clears it. register must run before isWeChatInstalled, pay, shareWebLink or shareImage, since
 * those use api or handler without a null check.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.order.model.WeixinPayInfoModel;
import com.teldanex.icy.util.UIUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yourdream.common.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

public class WeChatManager {

    /**
     * Created eagerly, so the null check in getInstance matters only if this public field is set
     * to null.
     */
    public static WeChatManager instance = new WeChatManager();

    public static WeChatManager getInstance() {
        if (instance == null) {
            instance = new WeChatManager();
        }
        return instance;
    }


    /**
     * Null until register; loginWeChat and handleIntent register on demand when it is null.
     */
    public IWXAPI api;
    /**
     * Held weakly so a pending result does not keep a finished activity alive; each share, image
     * or pay call replaces it, so results reach the activity of the latest call.
     */
    public WeakReference<BaseActivity> activityRef;
    /**
     * Main-looper handler created in register; background share tasks post REQ_START and REQ_END
     * to it.
     */
    public Handler handler;
    /**
     * Pending login listener; it is cleared after the first result, so later deliveries are
     * ignored.
     */
    public AuthCallback callback;

    public interface AuthCallback {
        void onCodeReceived(String code);

        void onFailed(String error);
    }

    public final boolean isWeChatInstalled() {
        return api.isWXAppInstalled();
    }

    public void register(ICYApplication application) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        Logger2.log("微信 regToWx iwxapi = " + api + ", APPID = YOUR_WECHAT_APP_ID");
        // The handler keeps only a weak reference to this manager, so messages that arrive after
        // the manager is collected are dropped.
        handler = new ShareHandler(Looper.getMainLooper(), this);
    }

    public static class ShareHandler extends Handler {
        public final WeakReference<WeChatManager> shareRef;

        public ShareHandler(Looper mainLooper, WeChatManager mShareManager) {
            super(mainLooper);
            shareRef = new WeakReference<>(mShareManager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WeChatManager shareManager = shareRef.get();
            if (shareManager == null) {
                return;
            }
            switch (msg.what) {
                case REQ_START:
                    // The dialog is touched only while the activity still exists and is not
                    // finishing.
                    if (shareManager.activityRef != null && shareManager.activityRef.get() != null && !shareManager.activityRef.get().isFinishing()) {
                        shareManager.activityRef.get().showLoadingDialog();
                    }
                    break;
                case REQ_END:
                    // A missing or false result counts as a failure; the send methods return false
                    // only when WeChat is not installed, which is why the toast says so.
                    boolean isSendSucceed = msg.obj != null && (Boolean) msg.obj;
                    if (!isSendSucceed) {
                        UIUtils.showToast("您没有安装微信~");
                    }
                    if (shareManager.activityRef != null && shareManager.activityRef.get() != null && !shareManager.activityRef.get().isFinishing()) {
                        shareManager.activityRef.get().dismissLoadingDialog();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Message codes for ShareHandler: REQ_START shows the loading dialog, REQ_END hides it and
     * carries the Boolean send result in obj.
     */
    public static final int REQ_START = 1;
    public static final int REQ_END = 2;

    /**
     * Appends the current time in milliseconds to the type, so "webpage" gives "webpage" followed
     * by the millis; a null type gives the millis alone.
     */
    public final String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    public void onShareSuccess() {
        // If the activity has been collected, nothing happens, not even the toast.
        if (activityRef != null && activityRef.get() != null) {
            UIUtils.showToastResource(R.string.share_success);
            activityRef.get().shareWxSucceed();
        }
    }

    public void onShareFailed(String errorMsg) {
        if (activityRef != null && activityRef.get() != null) {
            UIUtils.showToast(errorMsg);
            activityRef.get().shareWxFailed();
        }
    }

    /**
     * 分享webUrl链接到微信
     *
     * @param webUrl      链接地址
     * @param scene       微信场景数值
     * @param activity    载体
     */
    public void shareWebLinkSimple(final String webUrl, final String title,
                                   final String description, final String imageUrl, final int scene, BaseActivity activity) {
        // Passing an empty path makes shareWebLink take the web-page route instead of a mini
        // program.
        shareWebLink(webUrl, title, description, imageUrl, "", scene, activity);
    }

    /**
     * 分享webUrl链接到微信
     *
     * @param webUrl      链接地址
     * @param path        小程序页面路径，为空时按网页分享
     * @param scene       微信场景数值
     * @param activity    载体
     */
    public void shareWebLink(final String webUrl, final String title,
                             final String description, final String imageUrl, final String path, final int scene, BaseActivity activity) {
        Logger2.log(String.format("发送微信请求 webUrl = %1$s, title = %2$s, desc = %3$s, picAddress = %4$s, scene = %5$s",
                webUrl, title, description, imageUrl, scene));
        // Set before the background task starts, so the handler's dialog and any later share
        // result reach this activity.
        this.activityRef = new WeakReference<>(activity);
        // Thumbnail loading and the SDK call run off the main thread; only the handler messages
        // touch the UI.
        ICYApplication.threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean isSucceed;
                // REQ_START is sent before the thumbnail is loaded, so the dialog is visible for
                // the whole send.
                handler.sendEmptyMessage(REQ_START);
                // A non-empty path selects a mini-program card, which sendMiniProgram always sends
                // to a chat; the scene argument is not passed there.
                if (TextUtils.isEmpty(path)) {
                    isSucceed = sendWebLink(webUrl, title, description, imageUrl, scene);
                } else {
                    isSucceed = sendMiniProgram(webUrl, title, description, imageUrl, path);
                }
                // obtainMessage boxes the boolean into msg.obj, which ShareHandler reads back as a
                // Boolean.
                handler.sendMessage(handler.obtainMessage(REQ_END, isSucceed));
            }
        });
    }

    /**
     * 调用微信分享发送文本
     *
     * @param webUrl      分享链接
     * @param title       标题
     * @param description 描述
     * @param imageUrl    缩略图地址
     * @param scene       分享场景类型
     */
    public final boolean sendWebLink(final String webUrl, String title,
                                final String description, final String imageUrl, final int scene) {

        // Returning false makes the REQ_END handling show the not-installed toast.
        if (!isWeChatInstalled()) {
            return false;
        }

        Logger2.log("微信 START iwxapi = "
                + api
                + ", sendWebLink webUrl = "
                + webUrl
                + ", title = "
                + title
                + ", desc = "
                + description
                + ", picAddress = "
                + imageUrl
        );

        //初始化
        WXWebpageObject localWXWebpageObject = new WXWebpageObject();

        //分享到朋友圈
        if (scene == SendMessageToWX.Req.WXSceneTimeline) {
            // A source tag is appended to the link, and it differs between timeline and chat
            // shares.
            localWXWebpageObject.webpageUrl = UrlUtils.appendQueryParam(webUrl, "f=share-wxtimeline");
        } else {
            //分享到微信
            localWXWebpageObject.webpageUrl = UrlUtils.appendQueryParam(webUrl, "f=share-weixin");
        }

        WXMediaMessage localWXMediaMessage = new WXMediaMessage(
                localWXWebpageObject);
        // An empty title falls back to the app name; the title is then truncated to 256 and the
        // description to 512.
        title = TextUtils.isEmpty(title) ? UIUtils
                .getResString(R.string.app_name) : title;
        localWXMediaMessage.title = StringUtils.truncate(title,
                256);
        localWXMediaMessage.description = StringUtils.truncate(description, 512);

        //加载缩略图
        Bitmap b = BitmapUtils.loadBitmap(UIUtils.resolveWebpUrl(imageUrl, 400));
        localWXMediaMessage
                .setThumbImage(b != null ? b : BitmapUtils
                        .decodeResource(R.drawable.app_logo));


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = localWXMediaMessage;
        req.scene = scene;
        api.sendReq(req);

        Logger2.log("微信 END iwxapi = "
                + api
                + ", sendWebLink webUrl = "
                + webUrl
                + ", title = "
                + title
                + ", desc = "
                + description
                + ", picAddress = " + imageUrl);
        // True means the request was handed to WeChat, not that the user finished the share.
        return true;
    }

    public final boolean sendMiniProgram(final String webpageUrl, final String title,
                                    final String description, final String imageUrl, final String path) {

        if (!isWeChatInstalled()) {
            return false;
        }

        //小程序初始化
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageUrl;
        // Always the release build of the mini program.
        miniProgramObj.miniprogramType = getMiniProgramType();
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObj.path = path;
        miniProgramObj.withShareTicket = true;

        //使用Mini Program对象
        WXMediaMessage localWXMediaMessage = new WXMediaMessage(miniProgramObj);
        localWXMediaMessage.title = title;
        localWXMediaMessage.description = description;

        // Falls back to the default share logo when the scaled load returns null, so bitmap is
        // never null below.
        Bitmap bitmap = BitmapUtils.loadScaledBitmap(UIUtils.resolveWebpUrl(imageUrl, 600), 500, 400);
        //加载缩略图
        if (bitmap == null) {
            bitmap = BitmapUtils.decodeResource(R.drawable.default_share_logo);
        }
        // 2L << 18 is 524,288 bytes (512 KiB); a larger thumbnail is re-encoded as JPEG until it
        // is at most 128 KB.
        if (bitmap.getByteCount() > 2L << 18) {
            bitmap = BitmapCompressor.compressToSize(bitmap, 128);
        }
        localWXMediaMessage.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = localWXMediaMessage;
        // Mini-program cards always go to a chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        //向微信发送请求
        api.sendReq(req);
        // Recycled only after sendReq, once the message has been built from it.
        bitmap.recycle();

        return true;
    }

    public final int getMiniProgramType() {
        return WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
    }

    /**
     * 分享微信图片
     */
    public void shareImage(final String title,
                           final String desc, final int scene, BaseActivity activity, final Bitmap sendBitmap, final boolean isSendText) {

        this.activityRef = new WeakReference<>(activity);

        ICYApplication.threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean isSendSucceed = sendImage(Bitmap.createBitmap
                        (sendBitmap), title, desc, scene, isSendText);

                // No REQ_START is sent for images, so no dialog appears, but REQ_END still
                // dismisses any shown dialog and shows a toast on failure.
                handler.sendMessage(handler
                        .obtainMessage(REQ_END, isSendSucceed));
            }
        });

    }

    public final boolean sendImage(Bitmap sendBitmap, String title, String desc, int scene, boolean isSendText) {

        if (!isWeChatInstalled()) {
            return false;
        }

        Logger2.log("微信 START iwxapi = "
                + api
                + ", title = "
                + title
                + ", desc = "
                + desc);

        WXImageObject localWXImageObject = new WXImageObject(sendBitmap);
        WXMediaMessage localWXMediaMessage = new WXMediaMessage(
                localWXImageObject);

        String shareTitle = TextUtils.isEmpty(title) ? UIUtils
                .getResString(R.string.app_name)
                : title;

        // Timeline title: desc alone, or desc followed by the share title in brackets when
        // isSendText, e.g. desc "Sale" and title "Shop" give "Sale[Shop]"; an empty desc keeps the
        // share title. Other scenes use the share title.
        if (scene == SendMessageToWX.Req.WXSceneTimeline) {
            if (TextUtils.isEmpty(desc)) {
                localWXMediaMessage.title = shareTitle;
            } else {
                if (isSendText) {
                    localWXMediaMessage.title = desc + "[" + shareTitle + "]";
                } else {
                    localWXMediaMessage.title = desc;
                }
            }
        } else {
            localWXMediaMessage.title = shareTitle;
        }

        // The timeline keeps desc as the description; other scenes swap them, putting the title
        // text into the description and a non-empty desc into the title.
        if (scene == SendMessageToWX.Req.WXSceneTimeline) {
            localWXMediaMessage.description = StringUtils
                    .truncate(desc, 512);
            localWXMediaMessage.title = StringUtils.truncate(
                    localWXMediaMessage.title, 256);
        } else {
            localWXMediaMessage.description = StringUtils
                    .truncate(localWXMediaMessage.title, 512);
            localWXMediaMessage.title = StringUtils.truncate(
                    TextUtils.isEmpty(desc) ? localWXMediaMessage.title : desc, 256);
        }

        // A null result makes the code below fall back to the app logo.
        Bitmap bitmap = scaleThumbnail(sendBitmap);

        //加载缩略图
        if (bitmap != null) {
            localWXMediaMessage.setThumbImage(bitmap);
        } else {
            localWXMediaMessage.setThumbImage(BitmapUtils
                    .decodeResource(R.drawable.app_logo));
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = localWXMediaMessage;
        req.scene = scene;
        api.sendReq(req);

        return true;
    }

    /**
     * Fits the bitmap inside 400x400 with its aspect ratio kept, using integer division: 1200x800
     * gives 400x266, and a square gives 400x400. The result is then passed to compressBitmap with
     * 32.
     */
    public Bitmap scaleThumbnail(Bitmap bitmap) {
        int w = 400, h = 400;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            h = bitmap.getHeight() * 400 / bitmap.getWidth();
        } else {
            w = bitmap.getWidth() * 400 / bitmap.getHeight();
        }
        return BitmapUtils.compressBitmap(Bitmap.createScaledBitmap(
                bitmap, w, h, true),
                32);
    }


    public static class BitmapCompressor {
        public static Bitmap compressToSize(Bitmap src, int maxSize) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Encodes at quality 100 first, then retries at 90, 80 and so on while the size in
            // whole KB (integer division) exceeds maxSize; e.g. 130 KB at 100 and 120 KB at 90
            // stops after one retry with maxSize 128.
            src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int option = 90;
            // 逐步降低质量，直到不超过 maxSize KB
            while (baos.toByteArray().length / 1024 > maxSize) {
                baos.reset();
                src.compress(Bitmap.CompressFormat.JPEG, option, baos);

                option -= 10;
            }
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            // Decodes the final bytes into a new Bitmap; the source bitmap is left as it is.
            return BitmapFactory.decodeStream(bais, null, null);
        }
    }


    /**
     * 启动小程序
     *
     * @param userName 小程序的id
     * @param path     跳转的页面
     * @param params   小程序参数
     */
    public boolean launchMiniProgram(Context context, String userName, String path, Map<String, Object> params) {
        // Creates its own IWXAPI for the given context, so this call does not depend on register.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        req.userName = userName;
        // Builds the path plus "?" and key=value pairs joined by "&", unencoded and in map
        // iteration order; e.g. path "pages/a" with {id=5} gives "pages/a?id=5", and an empty map
        // leaves the path unchanged.
        StringBuilder stringBuilder = new StringBuilder(path);
        stringBuilder.append(params.size() > 0 ? "?" : "");
        Set<String> keys = params.keySet();
        boolean first = true;
        for (String key : keys) {
            if (!first) {
                stringBuilder.append("&");
            }
            first = false;
            stringBuilder.append(key)
                    .append("=")
                    .append(params.get(key));
        }
        req.path = stringBuilder.toString();
        req.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
        // Returns true once the request is sent, whatever the outcome.
        return true;
    }


    /**
     * 发起微信支付请求
     */
    public void pay(BaseActivity bindMobileActivity, WeixinPayInfoModel weixinPayInfoModel) {

        if (!isWeChatInstalled()) {

            UIUtils.showToast("您没有安装微信~");

            return;

        }

        // Set only after the install check, so a not-installed attempt leaves the earlier activity
        // as the target.
        this.activityRef = new WeakReference<>(bindMobileActivity);
        // A null model sends nothing and gives no feedback; the request goes through an API
        // created with the order's own appId, not the shared one.
        if (weixinPayInfoModel != null) {
            PayReq req = new PayReq();
            req.appId = weixinPayInfoModel.getAppId();
            req.partnerId = weixinPayInfoModel.getPartnerId();
            req.prepayId = weixinPayInfoModel.getPrepayId();
            req.nonceStr = weixinPayInfoModel.getNonceStr();
            req.timeStamp = weixinPayInfoModel.getTimeStamp();
            req.packageValue = weixinPayInfoModel.getSpackage();
            req.sign = weixinPayInfoModel.getSign();
            WXAPIFactory
                    .createWXAPI(bindMobileActivity,
                            weixinPayInfoModel.getAppId())
                    .sendReq(req);
        }
    }

    public void onPaySuccess(boolean success, String errMsg) {
        if (activityRef != null && activityRef.get() != null) {
            // The result reaches only the activity from the latest share or pay call, and only
            // while it still exists.
            activityRef.get().payWxSuccessd(success, errMsg);
        }
    }

    public void loginWeChat(AuthCallback callback) {
        if (api == null) {
            register(ICYApplication.baseContext);
        }
        if (!isWeChatInstalled()) {
            UIUtils.showToast("您没有安装微信或微信版本过低~");
            return;
        }

        // The callback is stored only after the install check, so when WeChat is missing the user
        // sees a toast but onFailed is never called.
        this.callback = callback;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The same state is checked in onAuthCode; a response carrying any other state is ignored
        // and leaves the callback pending.
        req.state = "wechat_auth_state";
        if (api == null) {
            register(ICYApplication.baseContext);
        }
        api.sendReq(req);
    }

    public void onAuthCode(String code, String state) {
        if (state.equals("wechat_auth_state")) {
            if (callback != null) {
                callback.onCodeReceived(code);
                callback = null;
            }
        }
    }

    /**
     * Unlike onAuthCode, there is no state check, so any failure reaches the pending callback.
     */
    public void onAuthFailed(String error) {
        if (callback != null) {
            callback.onFailed(error);
            callback = null;
        }
    }

    /**
     * 处理回调页面的意图
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler eventHandler) {
        // Registers on demand so that an intent arriving before any other call can still be
        // handled.
        if (api == null) {
            register(ICYApplication.baseContext);
        }
        api.handleIntent(intent, eventHandler);
    }
}
