/*
 * Trampoline screen: reads the "link" string extra from its launch intent, closes itself, then
 * hands that link to DeepLinkRouter, with itself as context, to open the target page.
 */
package com.teldanex.icy.ui.page;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.teldanex.icy.BaseActivity;

import app.media.DeepLinkRouter;

public class PushMessageAgentActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String link = getIntent().getStringExtra("link");
        //打开目标页面
        finish();

        DeepLinkRouter.openUri(link,this);
    }

    @Override
    public String getPageName() {
        return "PushMessageAgentActivity";
    }
}
