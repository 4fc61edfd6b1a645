/*
 * Handles top navigation bar clicks by opening screens. Chat first checks that a real, initialised
 * user is present and otherwise opens login. Notifications open only for talent users. Cart always
 * opens, back forwards to the activity, and share and more do nothing.
 */
package com.teldanex.icy.ui.page.navibar;

import android.app.Activity;
import android.content.Context;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.ui.page.cart.CartActivity;
import com.teldanex.icy.ui.page.chat.ContactSellerChatActivity;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.notify.NotifyCenterActivity;

import app.navibar.NavibarViewListener;

/**
 * 默认的顶部导航栏点击事件回调
 */
public class DefaultNavibarViewListener implements NavibarViewListener {

    public Context context;

    public DefaultNavibarViewListener(Context context) {
        this.context = context;
    }

    @Override
    public void onChatClick() {
        // A null user, an anonymous flag of 1, or missing user init data each count as not logged
        // in.
        if(ICYApplication.getUser() == null ||ICYApplication.getUser().isAnonymousUser==1||ICYApplication.getUserInit()==null){//未登陆
            LoginActivity.start(context, true, false);
        }else{
            ICYApplication.ServerState=0;
            ContactSellerChatActivity.launch(context, 0, "", "0");
        }
    }

    @Override
    public void onNotifyClick() {
        if(ICYApplication.getUserInfo().isTalent()==1){
            ICYApplication.CHOOSE_COUNT=0;
            NotifyCenterActivity.Companion.launch(context, 4);
        }
    }

    @Override
    public void onShareClick() {

    }

    @Override
    public void onMoreClick() {

    }

    /**
     * The context must be an Activity, or the cast throws.
     */
    @Override
    public void onBackClick() {
        ((Activity)context).onBackPressed();
    }

    @Override
    public void onCartClick() {
        CartActivity.Companion.launch(context);
    }
}
