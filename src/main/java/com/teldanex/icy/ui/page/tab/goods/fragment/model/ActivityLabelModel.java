package com.teldanex.icy.ui.page.tab.goods.fragment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.media.model.RectModel;

import app.core.base.model.BaseModel;

/**
 * The promotion label over a goods picture: its image and size, and the area (rect, in percent
 * of the label) where the price is written in the given colour.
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

    public ActivityLabelModel() {
    }

    protected ActivityLabelModel(Parcel in) {
        image = in.readString();
        width = in.readInt();
        height = in.readInt();
        if (in.readInt() == 1) {
            rect = new RectModel();
            rect.x1 = in.readFloat();
            rect.y1 = in.readFloat();
            rect.x2 = in.readFloat();
            rect.y2 = in.readFloat();
        }
        color = in.readString();
        price = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(rect != null ? 1 : 0);
        if (rect != null) {
            dest.writeFloat(rect.x1);
            dest.writeFloat(rect.y1);
            dest.writeFloat(rect.x2);
            dest.writeFloat(rect.y2);
        }
        dest.writeString(color);
        dest.writeDouble(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityLabelModel> CREATOR = new Creator<ActivityLabelModel>() {
        @Override
        public ActivityLabelModel createFromParcel(Parcel in) {
            return new ActivityLabelModel(in);
        }

        @Override
        public ActivityLabelModel[] newArray(int size) {
            return new ActivityLabelModel[size];
        }
    };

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
}
