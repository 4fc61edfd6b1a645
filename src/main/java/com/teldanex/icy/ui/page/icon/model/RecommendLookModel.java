/*
 * Gson model for an opinion-leader look. It holds a main image, an avatar with its link, an
 * identity icon, a username, an intro text and a link. It is Serializable, so it can be placed in
 * a Bundle or Intent.
 */
package com.teldanex.icy.ui.page.icon.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

import java.io.Serializable;

/**
 * 意见领袖的Model
 */
public class RecommendLookModel extends BaseModel implements Serializable {

    @SerializedName("image")
    public ImageModel image;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("avatarLink")
    public String avatarLink;
    @SerializedName("identityIcon")
    public ImageModel identityIcon;
    @SerializedName("username")
    public String username;
    @SerializedName("introduce")
    public String introduce;
    @SerializedName("link")
    public String link;

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarLink() {
        return avatarLink;
    }

    public ImageModel getIdentityIcon() {
        return identityIcon;
    }

    public ImageModel getImage() {
        return image;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLink() {
        return link;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public int getItemType() {
        // 5 is the same view type that IconDetailRecyclerAdapter builds as RecommendLookHolder and
        // lays out two to a row.
        return 5;
    }
}
