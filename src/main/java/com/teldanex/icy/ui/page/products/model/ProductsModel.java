/*
 * Top-level products page data read by Gson: an optional banner, the product list and share info,
 * each taken from its JSON key.
 */
package com.teldanex.icy.ui.page.products.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.model.ShareInfo;

import app.core.base.model.BaseModel;

import java.util.List;

public class ProductsModel extends BaseModel {

    @SerializedName("banner")
    public ProductBannerModel banner;
    @SerializedName("list")
    public List<ProductModel> list;
    @SerializedName("shareInfo")
    public ShareInfo shareInfo;

    public ProductBannerModel getBanner() {
        return this.banner;
    }

    public List<ProductModel> getList() {
        // No default list here, so this is null when the "list" key is absent.
        return this.list;
    }

    public ShareInfo getShareInfo() {
        return this.shareInfo;
    }
}
