/*
 * Holds one startup image record for Gson, with each field mapped by @SerializedName to the JSON
 * key of the same name, and plain getters and setters around the public fields.
 */
package com.teldanex.icy;

import com.google.gson.annotations.SerializedName;

import app.core.StartupPlaceholder;
import app.core.base.model.BaseModel;

/**
 * The fields are public, so callers can read them directly or through the accessors.
 */
public class StartupImage extends BaseModel {
    @SerializedName("imageId")
    public long imageId;
    @SerializedName("image")
    public String image;
    @SerializedName("link")
    public String link;
    /**
     * startTime and endTime are int, unlike the long imageId, so their values must fit in 32 bits.
     */
    @SerializedName("startTime")
    public int startTime;
    @SerializedName("endTime")
    public int endTime;
    @SerializedName("color")
    public String color;
    @SerializedName("duration")
    public int duration;

    /**
     * Nested object deserialized as a StartupPlaceholder.
     */
    @SerializedName("thirdStatLinks")
    public StartupPlaceholder thirdStatLinks;

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public StartupPlaceholder getThirdStatLinks() {
        return thirdStatLinks;
    }

    public void setThirdStatLinks(StartupPlaceholder thirdStatLinks) {
        this.thirdStatLinks = thirdStatLinks;
    }
}
