/*
 * Receives WeChat payment results: onCreate passes the launching intent to
 * WeChatManager.handleIntent with this activity as handler, and onResp turns a pay response into a
 * WeChatManager.onPaySuccess call before finishing.
 */
package com.teldanex.icy.wxapi;

import android.os.Bundle;

import com.teldanex.icy.BaseActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.media.WeChatManager;
import app.media.Logger2;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.log("---> WXPayEntryActivity onCreate");
        WeChatManager.getInstance().handleIntent(getIntent(), this);
    }

    /**
     * Requests from WeChat are ignored on this screen.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        Logger2.log("onPayFinish, errCode = " + baseResp.errCode);

        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any nonzero errCode, cancel included, counts as failure; onPaySuccess is called for
            // both outcomes, and its flag tells them apart.
            if (baseResp.errCode != 0) {
                WeChatManager.getInstance().onPaySuccess(false, "支付失败！");
            } else {
                WeChatManager.getInstance().onPaySuccess(true, "支付成功！");
            }
        }
        finish();
    }

    @Override
    public String getPageName() {
        return "WXPayEntryActivity";
    }
}
