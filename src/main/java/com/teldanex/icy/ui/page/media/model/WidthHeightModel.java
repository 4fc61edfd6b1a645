/*
 * Holds a width and height pair that VideoModel embeds and writes into its parcel. The only
 * constructor reads from a Parcel, so writeToParcel must write width and then height, the order in
 * which that constructor reads them back. CREATOR sends parcel reads to that constructor.
 */
package com.teldanex.icy.ui.page.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class WidthHeightModel extends BaseModel implements Parcelable {
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;

    /**
     * Reads width and then height, matching the order in writeToParcel.
     */
    public WidthHeightModel(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    public static final Parcelable.Creator<WidthHeightModel> CREATOR = new Creator<WidthHeightModel>() {
        @Override
        public WidthHeightModel createFromParcel(Parcel source) {
            return new WidthHeightModel(source);
        }

        @Override
        public WidthHeightModel[] newArray(int size) {
            return new WidthHeightModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
