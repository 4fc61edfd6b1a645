/*
 * First row of the page, holding the user and VIP info taken from OwnPageModel. It does not
 * override getItemType, so MeAdapterModel sets its type to USER_INFO through setItemType.
 */
package com.teldanex.icy.ui.page.tab.me.model;

import com.teldanex.icy.ui.page.tab.me.model.gson_model.UserInfoModel;
import com.teldanex.icy.ui.page.tab.me.model.gson_model.VipModel;

import app.core.base.model.BaseModel;

public class VipVHModel extends BaseModel {
    public VipModel vipInfo;
    public UserInfoModel userInfo;

    public UserInfoModel getUserInfo() {
        return userInfo;
    }

    public VipModel getVipInfo() {
        return vipInfo;
    }

    public void setUserInfo(UserInfoModel userInfo) {
        this.userInfo = userInfo;
    }

    public void setVipInfo(VipModel vipInfo) {
        this.vipInfo = vipInfo;
    }
}
