/*
 * Carries a price preview (an image, the rect on it, the price, a color, tip text and a font
 * size), filled by Gson through the SerializedName keys and passed between Android components as a
 * Parcelable. writeToParcel sends only price, color, priceTips and fontSize, and the Parcel
 * constructor reads them back in the same order, so a copy rebuilt through CREATOR has image and
 * rect null.
 */
package com.teldanex.icy.ui.page.goods.model.top;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.media.model.RectModel;

import app.core.base.model.BaseModel;

public class GoodsPricePreviewModel extends BaseModel implements Parcelable {
    /**
     * 图片
     */
    @SerializedName("image")
    public ImageModel image;
    /**
     * 图片区域
     */
    @SerializedName("rect")
    public RectModel rect;
    /**
     * 服饰价格
     */
    @SerializedName("price")
    public double price;
    /**
     * 颜色
     */
    @SerializedName("color")
    public String color;
    /**
     * 价格提示文字
     */
    @SerializedName("priceTips")
    public String priceTips;

    /**
     * 价格显示的字体大小
     */
    @SerializedName("fontSize")
    public int fontSize;

    /**
     * Fields keep their Java defaults (0 and null) until Gson or a caller sets them.
     */
    public GoodsPricePreviewModel() {

    }

    public String getColor() {
        return color;
    }

    public int getFontSize() {
        return fontSize;
    }

    public ImageModel getImage() {
        return image;
    }

    /**
     * The primitive price is autoboxed, so the returned Double is never null.
     */
    public Double getPrice() {
        return price;
    }

    public String getPriceTips() {
        return priceTips;
    }

    public RectModel getRect() {
        return rect;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setImage(ImageModel image) {
        this.image = image;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceTips(String priceTips) {
        this.priceTips = priceTips;
    }

    public void setRect(RectModel rect) {
        this.rect = rect;
    }

    public static final Parcelable.Creator<GoodsPricePreviewModel> CREATOR = new Parcelable.Creator<GoodsPricePreviewModel>() {
        public GoodsPricePreviewModel createFromParcel(Parcel in) {
            return new GoodsPricePreviewModel(in);
        }

        public GoodsPricePreviewModel[] newArray(int size) {
            return new GoodsPricePreviewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(this.price);
        parcel.writeString(this.color);
        parcel.writeString(this.priceTips);
        parcel.writeInt(this.fontSize);
    }

    /**
     * Rebuilds from a parcel written by writeToParcel; image and rect stay null here.
     */
    public GoodsPricePreviewModel(Parcel in){
        this.price = in.readDouble();
        this.color = in.readString();
        this.priceTips = in.readString();
        this.fontSize = in.readInt();
    }
}
