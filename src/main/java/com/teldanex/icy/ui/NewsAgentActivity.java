/*
 * Relays a link received in the extra_link string extra. If the app's task can be brought forward,
 * the link is routed at once; otherwise LaunchActivity is started and the link is parked in
 * ICYApplication.startUrl for later. Either way, this screen finishes itself in onCreate.
 */
package com.teldanex.icy.ui;

import android.content.Intent;
import android.os.Bundle;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.LaunchActivity;

import app.core.ActivityStack;
import app.media.DeepLinkRouter;
import app.media.LoginHelper;

/**
 * 打开传入链接对应的页面；应用未运行时先启动应用。
 **/
public class NewsAgentActivity extends BaseActivity {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes every activity result on to LoginHelper as well.
        LoginHelper.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public String getPageName() {
        return "NewsAgentActivity";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String string = getIntent().getStringExtra("extra_link");
        if (ActivityStack.getInstance().bringAppToFront(this)) {
            DeepLinkRouter.openUri(string, this);
        } else {
            Intent intent = new Intent(this, LaunchActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            // Setting this right after startActivity is still in time, because startActivity only
            // queues the launch, so LaunchActivity cannot run before this onCreate returns.
            ICYApplication.startUrl = string;
        }
        finish();
    }
}
