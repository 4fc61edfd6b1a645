/*
 * Describes one video that Gson fills, that is passed between components as a Parcelable, and that
 * the player drives through the BackPressHandler.Playable methods. The two source fields,
 * videoLink and m3u8, each act as the fallback for the other, and getVideoUrl resolves the plain
 * link before prefixing a host. Playback progress lives in playEndPosition and isCurrentPlaying,
 * which resetData and the parcel copy along with the JSON fields; neither copies link.
 */
package com.teldanex.icy.ui.page.media.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.util.UIUtils;

import app.core.base.model.BaseModel;
import com.app.core.video.BackPressHandler;

public class VideoModel extends BaseModel implements BackPressHandler.Playable, Parcelable {
    @SerializedName("image")
    public String image;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("videoLink")
    public String videoLink;
    @SerializedName("m3u8")
    public String m3u8;
    @SerializedName("title")
    public String title;
    @SerializedName("playTime")
    public String playTime;
    @SerializedName("mediaId")
    public String mediaId;
    @SerializedName("videoId")
    public long videoId;

    @SerializedName("linkId")
    public long linkId;

    @SerializedName("format")
    public String format;

    @SerializedName("widthHeight")
    public WidthHeightModel widthHeight;

    /**
     * Not mapped by Gson, and neither resetData nor writeToParcel carries it.
     */
    public String link;
    /**
     * Set by onVideoRemoved and setPlayEndPosition; resetData copies it and writeToParcel writes
     * it.
     */
    public long playEndPosition;
    public boolean isCurrentPlaying;

    /**
     * Builds an empty model, as resetData does before copying fields in.
     */
    public VideoModel() {
    }

    public int getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public long getLinkId() {
        return linkId;
    }

    /**
     * Prefers m3u8 and falls back to videoLink when m3u8 is null or empty; if both are empty it
     * returns videoLink as is.
     */
    public String getM3u8() {
        if (TextUtils.isEmpty(m3u8)) {
            return videoLink;
        } else {
            return m3u8;
        }
    }

    public String getMediaId() {
        return mediaId;
    }

    @Override
    public long getPlayEndPosition() {
        return playEndPosition;
    }

    public String getPlayTime() {
        return playTime;
    }

    public long getPlayedDuration() {
        return 0;
    }

    @Override
    public String getShareTitle() {
        return getTitle();
    }

    @Override
    public boolean getShareable() {
        return true;
    }


    public String getTitle() {
        return title;
    }


    public long getVideoDuration() {
        return 0;
    }

    public long getVideoId() {
        return videoId;
    }

    /**
     * Works like getM3u8 the other way round: prefers videoLink and falls back to m3u8 when
     * videoLink is null or empty.
     */
    public String getVideoLink() {
        if (TextUtils.isEmpty(videoLink)) {
            return m3u8;
        } else {
            return videoLink;
        }
    }

    /**
     * Uses getVideoLink, so a model with only an m3u8 still yields a URL, then passes the result
     * through UIUtils.prefixImageHost.
     */
    @Override
    public String getVideoUrl() {
        return UIUtils.prefixImageHost(getVideoLink());
    }

    public int getWidth() {
        return width;
    }

    public WidthHeightModel getWidthHeight() {
        return widthHeight;
    }

    public boolean isAutoPlay() {
        return false;
    }

    public boolean isFullscreen() {
        return false;
    }

    /**
     * Landscape only when width exceeds height. 1920 by 1080 gives true, while a square or a model
     * without sizes (both 0) gives false.
     */
    @Override
    public boolean isLockLand() {
        return this.width > this.height;
    }

    /**
     * True in two cases: only m3u8 is set, or format equals "m3u8" in any letter case. Examples:
     * videoLink empty and m3u8 set gives true; videoLink set with format "M3U8" gives true;
     * videoLink set with format "mp4" gives false.
     */
    @Override
    public boolean isM3u8() {
        return TextUtils.isEmpty(this.videoLink) && !TextUtils.isEmpty(this.m3u8)
                || format != null && format.equalsIgnoreCase("m3u8");
    }

    /**
     * Keeps seekTo as the resume point; position and videoDuration are not stored.
     */
    @Override
    public void onVideoRemoved(long position, long seekTo, long videoDuration) {
        this.playEndPosition = seekTo;
    }

    /**
     * Returns a new instance with every Gson field and both playback fields assigned from this
     * one, so widthHeight is the same object in both; link is not copied.
     */
    public VideoModel resetData() {
        VideoModel model = new VideoModel();
        model.image = image;
        model.width = width;
        model.height = height;
        model.videoLink = videoLink;
        model.m3u8 = m3u8;
        model.title = title;
        model.playTime = playTime;
        model.mediaId = mediaId;
        model.videoId = videoId;
        model.linkId = linkId;
        model.format = format;
        model.widthHeight = widthHeight;
        model.playEndPosition = playEndPosition;
        model.isCurrentPlaying = isCurrentPlaying;
        return model;
    }

    public void setAutoPlay(boolean isAutoPlay) {

    }

    public void setCurrentPlaying(boolean currentPlaying) {
        isCurrentPlaying = currentPlaying;
    }

    @Override
    public void setFullscreen(boolean isFullscreen) {

    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkId(long linkId) {
        this.linkId = linkId;
    }

    public void setM3u8(String m3u8) {
        this.m3u8 = m3u8;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public void setPlayEndPosition(long playEndPosition) {
        this.playEndPosition = playEndPosition;
    }

    @Override
    public void setStartPlay(long offset, long totalPointTime) {

    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setWidthHeight(WidthHeightModel widthHeight) {
        this.widthHeight = widthHeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the VideoModel(Parcel) constructor exactly, because fields are
     * read back by position; a new field must go at the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.videoLink);
        dest.writeString(this.m3u8);
        dest.writeString(this.title);
        dest.writeString(this.playTime);
        dest.writeString(this.mediaId);
        dest.writeLong(this.videoId);
        dest.writeLong(this.linkId);
        dest.writeString(this.format);
        // Written as a nested Parcelable and read back with WidthHeightModel's class loader.
        dest.writeParcelable(this.widthHeight, flags);
        dest.writeLong(this.playEndPosition);
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isCurrentPlaying ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; any byte other than 0 becomes true
     * for isCurrentPlaying.
     */
    public VideoModel(Parcel in) {
        this.image = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.videoLink = in.readString();
        this.m3u8 = in.readString();
        this.title = in.readString();
        this.playTime = in.readString();
        this.mediaId = in.readString();
        this.videoId = in.readLong();
        this.linkId = in.readLong();
        this.format = in.readString();
        this.widthHeight = in.readParcelable(WidthHeightModel.class.getClassLoader());
        this.playEndPosition = in.readLong();
        this.isCurrentPlaying = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<VideoModel> CREATOR = new Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel source) {
            return new VideoModel(source);
        }

        @Override
        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };
}
