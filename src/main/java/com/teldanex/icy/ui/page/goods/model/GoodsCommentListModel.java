/*
 * Holds a comment list and a link to more comments, both filled by Gson from the commentList and
 * commentMoreLink keys; the getters return the fields unchanged, null when a key is absent.
 */
package com.teldanex.icy.ui.page.goods.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.goods.model.top.GoodsCommentModel;

import app.core.base.model.BaseModel;

import java.util.List;

/**
 * 评论列表的Model
 */
public class GoodsCommentListModel extends BaseModel {
    @SerializedName("commentList")
    public List<GoodsCommentModel> commentList;

    @SerializedName("commentMoreLink")
    public String commentMoreLink;

    public String getCommentMoreLink() {
        return commentMoreLink;
    }

    public List<GoodsCommentModel> getCommentList() {
        return commentList;
    }

}
