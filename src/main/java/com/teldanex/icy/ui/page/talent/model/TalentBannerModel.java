/*
 * Plain data holder that Gson fills from the keys avatar, username, jobs, backgroundImage and
 * identityIcon. Each getter returns its field exactly as it was deserialized. getItemType reports
 * the fixed type 1 to the list code that consumes BaseModel items.
 */
package com.teldanex.icy.ui.page.talent.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

public class TalentBannerModel extends BaseModel {
    @SerializedName("avatar")
    public String avatar;//头像
    @SerializedName("username")
    public String username;//用户名
    @SerializedName("jobs")
    public String jobs;
    @SerializedName("backgroundImage")
    public ImageModel backgroundImage;//背景图片
    @SerializedName("identityIcon")
    public ImageModel identityIcon;//身份图标

    /**
     * Returns 1 whatever the field values are, so every banner instance gets the same item type.
     */
    @Override
    public int getItemType() {
        return 1;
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

    public ImageModel getBackgroundImage() {
        return backgroundImage;
    }

    public ImageModel getIdentityIcon() {
        return identityIcon;
    }

}
