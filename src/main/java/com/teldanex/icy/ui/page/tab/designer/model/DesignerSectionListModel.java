/*
 * Groups three sections of one response: a comment list module, a designer list module and several
 * media list modules. Each getter returns its field as Gson left it, so any section missing from
 * the JSON comes back null.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import java.util.List;

public class DesignerSectionListModel extends BaseModel {
    @SerializedName("commentList")
    public DesignerCommentListModel commentList;

    @SerializedName("designerList")
    public DesignerListModel designerList;

    @SerializedName("mediaList")
    public List<DesignerMediaListModel> mediaList;

    public DesignerCommentListModel getCommentList() {
        return commentList;
    }

    public DesignerListModel getDesignerList() {
        return designerList;
    }

    public List<DesignerMediaListModel> getMediaList() {
        return mediaList;
    }
}
