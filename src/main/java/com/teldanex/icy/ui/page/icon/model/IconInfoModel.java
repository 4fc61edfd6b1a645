/*
 * Item detail model that adds a list of goods and share info to the fields inherited from
 * IconModel. Both are read from the "goods" and "shareInfo" JSON keys and can also be replaced
 * through the setters.
 */
package com.teldanex.icy.ui.page.icon.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.model.ShareInfo;
import com.teldanex.icy.ui.page.tab.icon.model.IconModel;
import com.teldanex.icy.ui.page.talent.goods.model.TalentGoodsModel;

import java.util.List;

/**
 * 单品详情
 */
public class IconInfoModel extends IconModel{

    @SerializedName("goods")
    public List<TalentGoodsModel> goods;
    @SerializedName("shareInfo")
    public ShareInfo shareInfo;

    public List<TalentGoodsModel> getGoods() {
        return goods;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setGoods(List<TalentGoodsModel> goods) {
        this.goods = goods;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }
}
