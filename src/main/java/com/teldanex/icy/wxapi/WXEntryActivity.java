/*
 * Receives callbacks from the WeChat Open SDK: onCreate hands the launching intent to
 * WeChatManager.handleIntent with this activity as handler, and the SDK then calls onReq or
 * onResp. A request from WeChat opens the main screen, or NewsAgentActivity with the extInfo text
 * as a link extra when the message carries one. Login, share and mini program results become
 * WeChatManager callbacks, chosen by errCode and by the response class. onResp always finishes the
 * activity, and the activity keeps no state of its own.
 */
package com.teldanex.icy.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.MainActivity;
import com.teldanex.icy.ui.NewsAgentActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.media.WeChatManager;
import app.media.Logger2;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler{

    /*微信启动*/
    public final void openMainActivity(){
        // Index 0 is the same argument that handleShowMessage passes when no link is available.
        MainActivity.launch(this, 0);
        finish();
    }

    /**
     * 微信呼起
     */
    public final void handleShowMessage(ShowMessageFromWX.Req rf){
        WXMediaMessage msg = rf.message;
        // The cast assumes any media object is a WXAppExtendObject; a null media object passes the
        // cast and takes the fallback below.
        WXAppExtendObject appdata = (WXAppExtendObject)msg.mediaObject;

        // A missing object or an empty or null extInfo means there is no link to show, so the main
        // screen opens instead.
        if (appdata == null || TextUtils.isEmpty(appdata.extInfo)) {
            MainActivity.launch(this, 0);
            finish();
            return;
        }

        Intent intent = new Intent(this, NewsAgentActivity.class);
        // extInfo is forwarded as is, with no parsing here.
        intent.putExtra("extra_link", appdata.extInfo);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.log("---> WXEntryActivity onCreate");
        // Passing this as the handler makes the SDK call back into onReq or onResp below.
        WeChatManager.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger2.log("---> WXEntryActivity onReq " + baseReq.getType());
        // Request types other than these two are only logged.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                openMainActivity();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                handleShowMessage((ShowMessageFromWX.Req) baseReq);
                break;
        }
    }

    /**
     * 微信登录，分享回调
     */
    @Override
    public void onResp(BaseResp baseResp) {
        Logger2.log("---> WXEntryActivity onResp " + baseResp.errCode);

        // Login, share and mini program results are told apart by the class of the response.
        // Error codes not listed here send no callback.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //处理回调
                if (baseResp instanceof SendAuth.Resp) {
                    final SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    // The one-time code and the state value sent with the login request are handed
                    // to WeChatManager unchanged.
                    WeChatManager.getInstance().onAuthCode(resp.code, resp.state);
                } else if (baseResp instanceof WXLaunchMiniProgram.Resp) {
                    Logger2.log("---> WXEntryActivity onResp " + ((WXLaunchMiniProgram.Resp) baseResp).extMsg);
                } else {
                    // Any other successful response class is counted as a completed share.
                    WeChatManager.getInstance().onShareSuccess();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (baseResp instanceof SendAuth.Resp) {
                    WeChatManager.getInstance().onAuthFailed("授权取消");
                } else {
                    WeChatManager.getInstance().onShareFailed("分享取消");
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (baseResp instanceof SendAuth.Resp) {
                    WeChatManager.getInstance().onAuthFailed("授权失败");
                } else {
                    WeChatManager.getInstance().onShareFailed("授权失败");
                }
                break;
            // A mini program launch result with errCode 19 has its extMsg only logged.
            case 19:
                if (baseResp instanceof WXLaunchMiniProgram.Resp) {
                    final WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
                    String      extraData = launchMiniProResp.extMsg;
                    Logger2.log("---> WXEntryActivity onResp " + extraData);
                }
                break;
        }
        // Runs for every errCode, including ones no case matches, so the activity never stays open
        // after a response.
        finish();
    }

    @Override
    public String getPageName() {
        return "WxEntryActivity";
    }
}
