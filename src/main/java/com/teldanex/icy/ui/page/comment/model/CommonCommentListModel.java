/*
 * Holds a list of designer comments that Gson reads from the "list" key of a JSON response.
 */
package com.teldanex.icy.ui.page.comment.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerCommentModel;

import app.core.base.model.BaseModel;

import java.util.List;

/**
 * 通用的评论列表数据模型
 */
public class CommonCommentListModel extends BaseModel {
    @SerializedName("list")
    public List<DesignerCommentModel> list;

    /**
     * Returns null when the response had no "list" key, because Gson leaves absent fields unset.
     */
    public List<DesignerCommentModel> getList() {
        return list;
    }
}
