/*
 * Server init configuration cached on the device as JSON under "user_init". saveToLoacl writes the
 * whole object with a lenient Gson, and also writes the two upload values under their own keys.
 * getUserInitFromLocal reads the JSON back and, on success, pushes imageBaseURL into ConfigManager
 * and AppStorage.shareBaseUrl. clearLocalUserInit removes only the cached JSON.
 */
package com.teldanex.icy.ui.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.StartupImage;

import app.core.AppStorage;
import app.media.ConfigManager;
import app.core.base.model.BaseModel;

import java.util.List;

public class UserInit extends BaseModel {

    @SerializedName("QBoxUploadUrl")
    public String QBoxUploadUrl;
    @SerializedName("QBoxUploadToken")
    public String QBoxUploadToken;
    @SerializedName("imageBaseURL")
    public String imageBaseURL;
    /**
     * Gson builds the object through the implicit no-arg constructor, so field initializers stay
     * in effect for absent keys.
     */
    @SerializedName("buttonTextColor")
    public String buttonTextColor = "#ffffff"; //字体颜色设置
    /**
     * Stored as a byte, so the value must fit in -128 to 127.
     */
    @SerializedName("inReserveActivity")
    public byte inReserveActivity = 0;  //预约活动关闭==0; 开启>0
    @SerializedName("reserveActivityLink")
    public String reserveActivityLink = "";
    /**启动图*/
    @SerializedName("startupImage")
    public List<StartupImage> startupImage;
    @SerializedName("locationTab")
    public int locationTab;//地点筛选功能是否开启 0不开启，1开启
    @SerializedName("pushAlertDay")
    public int pushAlertDay;// 推送天数 为0关闭推送，大于1开启推送
    @SerializedName("icyService")
    public String icyService;// iCY微信

    @SerializedName("cartLink")
    public String cartLink;// 购物车的Link
    @SerializedName("sophixSwitcher")
    public int sophixSwitcher; // 是否开启 Hotfix功能 1:开启
    @SerializedName("profileLink")
    public String profileLink;// 个人中心底部条Link
    /**
     * Nested FashionTab object, null when the reply has no fashionTab key.
     */
    @SerializedName("fashionTab")
    public FashionTab fashionTab;

    /**
     * The "config_qiniu_base_url" and "config_qiniu_upload_token" keys written by saveToLoacl stay
     * behind.
     */
    public static void clearLocalUserInit() {
        AppStorage.getInstance().remove("user_init");
    }

    public static UserInit getUserInitFromLocal() {
        String userInitJson = AppStorage.getInstance().getString("user_init");
        // A missing or empty stored string returns null without touching ConfigManager.
        if (!TextUtils.isEmpty(userInitJson)) {
            Gson gson = new GsonBuilder().setLenient().create();
            UserInit userInit = null;
            try {
                userInit = gson.fromJson(userInitJson, UserInit.class);
            } catch (JsonSyntaxException e) {
                // A malformed stored string is only logged; userInit stays null and is returned as
                // null.
                e.printStackTrace();
            }
            if (userInit != null){
                // The assignment has to come first, because shareBaseUrl is read back through
                // ConfigManager.getImageBaseUrl() and so gets whatever that getter gives for the
                // value just assigned.
                ConfigManager.imageBaseUrl = userInit.getImageBaseURL();
                AppStorage.shareBaseUrl = ConfigManager.getImageBaseUrl();
            }
            return userInit;
        }
        return null;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getCartLink() {
        return cartLink;
    }

    public FashionTab getFashionTab() {
        return fashionTab;
    }

    public String getIcyService() {
        return icyService;
    }

    public String getImageBaseURL() {
        return imageBaseURL;
    }

    public byte getInReserveActivity() {
        return inReserveActivity;
    }

    public int getLocationTab() {
        return locationTab;
    }

    public String getProfileLink() {
        return profileLink;
    }

    public int getPushAlertDay() {
        return pushAlertDay;
    }

    public String getQBoxUploadToken() {
        return QBoxUploadToken;
    }

    public String getQBoxUploadUrl() {
        return QBoxUploadUrl;
    }

    public String getReserveActivityLink() {
        return reserveActivityLink;
    }

    public int getSophixSwitcher() {
        return sophixSwitcher;
    }

    public List<StartupImage> getStartupImage() {
        return startupImage;
    }

    public void saveToLoacl() {
        Gson gson = new GsonBuilder().setLenient().create();
        // Serializes every field, including the upload token and startup images, so
        // getUserInitFromLocal restores the same state.
        String userInit = gson.toJson(this);
        AppStorage.getInstance().putString("user_init", userInit);
        // the QiNiu upload address and token QiNiuController reads
        AppStorage.getInstance().putString("config_qiniu_base_url", QBoxUploadUrl);
        AppStorage.getInstance().putString("config_qiniu_upload_token", QBoxUploadToken);
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public void setCartLink(String cartLink) {
        this.cartLink = cartLink;
    }

    public void setIcyService(String icyService) {
        this.icyService = icyService;
    }

    public void setImageBaseURL(String imageBaseURL) {
        this.imageBaseURL = imageBaseURL;
    }

    public void setProfileLink(String profileLink) {
        this.profileLink = profileLink;
    }

    public void setStartupImage(List<StartupImage> startupImage) {
        this.startupImage = startupImage;
    }

}
