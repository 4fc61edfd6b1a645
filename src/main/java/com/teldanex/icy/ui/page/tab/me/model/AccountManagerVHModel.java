/*
 * Row model for the account-manager entry that MeAdapterModel adds as the last row of the list,
 * tagged with ACCOUNT_BIND_VH. It holds support contact text and two binding flags copied from
 * OwnPageModel, plus two links.
 */
package com.teldanex.icy.ui.page.tab.me.model;

import app.core.base.model.BaseModel;

public class AccountManagerVHModel extends BaseModel {
    public String supportPhone;
    public String supportTime;
    /**
     * Binding flags are kept as the integers the page model supplies, not as booleans.
     */
    public int isBindPhone;
    public int isBindWeChat;
    /**
     * MeAdapterModel sets this to a built-in app deep link, while brandLink comes from the server
     * model.
     */
    public String accountManagerLink;
    public String brandLink;

    public String getAccountManagerLink() {
        return accountManagerLink;
    }

    public String getBrandLink() {
        return brandLink;
    }

    public int getIsBindPhone() {
        return isBindPhone;
    }

    public int getIsBindWeChat() {
        return isBindWeChat;
    }

    public String getSupportPhone() {
        return supportPhone;
    }

    public String getSupportTime() {
        return supportTime;
    }

    public void setAccountManagerLink(String accountManagerLink) {
        this.accountManagerLink = accountManagerLink;
    }

    public void setBrandLink(String brandLink) {
        this.brandLink = brandLink;
    }

    public void setIsBindPhone(int isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public void setIsBindWeChat(int isBindWeChat) {
        this.isBindWeChat = isBindWeChat;
    }

    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    public void setSupportTime(String supportTime) {
        this.supportTime = supportTime;
    }
}
