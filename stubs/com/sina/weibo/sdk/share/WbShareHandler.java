// Stand-in for the Weibo SDK's WbShareHandler (com.sina.weibo.sdk:core). There is no Weibo client
// here: registering does nothing, a share is only recorded (lastMessage: the request the app handed
// over, for tests to read), and a result intent never reports a share.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    public WbShareHandler(Activity activity) {
    }

    public boolean registerApp() {
        return false;
    }

    public static WeiboMultiMessage lastMessage;

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        lastMessage = message;
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
    }
}
