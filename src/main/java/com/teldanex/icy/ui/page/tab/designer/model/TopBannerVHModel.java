package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import java.util.List;

/**
 * Banner module at the top of a page (module types 100 and 110): the images of its carousel and
 * whether it keeps the page margins.
 */
public class TopBannerVHModel extends FashionModule {
    @SerializedName("hasMargin")
    public boolean hasMargin;

    @SerializedName("list")
    public List<ImageModel> list;
}
