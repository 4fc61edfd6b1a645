/*
 * Content entry that Gson fills from the keys publishTime, contentId, name, description, type,
 * isCollected, images, collectCount and link. Four more fields, tabPosition, selectPosition,
 * showFullContent and showTime, have no @SerializedName and are changed through setters after
 * parsing. isCollected and collectCount also have setters, so a parsed entry can be updated in
 * place once a collect action succeeds, without a reload.
 */
package com.teldanex.icy.ui.page.talent.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

import java.util.List;

public class TalentDetailHomeModel extends BaseModel {
    //发布时间
    @SerializedName("publishTime")
    public int publishTime;

    //内容id
    @SerializedName("contentId")
    public String contentId;

    //内容名称
    @SerializedName("name")
    public String name;

    //内容描述
    @SerializedName("description")
    public String description;

    //类型
    @SerializedName("type")
    public int type;

    //是否收藏
    @SerializedName("isCollected")
    public int isCollected;

    //图片数组
    @SerializedName("images")
    public List<ImageModel> images;

    //收藏数
    @SerializedName("collectCount")
    public int collectCount;

    //跳转链接
    @SerializedName("link")
    public String link;


    //Tab位置
    public int tabPosition;
    /**
     * Starts at 0 and changes only through setSelectPosition; nothing in this class reads it.
     */
    public int selectPosition;


    /**
     * The booleans start as false, so an entry shows neither full content nor time until a caller
     * sets them.
     */
    public boolean showFullContent;


    public boolean showTime;

    public boolean isShowFullContent() {
        return showFullContent;
    }

    public void setShowFullContent(boolean showFullContent) {
        this.showFullContent = showFullContent;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /**
     * The collected state is an int flag, not a boolean; this setter overwrites the value that
     * came from the payload.
     */
    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }


    /**
     * Overwrites the parsed count as is, with no range check, so the caller must give the final
     * number.
     */
    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }


    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public int getPublishTime() {
        return publishTime;
    }


    public String getContentId() {
        return contentId;
    }


    public String getName() {
        return name;
    }


    public String getDescription() {
        return description;
    }


    public int getType() {
        return type;
    }


    public int getIsCollected() {
        return isCollected;
    }


    public List<ImageModel> getImages() {
        return images;
    }


    public int getCollectCount() {
        return collectCount;
    }


    public String getLink() {
        return link;
    }
}
