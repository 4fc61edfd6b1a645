/*
 * Profile record that Gson fills from avatar, username, jobs, height, weight, topBanner,
 * shareInfo, isFollowed, identityIcon and the "tabs" array of TalentDetailTabModel. talentId,
 * tabPosition and preImagePath have no @SerializedName and have setters, so callers can attach
 * them to a parsed instance. setTabs and setIsFollowed let a caller replace the tab list or the
 * follow flag in place after parsing.
 */
package com.teldanex.icy.ui.page.talent.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.model.ShareInfo;

import app.core.base.model.BaseModel;

import java.util.List;

public class TalentDetailNewModel extends BaseModel {

    //达人id
    public String talentId;

    //头像
    @SerializedName("avatar")
    public String avatar;
    //名称
    @SerializedName("username")
    public String username;
    //职位
    @SerializedName("jobs")
    public String jobs;
    //身高
    @SerializedName("height")
    public String height;
    //体重
    @SerializedName("weight")
    public String weight;
    //banner图
    @SerializedName("topBanner")
    public ImageModel topBanner;
    //分享
    @SerializedName("shareInfo")
    public ShareInfo shareInfo;
    //是否已关注
    @SerializedName("isFollowed")
    public int isFollowed;
    //身份icon
    @SerializedName("identityIcon")
    public ImageModel identityIcon;

    ///Tab数组
    @SerializedName("tabs")
    public List<TalentDetailTabModel> tabs;


    ///Tab点击位置
    public int tabPosition;
    //预加载的封面图
    public String preImagePath;

    /**
     * Returns the stored list reference, so changes the caller makes to it show up in this model.
     */
    public List<TalentDetailTabModel> getTabs() {
        return tabs;
    }

    /**
     * Stores the given reference directly; passing null clears the tabs.
     */
    public void setTabs(List<TalentDetailTabModel> tabs) {
        this.tabs = tabs;
    }

    public String getTalentId() {
        return talentId;
    }

    public void setTalentId(String talentId) {
        this.talentId = talentId;
    }

    public String getAvatar() {
        return avatar;
    }


    public String getUsername() {
        return username;
    }


    public String getJobs() {
        return jobs;
    }


    /**
     * Height and weight are kept as strings, so they are returned exactly as the payload sent
     * them, with no number parsing.
     */
    public String getHeight() {
        return height;
    }


    public String getWeight() {
        return weight;
    }


    /**
     * Returns the field mapped from the key "topBanner", so the getter and field names differ.
     */
    public ImageModel getBanner() {
        return topBanner;
    }


    public ShareInfo getShareInfo() {
        return shareInfo;
    }


    public int getIsFollowed() {
        return isFollowed;
    }

    /**
     * The follow state is an int flag; this overwrites the parsed value so the screen can show a
     * follow change without reloading.
     */
    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public ImageModel getIdentityIcon() {
        return identityIcon;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public String getPreImagePath() {
        return preImagePath;
    }

    public void setPreImagePath(String preImagePath) {
        this.preImagePath = preImagePath;
    }
}
