/*
 * Backs one article card in a feed list. `bind` stores the article, copies its collect count into
 * an observable field and sets the collect animation's frame. The click handlers then work on that
 * stored article. Collecting flips the state and count at once and calls the collect API,
 * restoring both if the request fails. Sharing opens the article link with trace parameters added,
 * and the author tap opens the author's page. `from` picks which analytics event a click records.
 */
package app.community.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.airbnb.lottie.LottieAnimationView;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.community.userpage.UserPageActivity;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.tab.community.model.ArticleModel;

import app.api.ApiObserver;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.community.api.CommunityApi;
import app.databinding.LottieItemBinding;
import app.event.RangeTextEvent;
import app.media.Analytics;
import app.media.DeepLinkRouter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;

import app.util.ScreenUtils;

public final class ArticleViewModel extends  BaseViewModel<LottieItemBinding, ArticleModel> {
    /**
     * Page name for this card: only "discover" and "topic" record analytics, and the value is also
     * added to shared links as fromPage.
     */
    public final String from;
    /**
     * Compared with the article's author id in onAuthorClick; a match means no navigation happens.
     */
    public final long userId;

    /**
     * Set only by bind, so it stays null until the first bind; each handler checks it or depends
     * on it.
     */
    public ArticleModel article;
    /**
     * Mirrors the article's collect count so bound views update when it changes; it starts at 0
     * until bind copies the real value.
     */
    public final ObservableField<Integer> collectCount;



    public final ArticleModel getArticle() {
        return this.article;
    }

    public ArticleViewModel() {
        // Mask 3 sets both bits, so this gives from "" and userId 0.
        this(null, 0L, 3, null);
    }
    public ArticleViewModel(String from, long userId) {
        this.from = from;
        this.userId = userId;
        this.collectCount = new ObservableField<>(0);
    }

    // Bit 1 of defaultsMask selects "" for from, bit 2 selects 0 for userId.
    public ArticleViewModel(String from, long userId, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "" : from, (defaultsMask & 2) != 0 ? 0L : userId);
    }

    public final ObservableField<Integer> getCollectCount() {
        return this.collectCount;
    }

    /**
     * Returns the model's hint only when isDeleted is 1 or 2; a null article, another state such
     * as 0, or a null hint all give "".
     */
    public final String getInvalidHint() {
        ArticleModel articleModel = this.article;
        if ((articleModel == null || articleModel.isDeleted() != 1) && ((articleModel = this.article) == null || articleModel.isDeleted() != 2)) {
            return "";
        }
        ArticleModel articleModel2 = this.article;
        if (articleModel2 != null) {
            String invalidHint = articleModel2.getInvalidHint();
            if (invalidHint != null) {
                return invalidHint;
            }
        }
        return "";
    }

    /**
     * True for exactly the states (isDeleted 1 or 2) in which getInvalidHint consults the model's
     * hint.
     */
    public final boolean isInvalid() {
        ArticleModel articleModel = this.article;
        return (articleModel != null && articleModel.isDeleted() == 1) || ((articleModel = this.article) != null && articleModel.isDeleted() == 2);
    }

    /**
     * A title longer than 15 characters gives 4, anything else gives 5, including a missing title
     * or article; for example a 16-character title gives 4.
     */
    public final int getSpanCount() {
        ArticleModel articleModel = this.article;
        String title;
        return ((articleModel == null || (title = articleModel.getTitle()) == null) ? 0 : title.length()) > 15 ? 4 : 5;
    }

    public final int getItemWidth() {
        float screenWidth = ScreenUtils.getScreenWidth();
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // Half of what is left after subtracting the dimen_12 gap from the screen width; for
        // example a 1080 screen and a 36 gap give (1080 - 36) / 2 = 522.
        return (int) ((screenWidth - context.getResources().getDimension(R.dimen.dimen_12)) / 2);
    }

    public final void onCollectClick() {
        // Anonymous users are sent to login, and nothing is toggled or counted.
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(this.context, true, false);
            return;
        }
        String fromPage = this.from;
        if (fromPage != null) {
            int hashCode = fromPage.hashCode();
            // The hash comparison only narrows the candidates; the equals call decides. Any other
            // page records nothing.
            if (hashCode != 110546223) {
                if (hashCode == 273184745 && fromPage.equals("discover")) {
                    Analytics.INSTANCE.trackFindClick("动态卡片点赞");
                }
            } else if (fromPage.equals("topic")) {
                Analytics.INSTANCE.trackTopicClick("点赞");
            }
        }
        final ArticleModel articleModel = this.article;
        // With no bound article the tap does nothing further, though its analytics event has
        // already been recorded.
        if (articleModel == null) {
            return;
        }
        if (articleModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The pre-tap state is captured before the flip because the count delta, the API request
        // and the rollback all depend on it.
        final int wasCollected = articleModel.isCollected();
        ArticleModel articleModel2 = this.article;
        if (articleModel2 != null) {
            articleModel2.setCollected(wasCollected == 0 ? 1 : 0);
        }
        // A new collect plays the animation; an un-collect cancels it and resets progress to 0 so
        // the uncollected frame shows.
        if (wasCollected == 0) {
            this.binding.loadingAnimation.playAnimation();
        } else {
            this.binding.loadingAnimation.cancelAnimation();
            LottieAnimationView lottieAnimationView = this.binding.loadingAnimation;
            Intrinsics.checkExpressionValueIsNotNull(lottieAnimationView, "binding.collectLottieView");
            lottieAnimationView.setProgress(0.0f);
        }
        ArticleModel articleModel3 = this.article;
        if (articleModel3 != null) {
            if (articleModel3 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Adds 1 when collecting and subtracts 1 when un-collecting; for example 10 becomes 11
            // on a collect.
            articleModel3.setCollectCount((wasCollected != 0 ? -1 : 1) + articleModel3.getCollectCount());
        }
        ObservableField<Integer> observableField = this.collectCount;
        ArticleModel articleModel4 = this.article;
        observableField.set(articleModel4 != null ? articleModel4.getCollectCount() : null);
        ArticleModel articleModel5 = this.article;
        if (articleModel5 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Sends the pre-tap state. The request runs on the io scheduler and is observed on the
        // main thread, so onError can touch views. Only failures are handled; on success the
        // optimistic values stay.
        CommunityApi.collectArticle(articleModel5.getArticleId(), wasCollected, SuccessModel.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<SuccessModel>() {
            @Override
            public void onError(Throwable error) {
                Intrinsics.checkParameterIsNotNull(error, "e");
                super.onError(error);
                // Roll back the optimistic collect state and count.
                ArticleModel tappedArticle = articleModel;
                tappedArticle.setCollected(wasCollected);
                // Reverses the earlier delta, so a failed collect turns 11 back into 10.
                tappedArticle.setCollectCount(tappedArticle.getCollectCount() - (wasCollected == 0 ? 1 : -1));
                // The model is always restored. The views are refreshed only if this card still
                // shows the same article, because the card may have been rebound to another one
                // meanwhile.
                if (ArticleViewModel.this.getArticle() != tappedArticle) {
                    return;
                }
                LottieAnimationView lottieAnimationView = ArticleViewModel.this.binding.loadingAnimation;
                Intrinsics.checkExpressionValueIsNotNull(lottieAnimationView, "binding.collectLottieView");
                // Sets a static end or start frame rather than replaying the animation.
                lottieAnimationView.setProgress(tappedArticle.isCollected() != 0 ? 1.0f : 0.0f);
                ObservableField<Integer> collectCount = ArticleViewModel.this.getCollectCount();
                collectCount.set(tappedArticle.getCollectCount());
            }
        });
    }

    public final void onShareClick() {
        // The link is used unchanged when the trace id is null or empty.
        String link = this.article != null ? article.getLink() : null;
        if (!TextUtils.isEmpty(this.article != null ? article.getTraceId() : null)) {
            ArticleModel articleModel = this.article;
            String link2;
            StringBuilder sb;
            String separator;
            // The separator depends on whether the link already has a query: "a?x=1" becomes
            // "a?x=1&traceId=t&fromPage=topic", while "a" becomes "a?traceId=t&fromPage=topic".
            if (articleModel != null && (link2 = articleModel.getLink()) != null && StringsKt.contains((CharSequence) link2, (CharSequence) "?", false)) {
                sb = new StringBuilder();
                sb.append(link);
                separator = "&";
            } else {
                sb = new StringBuilder();
                sb.append(link);
                separator = "?";
            }
            sb.append(separator);
            String linkWithSeparator = sb.toString();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(linkWithSeparator);
            sb2.append("traceId=");
            ArticleModel articleModel2 = this.article;
            sb2.append(articleModel2 != null ? articleModel2.getTraceId() : null);
            sb2.append("&fromPage=");
            sb2.append(this.from);
            link = sb2.toString();
        }
        // Routing happens before the analytics event, which uses the same page checks as
        // onCollectClick.
        DeepLinkRouter.openUri(link, this.context);
        String fromPage = this.from;
        if (fromPage != null) {
            int hashCode = fromPage.hashCode();
            if (hashCode != 110546223) {
                if (hashCode == 273184745 && fromPage.equals("discover")) {
                    Analytics.INSTANCE.trackFindClick("动态卡片");
                }
            } else if (fromPage.equals("topic")) {
                Analytics.INSTANCE.trackTopicClick("动态点击");
            }
        }
    }




    public final void onAuthorClick() {
        ArticleModel articleModel = this.article;
        // Returns when the author id equals this card's userId. With no article the id counts as
        // 0, so an unbound card with the default userId 0 also does nothing.
        if ((articleModel != null ? articleModel.getUserId() : 0L) == this.userId) {
            return;
        }
        UserPageActivity.Companion companion = UserPageActivity.Companion;
        ArticleModel articleModel2 = this.article;
        long userId = articleModel2 != null ? articleModel2.getUserId() : 0;
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        companion.launch(userId, context);
    }


    @Override
    public void bind(final ArticleModel articleModel, final int position) {
        Intrinsics.checkParameterIsNotNull(articleModel, "model");
        // Binding the same instance again returns early, leaving the current animation frame,
        // count and click listener as they are.
        if (articleModel == this.article) {
            return;
        }
        this.article = articleModel;
        this.collectCount.set(articleModel.getCollectCount());
        // Signals a change so bound expressions re-read the getters, such as the invalid hint and
        // span count, for the new article.
        notifyChange();
        LottieAnimationView lottieAnimationView = this.binding.loadingAnimation;
        Intrinsics.checkExpressionValueIsNotNull(lottieAnimationView, "binding.collectLottieView");
        // Shows the collected state as a still frame without playing the animation.
        lottieAnimationView.setProgress(articleModel.isCollected() != 0 ? 1.0f : 0.0f);
        // The listener captures this bind's model and position and replaces the one from any
        // earlier bind. A tap posts the article id, its deleted state and its list position on the
        // default event bus.
        this.binding.shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EventBus.getDefault().post(new RangeTextEvent(EventID.ARTICLE_INVALID_CLICK, "", articleModel.getArticleId(), articleModel.isDeleted(), position));
            }
        });
    }
}
