/*
 * One entry with a content id, an image, a single link and a list of LinkModel links. All are read
 * through public fields as Gson fills them.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.media.model.LinkModel;

import app.core.base.model.BaseModel;

import java.util.List;

public class LinkListModel extends BaseModel {

    @SerializedName("contentId")
    public long contentId;

    @SerializedName("image")
    public ImageModel image;

    @SerializedName("link")
    public String link;

    @SerializedName("links")
    public List<LinkModel> links;
}
