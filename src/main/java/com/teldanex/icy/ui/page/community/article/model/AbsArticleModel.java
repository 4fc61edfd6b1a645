/*
 * Base data holder for a community article, carrying author, content, media, topic, counter and
 * share fields, plus int flags for display state. Fields can be filled through the full
 * constructor, through the mask constructor that swaps chosen arguments for defaults, or through
 * the setters. The no-argument constructor leaves every field at its default. The TYPE_ constants
 * number four article kinds from 1 to 4, and nothing here checks that articleType holds one of
 * them.
 */
package com.teldanex.icy.ui.page.community.article.model;

import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo;
import com.teldanex.icy.ui.page.media.model.VideoModel;
import com.teldanex.icy.ui.page.vip.center.model.ItemList;

import app.core.base.model.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsArticleModel extends BaseModel {
    public static final int TYPE_IMAGE_ARTICLE = 1;
    public static final int TYPE_DISCUSSION = 2;
    public static final int TYPE_TEXT_ARTICLE = 3;
    public static final int TYPE_VIDEO = 4;
    public static final AbsArticleModel.Companion Companion = new AbsArticleModel.Companion((DefaultConstructorMarker) null);

    public long getArticleId() {
        return this.articleId;
    }

    public int getArticleType() {
        return this.articleType;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getCollectCount() {
        return this.collectCount;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    /**
     * An empty ArrayList by default. The list itself is returned, so a caller that changes it
     * changes this model.
     */
    public List<CommentModel> getCommentList() {
        return this.commentList;
    }

    /**
     * content and contentSplitList are separate fields, and nothing here keeps one in step with
     * the other.
     */
    public String getContent() {
        return this.content;
    }

    /**
     * Defaults to an empty array rather than null, so a default-built model can be iterated
     * directly; its setter rejects null.
     */
    public String[] getContentSplitList() {
        return this.contentSplitList;
    }

    /**
     * Defaults to a new, empty ItemList; setImages rejects null, though the full constructor
     * accepts it.
     */
    public ItemList<ImageModel> getImages() {
        return this.images;
    }

    public String getJobTag() {
        return this.jobTag;
    }

    public String getLocation() {
        return this.location;
    }

    public String getMyAvatar() {
        return this.myAvatar;
    }

    /**
     * false by default; only setNeedRefresh and the constructors change it.
     */
    public boolean getNeedRefresh() {
        return this.needRefresh;
    }

    public ArticleShareInfo getShareInfo() {
        return this.shareInfo;
    }

    public String getSourceIcon() {
        return this.sourceIcon;
    }

    public String getSourceLink() {
        return this.sourceLink;
    }

    public int getTimestamp() {
        return this.timestamp;
    }

    public String getTitle() {
        return this.title;
    }

    public long getTopicId() {
        return this.topicId;
    }

    public String getTopicName() {
        return this.topicName;
    }

    /**
     * Defaults to "" and its setter rejects null.
     */
    public String getTraceId() {
        return this.traceId;
    }

    public long getUserId() {
        return this.userId;
    }

    public String getUsername() {
        return this.username;
    }

    /**
     * Returns an int flag rather than a boolean. The mask constructor defaults it to 1, while
     * every other int field defaults to 0.
     */
    public int isBigV() {
        return this.isBigV;
    }

    /**
     * An int flag written by setCollected, 0 by default.
     */
    public int isCollected() {
        return this.isCollected;
    }

    /**
     * An int flag written by setSelected, 0 by default.
     */
    public int isSelected() {
        return this.isSelected;
    }

    /**
     * Null by default, unlike most object fields here, which default to empty values.
     */
    public VideoModel getVideo() {
        return this.video;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBigV(int isBigV) {
        this.isBigV = isBigV;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentList(List<CommentModel> commentList) {
        // Intrinsics throws on null, so commentList cannot be cleared to null through this setter;
        // pass an empty list instead.
        Intrinsics.checkParameterIsNotNull(commentList, "<set-?>");
        this.commentList = commentList;
    }

    public void setContent(String content) {
        // Accepts null, so content can become null even though its default is "".
        this.content = content;
    }

    public void setContentSplitList(String[] contentSplitList) {
        // Rejects null in the same way as setCommentList; use an empty array to clear it.
        Intrinsics.checkParameterIsNotNull(contentSplitList, "<set-?>");
        this.contentSplitList = contentSplitList;
    }

    public void setImages(ItemList<ImageModel> images) {
        // Rejects null; an empty ItemList is the cleared state.
        Intrinsics.checkParameterIsNotNull(images, "<set-?>");
        this.images = images;
    }

    public void setJobTag(String jobTag) {
        this.jobTag = jobTag;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMyAvatar(String myAvatar) {
        this.myAvatar = myAvatar;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Accepts null, which is also this field's default.
     */
    public void setShareInfo(ArticleShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }


    public void setSourceLink(String sourceLink) {
        // Rejects null; "" is the cleared value, as with its default.
        Intrinsics.checkParameterIsNotNull(sourceLink, "<set-?>");
        this.sourceLink = sourceLink;
    }

    public void setSourceIcon(String sourceIcon) {
        // Rejects null, like setSourceLink.
        Intrinsics.checkParameterIsNotNull(sourceIcon, "<set-?>");
        this.sourceIcon = sourceIcon;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        // Accepts null even though the default is "", so readers of title should allow for null.
        this.title = title;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTraceId(String traceId) {
        // Rejects null; traceId defaults to "".
        Intrinsics.checkParameterIsNotNull(traceId, "<set-?>");
        this.traceId = traceId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVideo(VideoModel video) {
        // Accepts null, matching the default.
        this.video = video;
    }

    /**
     * The fields are public, so code that writes them directly bypasses the null checks in the
     * setters.
     */
    public int articleType;
    public String title;
    public String backgroundColor;
    public ItemList<ImageModel> images;
    public String content;
    public String[] contentSplitList;
    public String username;
    public long userId;
    public int timestamp;
    public String avatar;
    public String jobTag;
    public String location;
    public String topicName;
    public long topicId;
    public long articleId;
    public int collectCount;
    public int isCollected;
    public int commentCount;
    public List<CommentModel> commentList;
    public ArticleShareInfo shareInfo;
    public String myAvatar;
    public String traceId;
    public String sourceLink;
    public String sourceIcon;
    public boolean needRefresh;
    public int isBigV;
    public int isSelected;
    public VideoModel video;

    // Each set bit of mask replaces the matching argument with its default value.
    public AbsArticleModel(int articleType, String title, String backgroundColor, ItemList images, String content, String[] contentSplitList, String username, long userId, int timestamp, String avatar, String jobTag, String location, String topicName, long topicId, long articleId, int collectCount, int isCollected, int commentCount, List commentList, ArticleShareInfo shareInfo, String myAvatar, String traceId, String sourceLink, String sourceIcon, boolean needRefresh, int isBigV, int isSelected, VideoModel video, int mask, DefaultConstructorMarker marker) {
        // Mask 0x3 replaces articleType with 0 and title with "" and keeps every other argument.
        // Mask 0x2000000 sets isBigV to 1, not 0. The 0x800000 and 0x8000000 tests use == 0 to
        // keep the argument, which means the same as the != 0 form used elsewhere.
        this((mask & 1) != 0 ? 0 : articleType, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : backgroundColor,
                (mask & 8) != 0 ? new ItemList() : images, (mask & 0x10) != 0 ? "" : content,
                (mask & 0x20) != 0 ? new String[0] : contentSplitList, (mask & 0x40) != 0 ? "" : username,
                (mask & 0x80) != 0 ? 0L : userId, (mask & 0x100) != 0 ? 0 : timestamp, (mask & 0x200) != 0 ? "" : avatar,
                (mask & 0x400) != 0 ? "" : jobTag, (mask & 0x800) != 0 ? "" : location,
                (mask & 0x1000) != 0 ? "" : topicName, (mask & 0x2000) != 0 ? 0L : topicId,
                (mask & 0x4000) != 0 ? 0L : articleId, (0x8000 & mask) != 0 ? 0 : collectCount,
                (mask & 0x10000) != 0 ? 0 : isCollected, (mask & 0x20000) != 0 ? 0 : commentCount,
                (mask & 0x40000) != 0 ? new ArrayList() : commentList, (mask & 0x80000) != 0 ? null : shareInfo,
                (mask & 0x100000) != 0 ? "" : myAvatar, (mask & 0x200000) != 0 ? "" : traceId,
                (mask & 0x400000) != 0 ? "" : sourceLink, (mask & 0x800000) == 0 ? sourceIcon : "",
                (mask & 0x1000000) != 0 ? false : needRefresh, (mask & 0x2000000) != 0 ? 1 : isBigV,
                (mask & 0x4000000) != 0 ? 0 : isSelected, (mask & 0x8000000) == 0 ? video : null);
    }

    /**
     * Stores every argument as given, without the null checks the setters apply, so null images,
     * commentList or sourceLink can be passed in here.
     */
    public AbsArticleModel(int articleType, String title, String backgroundColor, ItemList<ImageModel> images, String content, String[] contentSplitList, String username, long userId, int timestamp, String avatar, String jobTag, String location, String topicName, long topicId, long articleId, int collectCount, int isCollected, int commentCount, List<CommentModel> commentList, ArticleShareInfo shareInfo, String myAvatar, String traceId, String sourceLink, String sourceIcon, boolean needRefresh, int isBigV, int isSelected, VideoModel video) {
        this.articleType = articleType;
        this.title = title;
        this.backgroundColor = backgroundColor;
        this.images = images;
        this.content = content;
        this.contentSplitList = contentSplitList;
        this.username = username;
        this.userId = userId;
        this.timestamp = timestamp;
        this.avatar = avatar;
        this.jobTag = jobTag;
        this.location = location;
        this.topicName = topicName;
        this.topicId = topicId;
        this.articleId = articleId;
        this.collectCount = collectCount;
        this.isCollected = isCollected;
        this.commentCount = commentCount;
        this.commentList = commentList;
        this.shareInfo = shareInfo;
        this.myAvatar = myAvatar;
        this.traceId = traceId;
        this.sourceLink = sourceLink;
        this.sourceIcon = sourceIcon;
        this.needRefresh = needRefresh;
        this.isBigV = isBigV;
        this.isSelected = isSelected;
        this.video = video;
    }

    /**
     * 268435455 equals 0xFFFFFFF, the 28 bits from 1 to 0x8000000 that the mask constructor tests,
     * so every null and zero passed here is replaced. A default-built model therefore has empty
     * strings, an empty image list, empty array and empty comment list, null shareInfo and video,
     * and isBigV 1.
     */
    public AbsArticleModel() {
        // Every bit of the mask is set, so all fields take their defaults.
        this(0, null, null, null, null, null, null, 0L, 0, null, null, null, null, 0L, 0L, 0, 0, 0, null, null, null,
                null, null, null, false, 0, 0, null, 268435455, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
