/*
 * Detail payload that Gson fills with a TalentBannerModel under "banner", a view count, share info
 * and a list of DesignerProductGoods under "list". Its getters return these fields as
 * deserialized, with no copying and no defaults.
 */
package com.teldanex.icy.ui.page.talent.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.model.ShareInfo;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;

import app.core.base.model.BaseModel;

import java.util.List;

public class TalentDetailModel extends BaseModel {
    //banner
    @SerializedName("banner")
    public TalentBannerModel banner;

    /**
     * As a primitive int this stays 0 when the payload has no lookCount key, so 0 can mean either
     * missing or truly zero.
     */
    @SerializedName("lookCount")
    public int lookCount;

    @SerializedName("shareInfo")
    public ShareInfo shareInfo;

    //单品数组
    @SerializedName("list")
    public List<DesignerProductGoods> list;


    public TalentBannerModel getBanner() {
        return banner;
    }

    public List<DesignerProductGoods> getList() {
        return list;
    }

    public int getLookCount() {
        return lookCount;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }
}
