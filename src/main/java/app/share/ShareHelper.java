/*
 * Normalizes a ShareObject, then dispatches it by platform number to one of these: a share dialog,
 * two WeChatManager share scenes, the clipboard, saving to the album, or WeiboShareUtils. The
 * caller's object is changed in place: an empty title or link is filled in, and on platforms 1 and
 * 2 the card bitmap is dropped after an image share. The method must run on the main thread,
 * because the save handler is created there.
 */
package app.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.model.ShareObject;
import com.teldanex.icy.util.UIUtils;

import app.media.MediaFileUtils;
import app.media.WeChatManager;
import app.media.WeiboShareUtils;

/**
 * 分享助手
 */

public class ShareHelper {

    @SuppressLint("HandlerLeak")
    @MainThread
    public static void share(final Activity act, final ShareObject shareObject) {
        // A null object, or an activity that is not a BaseActivity, ends the call with no
        // feedback, since the later branches pass the BaseActivity.
        if (shareObject == null) {
            return;
        }
        final BaseActivity shareActivity = act instanceof BaseActivity ? ((BaseActivity) act) : null;
        if (shareActivity == null) {
            return;
        }
        // With no title, the content moves up: an empty title with content New arrivals becomes
        // title New arrivals with empty content.
        if (TextUtils.isEmpty(shareObject.getTitle())) {
            shareObject.setTitle(shareObject.getContent());
            shareObject.setContent("");
        }
        // Makes sure the link is never empty, which the clipboard branch relies on when it trims
        // the link.
        if (TextUtils.isEmpty(shareObject.getShareLink())) {
            /* 空链接时使用应用宝地址 */
            shareObject.setShareLink("http://a.app.qq.com/o/simple.jsp?pkgname=com.example.app");
        }
        // Platform values outside 0 to 5 match no case, so nothing is shared.
        switch (shareObject.getPlatform()) {
            case 0:
                shareActivity.showShareDialog(shareObject);
                break;
            // Platforms 1 and 2 differ in the scene value they pass, 0 or 1. The web link call for
            // platform 1 also passes the object's path.
            case 1:
                if (shareObject.getCardBitmap() != null) {
                    WeChatManager.getInstance().shareImage("",
                            "",
                            0,
                            shareActivity,
                            shareObject.getCardBitmap(),
                            false);
                    // The bitmap is cleared after sending, so sharing the same object again on 1
                    // or 2 goes to the web link call instead.
                    shareObject.setCardBitmap(null);
                } else {
                    WeChatManager.getInstance().shareWebLink(shareObject.getShareLink(),
                            shareObject.getTitle(),
                            shareObject.getContent(),
                            shareObject.getImageUrl(),
                            shareObject.getPath(),
                            0,
                            shareActivity);
                }
                break;
            case 2:
                if (shareObject.getCardBitmap() != null) {
                    WeChatManager.getInstance().shareImage("",
                            "",
                            1,
                            shareActivity,
                            shareObject.getCardBitmap(),
                            false);
                    shareObject.setCardBitmap(null);
                } else {
                    WeChatManager.getInstance().shareWebLinkSimple(shareObject.getShareLink(),
                            shareObject.getTitle(),
                            shareObject.getContent(),
                            shareObject.getImageUrl(),
                            1,
                            shareActivity);
                }
                break;
            case 3: //链接
                // The link is trimmed before it is copied. The toast appears only when the
                // clipboard service is returned.
                ClipboardManager cmb = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    cmb.setText(shareObject.getShareLink().trim());
                    UIUtils.showToast("复制成功");
                }
                break;
            case 4: //保存到相册
                // Without a card bitmap, nothing is saved and no toast is shown.
                if (shareObject.getCardBitmap() != null) {
                    MediaFileUtils.saveBitmapWithPermission(act, shareObject.getCardBitmap(), new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            // Code 1 shows the success toast and code 2 the failure toast; any
                            // other code is ignored.
                            switch (msg.what) {
                                case 1:
                                    UIUtils.showToast(shareActivity.getString(R.string.share_fragment_save_to_album_succeed));
                                    break;
                                case 2:
                                    UIUtils.showToast(shareActivity.getString(R.string.share_fragment_save_to_album_failed));
                                    break;
                            }

                        }
                    }, false);
                }
                break;
            // Unlike platforms 1 and 2, this passes the card bitmap on and leaves it on the
            // object.
            case 5: //新浪微博
                WeiboShareUtils.Companion.getOrCreate().shareToWeibo(
                        shareActivity,
                        shareObject.getShareLink(),
                        shareObject.getContent(),
                        shareObject.getTitle(),
                        shareObject.getImageUrl(),
                        shareObject.getCardBitmap());
                break;
        }
    }
}
