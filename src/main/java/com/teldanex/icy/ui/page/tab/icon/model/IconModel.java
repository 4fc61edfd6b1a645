/*
 * Gson model for one collocation card in the icon grid, with author, images, brands, marks and
 * collect and follow state. IconListConverter turns these models into list items. IconListFragment
 * changes isCollected and collectCount in place when a collect event arrives, matching the item by
 * collocationId. Most accessors just return the field. The exceptions are getImage, which never
 * returns null, and the Long-typed user and collocation id accessors.
 */
package com.teldanex.icy.ui.page.tab.icon.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.icon.model.IconInfoMarkModel;

import app.core.base.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 搭配师组合信息
 */
public class IconModel extends BaseModel {
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("avatarLink")
    public String avatarLink;
    @SerializedName("categoryBrands")
    public List<CategoryBrandModel> categoryBrandModelList;
    @SerializedName("collectCount")
    public int collectCount;
    @SerializedName("collocationId")
    public long collocationId;
    @SerializedName("coverImage")
    public ImageModel coverImageModel;
    @SerializedName("description")
    public String description;
    @SerializedName("height")
    public int height;
    @SerializedName("identityIcon")
    public ImageModel identityIcon;
    @SerializedName("image")
    public ImageModel image;
    @SerializedName("images")
    public List<ImageModel> images = new ArrayList<>();
    @SerializedName("introduce")
    public String introduce;
    @SerializedName("isCollected")
    public int isCollected;
    @SerializedName("isFollowed")
    public int isFollowed;
    @SerializedName("isOfficial")
    public int isOfficial;
    @SerializedName("link")
    public String link;
    @SerializedName("location")
    public String location;
    @SerializedName("markList")
    public List<IconInfoMarkModel> markList;
    @SerializedName("size")
    public String size;
    @SerializedName("talentId")
    public int talentId;
    @SerializedName("topicId")
    public int topicId;
    @SerializedName("topicName")
    public String topicName;
    @SerializedName("type")
    public int type;
    @SerializedName("userId")
    public long userId;
    @SerializedName("username")
    public String username;
    @SerializedName("weight")
    public int weight;

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarLink() {
        return avatarLink;
    }

    public List<CategoryBrandModel> getCategoryBrandModelList() {
        return categoryBrandModelList;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public long getCollocationId() {
        return collocationId;
    }

    public ImageModel getCoverImageModel() {
        return coverImageModel;
    }

    public String getDescription() {
        return description;
    }

    public int getHeight() {
        return height;
    }

    public ImageModel getIdentityIcon() {
        return identityIcon;
    }

    public ImageModel getImage() {
        // When no image came from JSON, a new empty ImageModel is returned each time, not stored,
        // so changes to it are lost.
        if (this.image == null) {
            return new ImageModel();
        }
        return this.image;
    }

    public List<ImageModel> getImages() {
        return images;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public int getIsOfficial() {
        return isOfficial;
    }

    public String getLink() {
        return link;
    }

    public String getLocation() {
        return location;
    }

    public List<IconInfoMarkModel> getMarkList() {
        return markList;
    }

    public String getSize() {
        return size;
    }

    public int getTalentId() {
        return talentId;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public int getType() {
        return type;
    }

    /**
     * The primitive field is boxed to Long on return.
     */
    public Long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public int getWeight() {
        return weight;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarLink(String avatarLink) {
        this.avatarLink = avatarLink;
    }

    public void setCategoryBrandModelList(List<CategoryBrandModel> categoryBrandModelList) {
        this.categoryBrandModelList = categoryBrandModelList;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    /**
     * Takes a Long that is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setCollocationId(Long collocationId) {
        this.collocationId = collocationId;
    }

    public void setCoverImageModel(ImageModel coverImageModel) {
        this.coverImageModel = coverImageModel;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImages(List<ImageModel> images) {
        this.images = images;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * As with setCollocationId, a null argument throws NullPointerException when it is unboxed.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
