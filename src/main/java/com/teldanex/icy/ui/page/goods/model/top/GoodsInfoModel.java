/*
 * Holds the detail data of one goods item and shows it as list item type 1. Gson fills it from
 * JSON through the no-argument constructor, so initializers such as isShowAddCart = true, badge =
 * 0 and the empty lists stay in place when a key is missing. To pass it between Android
 * components, the Parcel constructor and writeToParcel copy a subset of fields in one fixed order,
 * and the two must stay in step. Badge display is handed to static helpers on GoodsModel.
 */
package com.teldanex.icy.ui.page.goods.model.top;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.model.ShareInfo;
import com.teldanex.icy.ui.page.goods.model.bottom.GoodsExtraCollocationModel;
import com.teldanex.icy.ui.page.media.model.VideoModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.ActivityLabelModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import app.core.base.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsInfoModel extends BaseModel implements Parcelable {

    @SerializedName("isShowAddCart")
    public boolean isShowAddCart = true;//显示添加购物车按钮

    @SerializedName("goodsId")
    public String goodsId;

    /**
     * Stored as float, but getPrice returns it widened to double, while getVipPrice returns
     * vipPrice as float.
     */
    @SerializedName("price")
    public float price;

    @SerializedName("showPrice")
    public String showPrice;

    @SerializedName("vipPrice")
    public float vipPrice;

    @SerializedName("vipLevel")
    public int vipLevel;

    @SerializedName("originalPrice")
    public double originalPrice;

    @SerializedName("image")
    public String image;

    @SerializedName("soldInOuter")
    public int soldInOuter;

    @SerializedName("isSoldOut")
    public boolean isSoldOut;

    @SerializedName("futureGoods")
    public boolean futureGoods;


    @SerializedName("futureDays")
    public int futureDays;//适用期货样式时，距离发货天数

    @SerializedName("futureGoodsShippingTip")
    public String futureGoodsShippingTip;

    @SerializedName("futureColorTips")
    public String futureColorTips;

    @SerializedName("isAllSkuFuture")
    public boolean isAllSkuFuture;

    @SerializedName("name")
    public String name;

    @SerializedName("subName")
    public String subName;

    @SerializedName("isCollected")
    public int isCollected;

    /**
     * Two JSON keys can fill the SKU list. getSku returns sku and falls back to skuList only when
     * sku is null.
     */
    @SerializedName("sku")
    public List<GoodsSKUModel> sku;

    @SerializedName("skuList")
    public List<GoodsSKUModel> skuList;

    /**
     * Starts as an empty list, so a Gson-built instance without "colors" has a non-null list. The
     * Parcel constructor replaces it with whatever createStringArrayList returns.
     */
    @SerializedName("colors")
    public List<String> colors = new ArrayList<>();

    @SerializedName("sizes")
    public List<String> sizes;

    @SerializedName("commentMoreLink")
    public String commentMoreLink;

    @SerializedName("video")
    public VideoModel video;

    @SerializedName("foreshow")
    public int foreshow;

    @SerializedName("foreshowTip")
    public String foreshowTip;

    @SerializedName("foreshowTime")
    public int foreshowTime;

    @SerializedName("hasSetNoticed")
    public int hasSetNoticed;

    @SerializedName("currentColor")
    public String currentColor;

    @SerializedName("internalBuy")
    public int internalBuy;

    @SerializedName("internalAmount")
    public double internalAmount;//内购可购

    @SerializedName("shoppingLink")
    public String shoppingLink;//购物车Link

    @SerializedName("goodsBuyLimit")
    public int goodsBuyLimit;

    @SerializedName("soldOutBtnContent")
    public String soldOutBtnContent;//【加入购物车】按钮文案

    @SerializedName("soldOutBtnToast")
    public String soldOutBtnToast;

    @SerializedName("icyService")
    public String icyService;// 产品卖点服务


    /**
     * badge is a single value that badgeTipVisible reads. badges is a separate list that the
     * parcel code carries through writeList and readList.
     */
    @SerializedName("badge")
    public int badge = 0;//角标类型

    @SerializedName("badges")
    public List<Integer> badges = new ArrayList<>();//角标类型

    @SerializedName("iconTag")
    public int iconTag = 0;

    @SerializedName("isShowVipBadge")
    public boolean isShowVipBadge = true;//是否显示vip角标

    /**
     * photoAlbum and iconImages are never written to a parcel. After unparcelling they hold only
     * the empty lists from these initializers.
     */
    @SerializedName("photoAlbum")
    public List<PhotoAlbum> photoAlbum = new ArrayList<>();

    @SerializedName("iconImages")
    public List<PhotoAlbum> iconImages = new ArrayList<>();


    // 预购商品
    @SerializedName("isReserveGoods")
    public byte isReserveGoods;
    // 图文字符串提示，用于预约当日商品的发货时间
    @SerializedName("reserveShippingTips")
    public String reserveShippingTips;

    @SerializedName("collocationMoreLink")
    public String collocationMoreLink;

    @SerializedName("pricePreview")
    public GoodsPricePreviewModel pricePreview;

    @SerializedName("category")
    public String category;

    @SerializedName("privilegeLink")
    public String privilegeLink;

    @SerializedName("activityLabel")
    public ActivityLabelModel activityLabel;

    @SerializedName("goodsSellRemark")
    public String goodsSellRemark;

    @SerializedName("bargainLink")
    public String bargainLink;


    //协议品牌
    @SerializedName("brand")
    public String brand;

    //是否是第三方供应商
    @SerializedName("isThirdSupplier")
    public boolean isThirdSupplier;

    /**
     * joinReserveActivity, like isReserveGoods and isMediaUser, is a raw byte. It is parcelled
     * as-is, not through the 1/0 conversion used for the boolean fields.
     */
    @SerializedName("joinReserveActivity")
    public byte joinReserveActivity;

    @SerializedName("mediaPrice")
    public float mediaPrice;
    //用户是否是MEDIA用户
    @SerializedName("isMediaUser")
    public byte isMediaUser;


    /**
     * Gson uses this constructor when it is present, and that is why the field initializers above
     * apply to parsed instances.
     */
    public GoodsInfoModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A read added, removed or moved
     * on one side only would shift every later value into the wrong field. Fields this constructor
     * does not read keep their initializer values or Java defaults, such as null or 0.
     */
    public GoodsInfoModel(Parcel in) {
        goodsId = in.readString();
        price = in.readFloat();
        showPrice = in.readString();
        vipPrice = in.readFloat();
        vipLevel = in.readInt();
        originalPrice = in.readDouble();
        image = in.readString();
        soldInOuter = in.readInt();
        // Each boolean comes back from a byte written as 1 or 0, so any nonzero byte counts as
        // true.
        isSoldOut = in.readByte() != 0;
        this.futureGoods = in.readByte() != 0;
        this.isShowAddCart = in.readByte() != 0;
        this.futureDays = in.readInt();
        this.futureGoodsShippingTip = in.readString();
        this.futureColorTips = in.readString();
        this.isAllSkuFuture = in.readByte() != 0;
        name = in.readString();
        subName = in.readString();
        isCollected = in.readInt();
        // When writeTypedList wrote a null list, this returns null. sku and skuList can therefore
        // both be null after unparcelling, and getSku would then return null.
        sku = in.createTypedArrayList(GoodsSKUModel.CREATOR);
        skuList = in.createTypedArrayList(GoodsSKUModel.CREATOR);
        colors = in.createStringArrayList();
        sizes = in.createStringArrayList();
        commentMoreLink = in.readString();
        // The class loader of each nested Parcelable type is passed so the framework can find that
        // class when it rebuilds the object.
        video = in.readParcelable(VideoModel.class.getClassLoader());
        foreshow = in.readInt();
        foreshowTip = in.readString();
        foreshowTime = in.readInt();
        hasSetNoticed = in.readInt();
        currentColor = in.readString();

        internalBuy = in.readInt();
        internalAmount = in.readDouble();
        shoppingLink = in.readString();
        goodsBuyLimit = in.readInt();
        soldOutBtnContent = in.readString();
        soldOutBtnToast = in.readString();
        icyService = in.readString();

        badge = in.readInt();
        // readList appends into the badges list already built by the field initializer rather than
        // replacing it. It pairs with writeList at the same position in writeToParcel.
        in.readList(this.badges, Integer.class.getClassLoader());
        iconTag = in.readInt();

        collocationMoreLink = in.readString();
        pricePreview = in.readParcelable(GoodsPricePreviewModel.class.getClassLoader());
        category = in.readString();
        privilegeLink = in.readString();
        activityLabel = in.readParcelable(ActivityLabelModel.class.getClassLoader());
        goodsSellRemark = in.readString();
        bargainLink = in.readString();
        brand = in.readString();
        isThirdSupplier = in.readByte() != 0;

        isShowVipBadge = in.readByte() != 0;

        // isReserveGoods, joinReserveActivity and isMediaUser are read back as raw bytes with no
        // conversion.
        isReserveGoods = in.readByte();

        joinReserveActivity = in.readByte();
        mediaPrice = in.readFloat();

        isMediaUser = in.readByte();

        // reserveShippingTips comes last on both sides. A new parcelled field must be appended at
        // the same spot in both methods.
        reserveShippingTips = in.readString();
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsId);
        dest.writeFloat(price);
        dest.writeString(showPrice);
        dest.writeFloat(vipPrice);
        dest.writeInt(vipLevel);
        dest.writeDouble(originalPrice);
        dest.writeString(image);
        dest.writeInt(soldInOuter);
        // Each boolean is written as byte 1 or 0, and the constructor decodes it with != 0.
        dest.writeByte((byte) (isSoldOut ? 1 : 0));
        dest.writeByte((byte) (futureGoods ? 1 : 0));
        dest.writeByte((byte) (isShowAddCart ? 1 : 0));
        dest.writeInt(futureDays);
        dest.writeString(futureGoodsShippingTip);
        dest.writeString(futureColorTips);
        dest.writeByte((byte) (isAllSkuFuture ? 1 : 0));
        dest.writeString(name);
        dest.writeString(subName);
        dest.writeInt(isCollected);
        // Each SKU is written through GoodsSKUModel's own parcelling, and the constructor reads it
        // back with GoodsSKUModel.CREATOR.
        dest.writeTypedList(sku);
        dest.writeTypedList(skuList);
        dest.writeStringList(colors);
        dest.writeStringList(sizes);
        dest.writeString(commentMoreLink);
        dest.writeParcelable(video, flags);
        dest.writeInt(foreshow);
        dest.writeString(foreshowTip);
        dest.writeInt(foreshowTime);
        dest.writeInt(hasSetNoticed);
        dest.writeString(currentColor);

        dest.writeInt(internalBuy);
        dest.writeDouble(internalAmount);
        dest.writeString(shoppingLink);
        dest.writeInt(goodsBuyLimit);
        dest.writeString(soldOutBtnContent);
        dest.writeString(soldOutBtnToast);
        dest.writeString(icyService);
        dest.writeInt(badge);
        // writeList writes the Integer values generically. The matching readList supplies a class
        // loader to rebuild them.
        dest.writeList(this.badges);
        dest.writeInt(iconTag);
        dest.writeString(collocationMoreLink);
        dest.writeParcelable(pricePreview, flags);
        dest.writeString(category);
        dest.writeString(privilegeLink);
        dest.writeParcelable(activityLabel, flags);
        dest.writeString(goodsSellRemark);
        dest.writeString(bargainLink);
        dest.writeString(brand);
        dest.writeByte((byte) (isThirdSupplier ? 1 : 0));
        dest.writeByte((byte) (isShowVipBadge ? 1 : 0));
        dest.writeByte(isReserveGoods);
        dest.writeByte(joinReserveActivity);

        dest.writeFloat(mediaPrice);

        dest.writeByte(isMediaUser);

        dest.writeString(reserveShippingTips);
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents include no file descriptors.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances. createFromParcel hands the work to
     * the Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<GoodsInfoModel> CREATOR = new Creator<GoodsInfoModel>() {
        @Override
        public GoodsInfoModel createFromParcel(Parcel in) {
            return new GoodsInfoModel(in);
        }

        @Override
        public GoodsInfoModel[] newArray(int size) {
            return new GoodsInfoModel[size];
        }
    };

    public String getGoodsId() {
        return goodsId;
    }

    /**
     * Widens the float field to double. For example, a price of 99.9f comes back as
     * 99.9000015258789, not exactly 99.9.
     */
    public double getPrice() {
        return price;
    }

    public String getShowPrice() {
        return showPrice;
    }


    public float getVipPrice() {
        return vipPrice;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getImage() {
        return image;
    }

    public boolean isShowAddCart() {
        return isShowAddCart;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getSoldInOuter() {
        return soldInOuter;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public boolean isFutureGoods() {
        return futureGoods;
    }

    public boolean isAllSkuFuture() {
        return isAllSkuFuture;
    }

    public int getFutureDays() {
        return futureDays;
    }

    public String getFutureGoodsShippingTip() {
        return futureGoodsShippingTip;
    }

    public String getFutureColorTips() {
        return futureColorTips;
    }

    public String getSubName() {
        return subName;
    }

    public void setFutureGoodsShippingTip(String futureGoodsShippingTip) {
        this.futureGoodsShippingTip = futureGoodsShippingTip;
    }

    /**
     * icyCollocations, seriesInfo and shareInfo are declared further down and set only by Gson. On
     * an instance rebuilt from a parcel, these getters return null.
     */
    public List<GoodsExtraCollocationModel> getIcyCollocations() {
        return icyCollocations;
    }

    public GoodsSeriesInfoModel getSeriesInfo() {
        return seriesInfo;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getName() {
        return name;
    }

    public int getIsCollected() {
        return isCollected;
    }

    /**
     * Prefers sku and falls back to skuList. If the JSON held only "skuList", or setSku(null) was
     * called, the getter returns skuList.
     */
    public List<GoodsSKUModel> getSku() {
        return sku == null ? skuList : sku;
    }

    public List<String> getColors() {
        return colors;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public List<String> getSizes() {
        return sizes;
    }

    public void setSizes(List<String> sizes) {
        this.sizes = sizes;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSku(List<GoodsSKUModel> sku) {
        this.sku = sku;
    }


    /**
     * The fields from here through specialService are filled only by Gson. The parcel code neither
     * writes nor reads them, so after unparcelling they are null or 0.
     */
    @SerializedName("commentList")
    public List<GoodsCommentModel> commentList;

    @SerializedName("timeLimitDiscount")
    public GoodsTimeLimitDiscount timeLimitDiscount;

    @SerializedName("ownerInfo")
    public GoodsOwnerInfoModel ownerInfo;

    @SerializedName("relatedGoods")
    public List<GoodsRelatedModel> relatedGoods;

    @SerializedName("brandInfo")
    public GoodsOwnerInfoModel brandInfo;

    @SerializedName("brandOrDesignerSwitch")
    public int brandOrDesignerSwitch;

    @SerializedName("icyCollocations")
    public List<GoodsExtraCollocationModel> icyCollocations;

    @SerializedName("seriesInfo")
    public GoodsSeriesInfoModel seriesInfo;

    @SerializedName("shareInfo")
    public ShareInfo shareInfo;

    @SerializedName("promotions")
    public List<GoodsDetailPromotionsModel> promotions;

    @SerializedName("specialService")
    public ImageModel specialService;

    public int getBrandOrDesignerSwitch() {
        return brandOrDesignerSwitch;
    }

    public GoodsOwnerInfoModel getBrandInfo() {
        return brandInfo;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public List<GoodsCommentModel> getCommentList() {
        return commentList;
    }

    public GoodsTimeLimitDiscount getTimeLimitDiscount() {
        return timeLimitDiscount;
    }

    public GoodsOwnerInfoModel getOwnerInfo() {
        return ownerInfo;
    }

    public List<GoodsRelatedModel> getRelatedGoods() {
        return relatedGoods;
    }

    public String getCommentMoreLink() {
        return commentMoreLink;
    }

    /**
     * Joins goodsId and currentColor with "&". For example, goodsId "A1" with currentColor "red"
     * gives "A1&red", and a null currentColor gives "A1&null" through string concatenation.
     */
    public String getCacheVideoKey() {
        return goodsId + "&" + currentColor;
    }

    public int getForeshow() {
        return foreshow;
    }

    public String getForeshowTip() {
        return foreshowTip;
    }

    public int getForeshowTime() {
        return foreshowTime;
    }

    public int getHasSetNoticed() {
        return hasSetNoticed;
    }

    public String getCurrentColor() {
        return currentColor;
    }

    public VideoModel getVideo() {
        return video;
    }

    public void setVideo(VideoModel video) {
        this.video = video;
    }

    public int getInternalBuy() {
        return internalBuy;
    }

    public double getInternalAmount() {
        return internalAmount;
    }

    public String getShoppingLink() {
        return shoppingLink;
    }

    public int getGoodsBuyLimit() {
        return goodsBuyLimit;
    }

    public void setGoodsBuyLimit(int goodsBuyLimit) {
        this.goodsBuyLimit = goodsBuyLimit;
    }

    public String getSoldOutBtnContent() {
        return soldOutBtnContent;
    }

    public String getSoldOutBtnToast() {
        return soldOutBtnToast;
    }

    public List<PhotoAlbum> getPhotoAlbum() {
        return photoAlbum;
    }

    public List<PhotoAlbum> getIconImages() {
        return iconImages;
    }

    public String getIcyService() {
        return icyService;
    }

    public int getBadge() {
        return badge;
    }

    public int getIconTag() {
        return iconTag;
    }

    /**
     * Passes this item's own badge field to GoodsModel.badgeTipsVisible.
     */
    public boolean badgeTipVisible() {
        return GoodsModel.badgeTipsVisible(badge);
    }

    /**
     * The badge parameter hides the badge field, so the result depends only on the value passed
     * in. To describe this item's own badge, pass getBadge().
     */
    public String getBadgeName(Context context, int badge) {
        return GoodsModel.getBadgeSubName(context, badge);
    }

    /**
     * Like getBadgeName, this uses the badge argument, not the field, and passes it to
     * GoodsModel.getBadgeSutTipColor.
     */
    public int getBadgeTipColor(Context context, int badge) {
        return GoodsModel.getBadgeSutTipColor(context, badge);
    }

    public boolean isShowVipBadge() {
        return isShowVipBadge;
    }

    public byte getIsReserveGoods() {
        return isReserveGoods;
    }

    public String getReserveShippingTips() {
        return reserveShippingTips;
    }

    public List<Integer> getBadges() {
        return badges;
    }

    public String getCollocationMoreLink() {
        return collocationMoreLink;
    }

    public GoodsPricePreviewModel getPricePreview() {
        return pricePreview;
    }

    public String getCategory() {
        return category;
    }

    public String getPrivilegeLink() {
        return privilegeLink;
    }

    public ActivityLabelModel getActivityLabel() {
        return activityLabel;
    }

    public String getGoodsSellRemark() {
        return goodsSellRemark;
    }

    public String getBargainLink() {
        return bargainLink;
    }

    public String getBrand() {
        return brand;
    }

    public boolean isThirdSupplier() {
        return isThirdSupplier;
    }

    public void setReserveShippingTips(String reserveShippingTips) {
        this.reserveShippingTips = reserveShippingTips;
    }

    public void setIsReserveGoods(byte isReserveGoods) {
        this.isReserveGoods = isReserveGoods;
    }

    public byte getJoinReserveActivity() {
        return joinReserveActivity;
    }

    public void setJoinReserveActivity(byte joinReserveActivity) {
        this.joinReserveActivity = joinReserveActivity;
    }

    public float getMediaPrice() {
        return mediaPrice;
    }

    public void setMediaPrice(float mediaPrice) {
        this.mediaPrice = mediaPrice;
    }

    public byte getIsMediaUser() {
        return isMediaUser;
    }

    public void setIsMediaUser(byte isMediaUser) {
        this.isMediaUser = isMediaUser;
    }

    public List<GoodsDetailPromotionsModel> getPromotions() {
        return promotions;
    }

    public ImageModel getSpecialService() {
        return specialService;
    }

    /**
     * An ImageModel that also carries a skuFutureTip string from JSON. It is Serializable, and the
     * parcel code of its outer class does not carry it.
     */
    public static class PhotoAlbum extends ImageModel implements Serializable {
        @SerializedName("skuFutureTip")
        public String skuFutureTip;
    }
}
