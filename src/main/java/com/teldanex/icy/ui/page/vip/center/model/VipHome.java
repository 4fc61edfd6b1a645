/*
 * Holds the VIP center home response read from JSON, then flattens it into dataList, the ordered
 * rows a recycler adapter shows. convert builds a header from vip and userInfo, then adds the
 * privileges group with a divider, a points title and the points group, the box image, the
 * benefits group, a divider before each advert and, on refresh, a footer. Each row is tagged with
 * an item or adapter type. Sections with empty lists or a null box image are left out, and convert
 * only appends, so dataList keeps whatever earlier calls added.
 */
package com.teldanex.icy.ui.page.vip.center.model;

import android.content.ContextWrapper;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.base.recyclerview.divider.DividerInfo;
import com.teldanex.icy.ui.page.media.model.LinkModel;
import com.teldanex.icy.ui.page.tab.me.model.gson_model.UserInfoModel;
import com.teldanex.icy.ui.page.tab.me.model.gson_model.VipModel;
import com.teldanex.icy.ui.page.vip.point.model.PointM;
import com.teldanex.icy.ui.page.vip.point.model.PointTitleM;

import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class VipHome extends BaseModel {
    @SerializedName("advs")
    public List<Advertise> advs = new ArrayList();
    @SerializedName("benefits")
    public ItemList<VipBenefits> benefits;
    @SerializedName("boxImage")
    public ImageModel boxImage;
    /**
     * Starts empty and is filled by convert, which appends rows to it in display order.
     */
    public List<ListItem> dataList = new ArrayList();
    @SerializedName("pointExchangeList")
    public ItemList<PointM> pointExchangeList;
    @SerializedName("privilegeLink")
    public String privilegeLink;
    @SerializedName("privileges")
    public ItemList<VipPrivilege> privileges;
    @SerializedName("userInfo")
    public UserInfoModel userInfo;
    @SerializedName("vip")
    public VipModel vip;
    @SerializedName("waitBackCount")
    public int waitBackCount;

    /**
     * One advert, an image with a list of links, which convert turns into a row of type 3.
     */
    public static final class Advertise extends BaseModel {
        @SerializedName("image")
        public ImageModel image;
        @SerializedName("links")
        public List<? extends LinkModel> links = new ArrayList();

        public final ImageModel getImage() {
            return this.image;
        }

        /**
         * Casts the wildcard list to List<LinkModel>; the cast is unchecked, so element types are
         * not verified here.
         */
        public final List<LinkModel> getLinks() {
            return (List<LinkModel>) this.links;
        }

        public final void setImage(ImageModel imageModel) {
            this.image = imageModel;
        }

        public final void setLinks(List<? extends LinkModel> list) {
            Intrinsics.checkParameterIsNotNull(list, "<set-?>");
            this.links = list;
        }
    }

    /**
     * One VIP privilege; its constructor sets the four strings to empty rather than null.
     */
    public static final class VipPrivilege extends BaseModel {
        @SerializedName("birthdayLink")
        public String birthdayLink;
        @SerializedName("link")
        public String link;
        @SerializedName("name")
        public String name;
        @SerializedName("status")
        public int status;
        @SerializedName("type")
        public int type;
        @SerializedName("value")
        public String value;

        public VipPrivilege() {
            this.name = "";
            this.value = "";
            this.link = "";
            this.birthdayLink = "";
        }

        public final String getBirthdayLink() {
            return this.birthdayLink;
        }

        public final String getLink() {
            return this.link;
        }

        public final String getName() {
            return this.name;
        }

        public final int getStatus() {
            return this.status;
        }

        public final int getType() {
            return this.type;
        }

        public final String getValue() {
            return this.value;
        }

        public final void setBirthdayLink(String birthdayLink) {
            this.birthdayLink = birthdayLink;
        }

        public final void setLink(String link) {
            this.link = link;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setStatus(int status) {
            this.status = status;
        }

        public final void setType(int type) {
            this.type = type;
        }

        public final void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * convert calls isEmpty on these three groups, so they start as empty lists rather than null.
     */
    public VipHome() {
        this.privileges = new ItemList<>();
        this.privilegeLink = "";
        this.benefits = new ItemList<>();
        this.pointExchangeList = new ItemList<>();
    }

    /**
     * Appends rows to dataList in a fixed order; refresh only decides the footer. For example,
     * with two privileges, no points, no box image, one benefit, two adverts and refresh true, it
     * adds nine rows: header, privileges, divider, benefits, divider, advert, divider, advert,
     * footer.
     */
    public final void convert(boolean refresh) {
        ContextWrapper contextWrapper;
        Resources resources;
        UserInfoModel userInfoModel = this.userInfo;
        VipModel vipModel = this.vip;
        // Each value taken from vip or userInfo falls back when that model is null: null for the
        // avatar, tips and links, 0 for the level, 0.0 for points and 1 for isShow.
        BaseModel header = new VipHeaderModel(this.vip, userInfoModel != null ? userInfoModel.getAvatar() : null, vipModel != null ? vipModel.getLevel() : 0, vipModel != null ? vipModel.getTips() : null, vipModel != null ? vipModel.getPoint() : 0.0d, vipModel != null ? vipModel.getPointDetailLink() : null, userInfoModel != null ? userInfoModel.getAvatarLink() : null, this.userInfo, vipModel != null ? vipModel.getIsShow() : 1);
        header.itemType = 1;
        this.dataList.add(header);
        if (!this.privileges.isEmpty()) {
            this.privileges.setAdapterType(2);
            this.privileges.setLink(this.privilegeLink);
            ItemList<VipPrivilege> itemList = this.privileges;
            VipModel levelVip = this.vip;
            // The level becomes null, not 0, when vip is null, which the boxed Integer field
            // allows.
            itemList.setVipLevel(levelVip != null ? Integer.valueOf(levelVip.getLevel()) : null);
            this.dataList.add(this.privileges);
            // A colored divider separates the privileges group from what follows; it is added only
            // together with that group.
            DividerInfo divider = new DividerInfo(0.0f, 0.0f, 0.0f, 0.0f, ContextCompat.getColor(ICYApplication.baseContext, R.color.color_00db), 10.0f, -1);
            divider.itemType = 6;
            this.dataList.add(divider);
        }
        if (!this.pointExchangeList.isEmpty()) {
            PointTitleM pointTitleM = new PointTitleM();
            pointTitleM.itemType = 1907261059;
            // Padding falls back to 0 when the application context or its resources are null.
            pointTitleM.setPaddingTop(((contextWrapper = ICYApplication.baseContext) == null || (resources = contextWrapper.getResources()) == null) ? 0.0f : resources.getDimension(R.dimen.dimen_01b9));
            pointTitleM.setPaddingBottom(((contextWrapper = ICYApplication.baseContext) == null || (resources = contextWrapper.getResources()) == null) ? 0.0f : resources.getDimension(R.dimen.dimen_0112));
            this.dataList.add(pointTitleM);
            int pointIndex = 0;
            // Tags each point item with the row type used inside the points group; pointIndex is
            // only counted so the loop fails on int overflow and is read nowhere else.
            for (PointM pointM : this.pointExchangeList) {
                int nextPointIndex = pointIndex + 1;
                if (pointIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                pointM.itemType = 1907261058;
                pointIndex = nextPointIndex;
            }
            // The points go in as one grouped row, right after their title row, not as separate
            // rows.
            this.pointExchangeList.setAdapterType(8);
            this.dataList.add(this.pointExchangeList);
        }
        ImageModel imageModel = this.boxImage;
        if (imageModel != null) {
            // waitBackCount is copied onto the box image row as its count.
            imageModel.itemType = 7;
            imageModel.setCount(this.waitBackCount);
            this.dataList.add(imageModel);
        }
        if (!this.benefits.isEmpty()) {
            this.benefits.setAdapterType(4);
            this.dataList.add(this.benefits);
        }
        int index = 0;
        // Elements are cast to Advertise; each advert adds two rows, a divider and then the advert
        // itself.
        for (Object item : this.advs) {
            int nextIndex = index + 1;
            if (index >= 0) {
                Advertise advertise = (Advertise) item;
                // The first advert gets a larger gap above it
                DividerInfo divider = new DividerInfo(0.0f, 0.0f, 0.0f, 0.0f, -1, index == 0 ? 24.0f : 15.0f, -1);
                divider.itemType = 6;
                this.dataList.add(divider);
                advertise.itemType = 3;
                this.dataList.add(advertise);
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // dataList always holds the header by now, so refresh alone decides whether the footer is added.
        if (refresh && (!this.dataList.isEmpty())) {
            // A bare BaseModel tagged type 5 serves as the footer row.
            BaseModel footer = new BaseModel();
            footer.itemType = 5;
            this.dataList.add(footer);
        }
    }

    public final List<Advertise> getAdvs() {
        return this.advs;
    }

    public final ItemList<VipBenefits> getBenefits() {
        return this.benefits;
    }

    public final ImageModel getBoxImage() {
        return this.boxImage;
    }

    public final List<ListItem> getDataList() {
        return this.dataList;
    }

    public final ItemList<PointM> getPointExchangeList() {
        return this.pointExchangeList;
    }

    public final String getPrivilegeLink() {
        return this.privilegeLink;
    }

    public final ItemList<VipPrivilege> getPrivileges() {
        return this.privileges;
    }

    public final UserInfoModel getUserInfo() {
        return this.userInfo;
    }

    public final VipModel getVip() {
        return this.vip;
    }

    public final int getWaitBackCount() {
        return this.waitBackCount;
    }

    /**
     * Like the other list setters, rejects null by throwing, which keeps convert's isEmpty checks
     * and loops from meeting a null list.
     */
    public final void setAdvs(List<Advertise> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.advs = list;
    }

    public final void setBenefits(ItemList<VipBenefits> itemList) {
        Intrinsics.checkParameterIsNotNull(itemList, "<set-?>");
        this.benefits = itemList;
    }

    public final void setBoxImage(ImageModel imageModel) {
        this.boxImage = imageModel;
    }

    /**
     * Replacing dataList drops the rows built so far; later convert calls append to the new list.
     */
    public final void setDataList(List<ListItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.dataList = list;
    }

    public final void setPointExchangeList(ItemList<PointM> itemList) {
        Intrinsics.checkParameterIsNotNull(itemList, "<set-?>");
        this.pointExchangeList = itemList;
    }

    public final void setPrivilegeLink(String privilegeLink) {
        this.privilegeLink = privilegeLink;
    }

    public final void setPrivileges(ItemList<VipPrivilege> itemList) {
        Intrinsics.checkParameterIsNotNull(itemList, "<set-?>");
        this.privileges = itemList;
    }

    public final void setUserInfo(UserInfoModel userInfoModel) {
        this.userInfo = userInfoModel;
    }

    public final void setVip(VipModel vipModel) {
        this.vip = vipModel;
    }

    public final void setWaitBackCount(int waitBackCount) {
        this.waitBackCount = waitBackCount;
    }
}
