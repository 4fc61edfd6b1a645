/*
 * Category id and name read by Gson, made Parcelable so IconListFragment can save it in its
 * instance state and get it back after recreation.
 */
package com.teldanex.icy.ui.page.tab.icon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class IconCategoryModel extends BaseModel implements Parcelable {
    @SerializedName("categoryId")
    public int categoryId;
    @SerializedName("categoryName")
    public String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * The fragment compares categories by categoryId alone. The name plays no part in that test.
     */
    public IconCategoryModel(int categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here (int, then string) must match the reads in the Parcel constructor,
        // or the values are read back wrongly.
        dest.writeInt(this.categoryId);
        dest.writeString(this.categoryName);
    }

    /**
     * Parcelable needs this static CREATOR so that Bundle.getParcelable can rebuild the object.
     */
    public static final Parcelable.Creator<IconCategoryModel> CREATOR = new Parcelable.Creator<IconCategoryModel>() {
        @Override
        public IconCategoryModel createFromParcel(Parcel source) {
            return new IconCategoryModel(source);
        }

        @Override
        public IconCategoryModel[] newArray(int size) {
            return new IconCategoryModel[size];
        }
    };

    public IconCategoryModel(Parcel in) {
        this.categoryId = in.readInt();
        this.categoryName = in.readString();
    }
}
