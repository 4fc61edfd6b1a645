/*
 * Maps a person or brand profile from JSON through Gson and shows it as list item type 6.
 * GoodsInfoModel uses this class for both its ownerInfo and brandInfo fields. It holds the user
 * id, name, avatar and avatar link, nationality, design style, link, co-branding text, a list of
 * GoodsModel items and a background image. moduleTitle has no @SerializedName, so Gson reads it
 * under its own name, and setModuleTitle can overwrite it.
 */
package com.teldanex.icy.ui.page.goods.model.top;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import app.core.base.model.BaseModel;

import java.util.List;

public class GoodsOwnerInfoModel extends BaseModel {

    @SerializedName("userId")
    public int userId;
    @SerializedName("username")
    public String username;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nationality")
    public String nationality;
    @SerializedName("designStyle")
    public String designStyle;
    @SerializedName("link")
    public String link;

    @SerializedName("avatarLink")
    public String avatarLink;

    @SerializedName("coBranding")
    public String coBranding;

    @SerializedName("goodsList")
    public List<GoodsModel> goodsList;


    @SerializedName("bgImage")
    public ImageModel bgImage;

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNationality() {
        return nationality;
    }

    public String getLink() {
        return link;
    }

    public List<GoodsModel> getGoodsList() {
        return goodsList;
    }

    @Override
    public int getItemType() {
        // Type 6 sets owner rows apart from the other detail-page rows, such as comments (5) and
        // goods info (1).
        return 6;
    }

    public String getDesignStyle() {
        return designStyle;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public String getCoBranding() {
        return coBranding;
    }

    public String getAvatarLink() {
        return avatarLink;
    }

    public ImageModel getBgImage() {
        // Never returns null. When bgImage is null, each call returns a new empty ImageModel, and
        // changes to it are not stored because the field stays null.
        return bgImage == null ? new ImageModel() : bgImage;
    }

    /**
     * Declared after the methods that use it. It is the only field here with a setter.
     */
    public String moduleTitle; // 模块标题
}
