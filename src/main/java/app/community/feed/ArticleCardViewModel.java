/*
 * Backs one article card in a data-bound list. setData attaches an ArticleModel, and the getters
 * then supply image, size, invalid-state and count values to the layout. The click handlers open
 * the detail, topic, user or share pages. toggleCollect updates the article, the button and the
 * count at once, then sends the request and rolls all three back if it fails. A recycled card is
 * rebound to a new article, so the asynchronous callback checks that it still holds the same
 * instance before touching the view.
 */
package app.community.feed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.community.article.ArticleActivity;
import com.teldanex.icy.ui.page.community.topic.TopicDetailActivity;
import com.teldanex.icy.ui.page.community.userpage.UserPageActivity;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.tab.community.model.ArticleModel;
import com.yourdream.common.utils.StringUtils;

import app.api.ApiObserver;
import app.databinding.CommunityArticleBindingBase;
import app.event.RangeTextEvent;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.media.ScaleTypes;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.community.api.CommunityApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 图文Item ViewModel，适用于Discover、TopicDetail页面
 *
 * @property source[String] 来源页面
 * @property userId[Long] 用户Id
 */
public final class ArticleCardViewModel extends BaseViewModel<CommunityArticleBindingBase, ArticleModel> {
    /**
     * Only the exact values "discover" and "topic" trigger analytics in toggleCollect and share.
     * The value is also appended as fromPage to shared links and passed to ArticleActivity.
     */
    public final String source;
    /**
     * Compared with the article's author id in openUserPage; a match makes the click do nothing.
     */
    public final long userId;
    /**
     * Null until setData runs. getDisplayHeight and getImageWidth read it without a guard, so they
     * need an article with an image.
     */
    public ArticleModel article;

    /**
     * Bound copy of the article's collect count, kept in step by setData, toggleCollect and its
     * error rollback.
     */
    public final ObservableField<Integer> collectCount = new ObservableField<>(0);

    public ArticleCardViewModel(String source, long userId) {
        this.source = source;
        this.userId = userId;
    }

    /**
     * Parses the image color string, falling back to R.color.common when there is no article or no
     * image.
     */
    public final int getPlaceholderColor() {
        return StringUtils.parseColor(article != null && article.getImage() != null && article.getImage() != null ? article.getImage().getImageColor() : null, ContextCompat.getColor(context, R.color.common));
    }

    public final ObservableField<Integer> getCollectCount() {
        return this.collectCount;
    }

    @Nullable
    public final String getImageUrl() {
        return article != null && article.getImage() != null ? article.getImage().getImage() : null;
    }

    @NotNull
    public final String getInvalidHint() {
        // The hint is returned only when isDeleted is 1 or 2 and the hint is non-null; otherwise
        // an empty string is returned, so the binding never receives null.
        if (article != null && article.isDeleted() == 1 || article != null && article.isDeleted() == 2) {
            String hint = article.getInvalidHint();
            if (hint != null) {
                return hint;
            }
        }
        return "";
    }

    public final boolean isInvalid() {
        return article != null && article.isDeleted() == 1 || article != null && article.isDeleted() == 2;
    }

    @Nullable
    public final ArticleModel getArticle() {
        return this.article;
    }

    // 高度最多为宽度的 16/9
    public final int getDisplayHeight() {
        // The float result is truncated to int. Width 900 and height 2000 give a cap of 1600, so
        // 1600 is returned; width 100 gives a cap of 177; a height below the cap is returned
        // unchanged.
        return article.getImage().getHeight() > (int) (article.getImage().getWidth() / 9.0F * 16.0F) ?
                (int) (article.getImage().getWidth() / 9.0F * 16.0F) : article.getImage().getHeight();
    }

    public final int getImageWidth() {
        return article.getImage().getWidth();
    }

    public final int getTypeVisibility() {
        // Only articleType 4 shows the view, and INVISIBLE keeps its space in the layout.
        return article != null && article.getArticleType() == 4 ?  View.VISIBLE : View.INVISIBLE;
    }

    public final void toggleCollect() {
        // Anonymous users are sent to login, and nothing is changed or tracked.
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            // 账户是非登录态，显示登录界面
            LoginActivity.start(context, true, false);
            return;
        }

        // Tracking runs before the null-article check, so a tap is counted even without an
        // article. Each hash case re-checks with equals, so only the exact strings match.
        if (source != null) {
            switch (source.hashCode()) {
                case 273184745:
                    if (source.equals("discover")) {
                        Analytics.INSTANCE.trackFindClick("动态卡片点赞");
                    }
                    break;
                case 110546223:
                    if (source.equals("topic")) {
                        Analytics.INSTANCE.trackTopicClick("点赞");
                    }
                    break;
            }
        }

        if (article == null) {
            return;
        }
        // isCollected holds the state before the toggle. target pins this article so the rollback
        // hits the right object even if the card is rebound meanwhile.
        int isCollected = article.isCollected();
        final ArticleModel target = article;
        article.setCollected(isCollected == 0 ? 1 : 0);

        // Collecting plays the animation; uncollecting jumps the button straight back to its first
        // frame.
        if (isCollected == 0) {
            binding.collectButton.playAnimation();
        } else {
            binding.collectButton.cancelAnimation();
            binding.collectButton.setProgress(0f);
        }
        // The count moves one step in the new direction, so a count of 10 when uncollected becomes
        // 11.
        article.setCollectCount(article.getCollectCount() + (isCollected == 0 ? 1 : -1));
        collectCount.set(article != null ? article.getCollectCount() : null);
        // The request carries the state before the toggle. Success needs no handler because the UI
        // already shows the result, and callbacks run on the main thread so they can touch
        // binding.
        CommunityApi.collectArticle(article.getArticleId(), isCollected, SuccessModel.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SuccessModel>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // 请求失败时回滚收藏状态和数量
                        target.setCollected(isCollected);
                        // Subtracts the same step that was added earlier, so 11 returns to 10.
                        target.setCollectCount(target.getCollectCount() - (isCollected == 0 ? 1 : -1));
                        // Redraws only if the card still shows this article; otherwise only the
                        // model is rolled back.
                        if (article == target) {
                            binding.collectButton.setProgress(target.isCollected() == 0 ? 0f : 1f);
                            collectCount.set(target.getCollectCount());
                        }
                    }
                });
    }

    public final void share() {
        String link = article != null ? article.getLink() : null;
        if (!TextUtils.isEmpty(article != null ? article.getTraceId() : null)) {
            char connector = article != null && article.getLink() != null && article.getLink().contains("?") ? '&' : '?';
            link = ((link + connector + "traceId=") + (article != null ? article.getTraceId() : null)) + "&fromPage=" + source;
        }
        DeepLinkRouter.openUri(link, context);
        // Tracking runs after navigation, using the same source switch as toggleCollect.
        if (source != null) {
            switch (source.hashCode()) {
                case 273184745:
                    if (source.equals("discover")) {
                        Analytics.INSTANCE.trackFindClick("动态卡片");
                    }
                    break;
                case 110546223:
                    if (source.equals("topic")) {
                        Analytics.INSTANCE.trackTopicClick("动态点击");
                    }
                    break;
            }
        }
    }

    public final void openTopic() {
        TopicDetailActivity.Companion companion = TopicDetailActivity.Companion;
        Context context = this.context;
        // With no article, the topic id falls back to 0.
        companion.launch(context, Long.valueOf(article != null ? article.getTopicId() : 0L), 0);
    }

    public final void openDetail() {
        ArticleActivity.Companion.start(context, article != null ? article.getArticleId() : 0L, "", source, false);
    }

    public final void onImageClick() {
        openDetail();
    }

    public final void openUserPage() {
        // A match does nothing. This includes the case where there is no article and userId has
        // its default of 0.
        if ((article != null ? article.getUserId() : 0L) == this.userId) {
            return;
        }
        UserPageActivity.Companion.launch(article != null ? article.getUserId() : 0L, context);
    }

    public final void loadImages() {
        // Reuses the view's existing hierarchy and builds a new one only when none is set.
        GenericDraweeHierarchy hierarchy = binding.avatarImage.getHierarchy();
        if (hierarchy == null) {
            Resources resources = ICYApplication.baseContext.getResources();
            hierarchy = GenericDraweeHierarchyBuilder.newInstance(resources).build();
        }
        int overlayColor = StringUtils.parseColor(article != null && article.getImage() != null && article.getImage() != null ? article.getImage().getImageColor() : null, ContextCompat.getColor(context, R.color.common));
        // Rounds the avatar as a circle and paints the area outside it with the same color
        // getPlaceholderColor computes.
        hierarchy.setRoundingParams(new RoundingParams().setRoundAsCircle(true).setOverlayColor(overlayColor));
        binding.avatarImage.setHierarchy(hierarchy);
        GenericDraweeHierarchy coverHierarchy = binding.coverImage.getHierarchy();
        // The loading placeholder is set only on a newly built hierarchy, but the crop scale type
        // below is applied every time.
        if (coverHierarchy == null) {
            Resources resources = ICYApplication.baseContext.getResources();
            coverHierarchy = GenericDraweeHierarchyBuilder.newInstance(resources)
                    .setPlaceholderImage(ContextCompat.getDrawable(this.context, R.drawable.product_loading),
                            ScalingUtils.ScaleType.CENTER)
                    .build();
        }
        coverHierarchy.setActualImageScaleType(ScaleTypes.cropScaleType);
        binding.coverImage.setHierarchy(coverHierarchy);
    }

    @Override
    public void setData(@NotNull ArticleModel model, int position) {
        // Rebinding the same instance is skipped, so images, button progress and the listener are
        // not reset.
        if (model == article) {
            return;
        }
        article = model;
        collectCount.set(model.getCollectCount());
        // notifyChange makes the bindings re-read every getter for the new article. loadImages
        // needs article set first because it reads its image color.
        notifyChange();
        loadImages();
        // Sets the stored state directly, without animation.
        binding.collectButton.setProgress(model.isCollected() != 0 ? 1.0F : 0.0F);
        binding.invalidLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the article id, its isDeleted value and the list position
                // captured at bind time.
                EventBus.getDefault().post(new RangeTextEvent(EventID.ARTICLE_INVALID_CLICK, "",
                        model.getArticleId(), model.isDeleted(), position));
            }
        });
    }

    public ArticleCardViewModel() {
        // An empty source matches no analytics case.
        this("", 0L);
    }
}
