/*
 * Carries an image area between JSON and Android parcels: Gson fills the four corner coordinates
 * from their keys, and the Parcelable methods pass the same four floats on. The parcel constructor
 * must read x1, y1, x2, y2 in the order writeToParcel writes them, or a rebuilt rect gets its
 * coordinates swapped.
 */
package com.teldanex.icy.ui.page.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

/**
 * An area of an image given by two corners, each coordinate in percent (0 to 100) of the image's
 * width or height.
 */
public class RectModel extends BaseModel implements Parcelable {
    @SerializedName("x1")
    public float x1;
    @SerializedName("y1")
    public float y1;
    @SerializedName("x2")
    public float x2;
    @SerializedName("y2")
    public float y2;

    /**
     * Leaves all four coordinates at 0 until they are set.
     */
    public RectModel() {
    }

    public RectModel(Parcel in) {
        this.x1 = in.readFloat();
        this.y1 = in.readFloat();
        this.x2 = in.readFloat();
        this.y2 = in.readFloat();
    }

    public float getX1() {
        return x1;
    }

    public float getY1() {
        return y1;
    }

    public float getX2() {
        return x2;
    }

    public float getY2() {
        return y2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.x1);
        dest.writeFloat(this.y1);
        dest.writeFloat(this.x2);
        dest.writeFloat(this.y2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel.readParcelable uses this, as ActivityLabelModel does, to rebuild a rect through the
     * parcel constructor.
     */
    public static final Parcelable.Creator<RectModel> CREATOR = new Creator<RectModel>() {
        @Override
        public RectModel createFromParcel(Parcel source) {
            return new RectModel(source);
        }

        @Override
        public RectModel[] newArray(int size) {
            return new RectModel[size];
        }
    };
}
