/*
 * Carries a promotion label between JSON and Android parcels. Gson fills the fields from their
 * annotated keys. The Parcelable methods write and read them in the order image, width, height,
 * rect, colour, price, with the rect as a nested RectModel parcel.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.media.model.RectModel;

import app.core.base.model.BaseModel;

/**
 * Promotion label drawn over a goods image: the label image and its size, and the price written
 * in the label's rect in the given colour.
 */
public class ActivityLabelModel extends BaseModel implements Parcelable {
    @SerializedName("image")
    public String image;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("rect")
    public RectModel rect;
    @SerializedName("color")
    public String color;
    @SerializedName("price")
    public double price;

    /**
     * Reads in the exact order writeToParcel writes. Swapping two reads of the same kind, such as
     * width and height, would go unnoticed and give wrong values.
     */
    public ActivityLabelModel(Parcel in) {
        this.image = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        // RectModel's class loader lets the parcel find RectModel.CREATOR; a rect written as null
        // reads back as null.
        this.rect = in.readParcelable(RectModel.class.getClassLoader());
        this.color = in.readString();
        this.price = in.readDouble();
    }

    public String getImage() {
        return image;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public RectModel getRect() {
        return rect;
    }

    public String getColor() {
        return color;
    }

    public double getPrice() {
        return price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        // flags are passed on, so the nested rect is written under the same parcel flags.
        dest.writeParcelable(this.rect, flags);
        dest.writeString(this.color);
        dest.writeDouble(this.price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ActivityLabelModel> CREATOR = new Creator<ActivityLabelModel>() {
        @Override
        public ActivityLabelModel createFromParcel(Parcel source) {
            return new ActivityLabelModel(source);
        }

        @Override
        public ActivityLabelModel[] newArray(int size) {
            return new ActivityLabelModel[size];
        }
    };
}
