/*
 * Holds one product entry, parsed from JSON by Gson through the SerializedName keys and passed
 * between Android components as a Parcelable. Besides the server fields it keeps the color
 * currently shown, which resetData sets when it rebuilds the entry from another model and one of
 * its Colors. Static helpers turn a badge code from 1 to 5 into a drawable, a string and a color.
 * The instance badge methods send either the badge field or a given code through those helpers.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them, and
 * equality and hashing rest on goodsId alone.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.R;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.goods.model.top.GoodsPricePreviewModel;
import com.teldanex.icy.ui.page.media.model.VideoModel;

import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ListItem so it can be placed in a list of items, and Parcelable through the CREATOR,
 * writeToParcel and Parcel constructor below.
 */
public class GoodsModel extends BaseModel implements ListItem, Parcelable {
    /*商品胶囊角标类型 1新 2本季上新 3打折 4受欢迎 5热销*/
    public static final int BADGE_NEW = 1;
    /**
     * These codes match the case labels in getBadgeImage, getBadgeSubName and getBadgeSutTipColor.
     * Those switches use the literal numbers rather than these constants, so changing a value here
     * does not change them.
     */
    public static final int BADGE_ONLINE = 2;
    public static final int BADGE_SALE = 3;
    public static final int BADGE_FADDISH = 4;
    public static final int BADGE_HOT = 5;

    /*1,星选 2 达人*/
    public static final int ICON_TAG_STAR = 1;
    public static final int ICON_TAG_TALENT = 2;


    @SerializedName("userId")
    public long userId;
    @SerializedName("username")
    public String username;
    /**
     * Read through getGoodsName, which falls back to name when this is null or empty.
     */
    @SerializedName("goodsName")
    public String goodsName;
    @SerializedName("brand")
    public String brand;
    /**
     * Fallback for goodsName; setGoodsName overwrites both fields, while resetData copies only the
     * resolved goodsName.
     */
    @SerializedName("name")
    public String name;
    @SerializedName("goodsId")
    public String goodsId;
    @SerializedName("traceId")
    public String traceId;
    @SerializedName("price")
    public float price;
    @SerializedName("originalPrice")
    public float originalPrice;
    @SerializedName("vipPrice")
    public float vipPrice;
    @SerializedName("link")
    public String link;
    @SerializedName("hasTLDiscount")
    public int hasTLDiscount;
    @SerializedName("pricePreview")
    public GoodsPricePreviewModel pricePreview;
    @SerializedName("activityTag")
    public List<String> activityTag;
    @SerializedName("isHasVideo")
    public int isHasVideo;
    @SerializedName("video")
    public VideoModel video;
    @SerializedName("isCombineColors")
    public int isCombineColors;
    @SerializedName("activityLabel")
    public ActivityLabelModel activityLabel;
    @SerializedName("isCollected")
    public int isCollected;//是否收藏 0没有收藏 1已收藏
    /**
     * Has no SerializedName and no accessor here, yet it is written to and read from the parcel,
     * between isCollected and image.
     */
    public int traceIndex;
    @SerializedName("image")
    public ImageModel image;
    @SerializedName("colors")
    public List<Colors> colors = new ArrayList<>();
    @SerializedName("badge")
    public int badge = 0;
    @SerializedName("badges")
    public ArrayList<Integer> badges = new ArrayList<>();
    @SerializedName("iconTag")
    public int iconTag = 0;
    @SerializedName("iconName")
    public String iconName = "";
    @SerializedName("isReserveGoods")
    public byte isReserveGoods;//是否是预定商品
    @SerializedName("joinReserveActivity")
    public byte joinReserveActivity;//是否参加预定活动 0否 1是
    @SerializedName("mediaPrice")
    public float mediaPrice;
    @SerializedName("isMediaUser")
    public byte isMediaUser;//1 是达人


    /**
     * Set only by resetData or setCurrentColor. It has no SerializedName and is not among the
     * fields written to the parcel.
     */
    public Colors currentColor;//当前显示颜色


    /**
     * Sets itemType, inherited from BaseModel, to 4. The Parcel constructor does not call this
     * constructor and instead restores itemType from the first int in the parcel.
     */
    public GoodsModel() {
        this.itemType = 4;
    }

    public int getHasTLDiscount() {
        return hasTLDiscount;
    }

    public List<String> getActivityTag() {
        return activityTag;
    }

    public ActivityLabelModel getActivityLabel() {
        return activityLabel;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getIsHasVideo() {
        return isHasVideo;
    }

    public VideoModel getVideo() {
        return video;
    }

    public void setColors(List<Colors> colors) {
        this.colors = colors;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns goodsName unless it is null or empty, in which case name is returned as is, possibly
     * null; e.g. goodsName "" and name "Coat" gives "Coat".
     */
    public String getGoodsName() {
        if (TextUtils.isEmpty(goodsName)) {
            return name;
        }
        return goodsName;
    }

    public String getBrand() {
        return brand;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getTraceId() {
        return traceId;
    }

    public float getPrice() {
        return price;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public float getVipPrice() {
        return vipPrice;
    }

    public String getLink() {
        return link;
    }

    public GoodsPricePreviewModel getPricePreview() {
        return pricePreview;
    }

    public List<Colors> getColors() {
        return colors;
    }

    public List<Integer> getBadges() {
        return badges;
    }

    /**
     * Maps the single badge field, not the badges list; any code outside 1 to 5, including the
     * default 0, gives the ic_new drawable.
     */
    public int getBadgeImage() {
        return getBadgeImage(badge);
    }

    public int getIconTag() {
        return iconTag;
    }

    public String getIconName() {
        return iconName;
    }

    public byte getIsReserveGoods() {
        return isReserveGoods;
    }

    public byte getJoinReserveActivity() {
        return joinReserveActivity;
    }

    public float getMediaPrice() {
        return mediaPrice;
    }

    public byte getIsMediaUser() {
        return isMediaUser;
    }


    public ImageModel getImage() {
        return image;
    }

    public Colors getCurrentColor() {
        return currentColor;
    }

    public void setCurrentColor(Colors currentColor) {
        this.currentColor = currentColor;
    }

    /**
     * True only when badge lies between 1 and 5 inclusive.
     */
    public boolean badgeTipVisible() {
        return badgeTipsVisible(badge);
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public void setBadges(ArrayList<Integer> badges) {
        this.badges = badges;
    }

    public void setIconTag(int iconTag) {
        this.iconTag = iconTag;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setIsReserveGoods(byte isReserveGoods) {
        this.isReserveGoods = isReserveGoods;
    }

    public void setJoinReserveActivity(byte joinReserveActivity) {
        this.joinReserveActivity = joinReserveActivity;
    }

    public void setMediaPrice(float mediaPrice) {
        this.mediaPrice = mediaPrice;
    }

    public void setIsMediaUser(byte isMediaUser) {
        this.isMediaUser = isMediaUser;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }


    /**
     * Takes the code as an argument and ignores the badge field, so a caller can resolve any code,
     * for example one taken from badges.
     */
    public String getBadgeName(Context context, int badge) {
        return getBadgeSubName(context, badge);
    }


    /**
     * Same pattern as getBadgeName: the given code, not the field, goes to the static color
     * lookup.
     */
    public int getBadgeTipColor(Context context, int badge) {
        return getBadgeSutTipColor(context, badge);
    }

    public void setVipPrice(float vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * Writes both goodsName and name, so getGoodsName returns this value even when it is empty.
     */
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        this.name = goodsName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsCombineColors() {
        return isCombineColors;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setHasTLDiscount(int hasTLDiscount) {
        this.hasTLDiscount = hasTLDiscount;
    }

    public void setPricePreview(GoodsPricePreviewModel pricePreview) {
        this.pricePreview = pricePreview;
    }

    public void setActivityTag(List<String> activityTag) {
        this.activityTag = activityTag;
    }

    public void setIsHasVideo(int isHasVideo) {
        this.isHasVideo = isHasVideo;
    }

    public void setVideo(VideoModel video) {
        this.video = video;
    }

    public void setIsCombineColors(int isCombineColors) {
        this.isCombineColors = isCombineColors;
    }

    public void setActivityLabel(ActivityLabelModel activityLabel) {
        this.activityLabel = activityLabel;
    }

    public void setImage(ImageModel image) {
        this.image = image;
    }

    /**
     * Overwrites this entry with the data of goodsModel as seen in one color: link and image come
     * from color, and currentColor becomes color. Lists and nested models such as colors, badges,
     * activityTag, pricePreview and activityLabel are assigned by reference, so both models share
     * them afterwards. Both arguments must be non-null, since both are dereferenced. goodsName
     * takes the resolved getGoodsName value, so a source with only name still supplies a name.
     */
    public void resetData(GoodsModel goodsModel, Colors color) {
        this.userId = goodsModel.userId;
        this.username = goodsModel.username;
        this.goodsName = goodsModel.getGoodsName();
        this.brand = goodsModel.brand;
        this.goodsId = goodsModel.goodsId;
        this.traceId = goodsModel.traceId;
        this.price = goodsModel.price;
        this.originalPrice = goodsModel.originalPrice;
        this.vipPrice = goodsModel.vipPrice;
        this.colors = goodsModel.colors;
        this.badge = goodsModel.badge;
        this.badges = goodsModel.badges;
        this.iconTag = goodsModel.iconTag;
        this.iconName = goodsModel.iconName;
        this.pricePreview = goodsModel.getPricePreview();
        this.isHasVideo = goodsModel.getIsHasVideo();
        this.isCombineColors = goodsModel.getIsCombineColors();
        // video is replaced only when the source has one, using the copy returned by that video's
        // resetData; otherwise this model keeps the video it already held.
        if (goodsModel.getVideo() != null) {
            this.video = goodsModel.getVideo().resetData();
        }
        // A color with a non-empty link overrides the goods link; e.g. a color whose link is null
        // or "" falls back to goodsModel.link.
        if (!TextUtils.isEmpty(color.getLink())) {
            this.link = color.getLink();
        } else {
            this.link = goodsModel.link;
        }
        // image is taken from color in every case, even when the color's image is null.
        this.image = color.getImage();
        this.currentColor = color;
        this.hasTLDiscount = goodsModel.hasTLDiscount;
        this.activityTag = goodsModel.activityTag;
        this.activityLabel = goodsModel.activityLabel;
        this.isCollected = goodsModel.isCollected;
        this.isReserveGoods = goodsModel.isReserveGoods;
        this.joinReserveActivity = goodsModel.joinReserveActivity;
        this.mediaPrice = goodsModel.mediaPrice;
        this.isMediaUser = goodsModel.isMediaUser;
    }

    /**
     * List form of the check: true when the list is non-null and has at least one entry, whatever
     * codes it holds.
     */
    public static boolean badgeTipVisible(List<Integer> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Range check on one code, 1 to 5 inclusive; e.g. 0 and 6 both give false.
     */
    public static boolean badgeTipsVisible(int badge) {
        return badge >= 1 && badge <= 5;
    }

    /**
     * case 1 and default share ic_new, so every code, known or not, maps to some drawable.
     */
    public static int getBadgeImage(int badge) {
        switch (badge) {
            case 4:// 受欢迎
                return R.drawable.ic_rg;
            case 3:// 打折
                return R.drawable.ic_db;
            case 5:// 热销
                return R.drawable.ic_rx;
            case 2:// 本季上新
                return R.drawable.ic_bjsx;
            case 1:// 新品
            default:
                return R.drawable.ic_new;
        }
    }

    /**
     * Codes outside 1 to 5 match no case and return the initial empty string without touching
     * context.
     */
    public static String getBadgeSubName(Context context, int badge) {
        String subName = "";
        switch (badge) {
            case 4:// 受欢迎
                subName = context.getString(R.string.goods_badge_type4);
                break;
            case 3:// 打折
                subName = context.getString(R.string.goods_badge_type3);
                break;
            case 5:// 热销
                subName = context.getString(R.string.goods_badge_type5);
                break;
            case 2:// 本季上新
                subName = context.getString(R.string.goods_badge_type2);
                break;
            case 1:// 新品
                subName = context.getString(R.string.goods_badge_type1);
                break;
        }
        return subName;
    }


    /**
     * Resolves the color resource through ContextCompat; codes outside 1 to 5 match no case and
     * return 0.
     */
    public static int getBadgeSutTipColor(Context context, int badge) {
        int color = 0;
        switch (badge) {
            case 4:
                color = ContextCompat.getColor(context, R.color.red);
                break;
            case 5:
                color = ContextCompat.getColor(context, R.color.jf_purple);
                break;
            case 1:
                color = ContextCompat.getColor(context, R.color.green);
                break;
            case 2:
                color = ContextCompat.getColor(context, R.color.orange);
                break;
            case 3:
                color = ContextCompat.getColor(context, R.color.blue);
                break;
        }
        return color;
    }

    /**
     * Reads fields in the same order and with the same types as writeToParcel writes them. Adding,
     * removing or reordering a field on one side only would shift every later read.
     */
    public GoodsModel(Parcel in) {
        this.itemType = in.readInt();
        this.userId = in.readLong();
        this.username = in.readString();
        this.goodsName = in.readString();
        this.brand = in.readString();
        this.name = in.readString();
        this.goodsId = in.readString();
        this.traceId = in.readString();
        this.price = in.readFloat();
        this.originalPrice = in.readFloat();
        this.vipPrice = in.readFloat();
        this.link = in.readString();
        this.hasTLDiscount = in.readInt();
        this.badge = in.readInt();
        this.iconTag = in.readInt();
        this.iconName = in.readString();
        // Nested parcelables are read with their own class loaders so the framework can create
        // instances of those classes.
        this.pricePreview = in.readParcelable(GoodsPricePreviewModel.class.getClassLoader());
        this.activityTag = in.createStringArrayList();
        this.isHasVideo = in.readInt();
        this.video = in.readParcelable(VideoModel.class.getClassLoader());
        this.isCombineColors = in.readInt();
        this.activityLabel = in.readParcelable(ActivityLabelModel.class.getClassLoader());
        this.isCollected = in.readInt();
        this.traceIndex = in.readInt();
        // image travels as a Serializable, matching writeSerializable on the write side, and is
        // cast back to ImageModel.
        this.image = (ImageModel) in.readSerializable();
        in.readList(this.colors, Colors.class.getClassLoader());
        // badges is replaced by a new list here, unlike colors, which readList fills in place just
        // above.
        this.badges = in.readArrayList(Integer.class.getClassLoader());
        this.isReserveGoods = in.readByte();
        this.joinReserveActivity = in.readByte();
        this.mediaPrice = in.readFloat();
        this.isMediaUser = in.readByte();
    }

    /**
     * Required by the Parcelable contract; the framework rebuilds instances through the Parcel
     * constructor and allocates typed arrays with newArray.
     */
    public static final Creator<GoodsModel> CREATOR = new Creator<GoodsModel>() {
        @Override
        public GoodsModel createFromParcel(Parcel in) {
            return new GoodsModel(in);
        }

        @Override
        public GoodsModel[] newArray(int size) {
            return new GoodsModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // itemType goes first so the Parcel constructor restores it before any other field; the
        // sequence below is the format both sides must share.
        dest.writeInt(this.itemType);
        dest.writeLong(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.goodsName);
        dest.writeString(this.brand);
        dest.writeString(this.name);
        dest.writeString(this.goodsId);
        dest.writeString(this.traceId);
        dest.writeFloat(this.price);
        dest.writeFloat(this.originalPrice);
        dest.writeFloat(this.vipPrice);
        dest.writeString(this.link);
        dest.writeInt(this.hasTLDiscount);
        dest.writeInt(this.badge);
        dest.writeInt(this.iconTag);
        dest.writeString(this.iconName);
        dest.writeParcelable(this.pricePreview, flags);
        dest.writeStringList(this.activityTag);
        dest.writeInt(this.isHasVideo);
        dest.writeParcelable(this.video, flags);
        dest.writeInt(this.isCombineColors);
        dest.writeParcelable(this.activityLabel, flags);
        dest.writeInt(this.isCollected);
        dest.writeInt(this.traceIndex);
        dest.writeSerializable(this.image);
        // writeList records each element's type with its value, which is why the read side passes
        // the Colors class loader to readList.
        dest.writeList(this.colors);
        dest.writeList(this.badges);
        dest.writeByte(this.isReserveGoods);
        dest.writeByte(this.joinReserveActivity);
        dest.writeFloat(this.mediaPrice);
        dest.writeByte(this.isMediaUser);
    }


    /**
     * Two models are equal when their goodsId strings match, whatever their color, price or other
     * fields; this agrees with hashCode below.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof GoodsModel) {
            GoodsModel model = (GoodsModel) obj;
            return model.goodsId.equals(this.goodsId);
        }
        return false;
    }

    /**
     * Hashes only goodsId, using 0 for null, so hash-based collections stay consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        return goodsId == null ? 0 : goodsId.hashCode();
    }
}
