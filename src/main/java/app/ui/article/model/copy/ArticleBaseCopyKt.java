/*
 * Copies the common article fields from a base article onto a target and returns the same target.
 * Each property is read with the base's getter and passed straight to the target's matching
 * setter, so list and object values such as images, comments and share info go over as the base
 * returns them. Fields the target declares beyond these are left untouched.
 */
package app.ui.article.model.copy;

import com.teldanex.icy.ui.page.community.article.model.AbsArticleModel;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleBaseCopyKt {
    /**
     * The generic parameter keeps the caller's subtype as the return type, so
     * withBase(subtypeInstance, base) yields that subtype for chaining.
     */
    public static final <T extends AbsArticleModel> T withBase(T $this$withBase, AbsArticleModel base) {
        Intrinsics.checkParameterIsNotNull($this$withBase, "$this$withBase");
        Intrinsics.checkParameterIsNotNull(base, "base");
        $this$withBase.setArticleType(base.getArticleType());
        $this$withBase.setTitle(base.getTitle());
        $this$withBase.setBackgroundColor(base.getBackgroundColor());
        $this$withBase.setImages(base.getImages());
        $this$withBase.setContent(base.getContent());
        $this$withBase.setContentSplitList(base.getContentSplitList());
        $this$withBase.setUsername(base.getUsername());
        $this$withBase.setUserId(base.getUserId());
        $this$withBase.setTimestamp(base.getTimestamp());
        $this$withBase.setAvatar(base.getAvatar());
        $this$withBase.setJobTag(base.getJobTag());
        $this$withBase.setLocation(base.getLocation());
        $this$withBase.setTopicName(base.getTopicName());
        $this$withBase.setTopicId(base.getTopicId());
        $this$withBase.setArticleId(base.getArticleId());
        $this$withBase.setCollectCount(base.getCollectCount());
        $this$withBase.setCollected(base.isCollected());
        $this$withBase.setCommentCount(base.getCommentCount());
        $this$withBase.setCommentList(base.getCommentList());
        $this$withBase.setShareInfo(base.getShareInfo());
        $this$withBase.setMyAvatar(base.getMyAvatar());
        $this$withBase.setTraceId(base.getTraceId());
        $this$withBase.setSourceLink(base.getSourceLink());
        $this$withBase.setSourceIcon(base.getSourceIcon());
        // The refresh flag is carried over too, so a copy of a flagged article makes
        // ArticleImagePagerViewModel.setData rebuild its pager even for a new instance.
        $this$withBase.setNeedRefresh(base.getNeedRefresh());
        $this$withBase.setBigV(base.isBigV());
        $this$withBase.setSelected(base.isSelected());
        $this$withBase.setVideo(base.getVideo());
        return $this$withBase;
    }
}
