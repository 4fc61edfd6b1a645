/*
 * Binds a DiscussionListModel to a row with a collect toggle that updates the UI before the server
 * answers. setData stores the model, copies its count into collectCount and sends container taps
 * to the model's link. onCollectClick sends anonymous users to login. Otherwise it flips the
 * collected flag and count on the model, plays or hides the animation, and calls
 * CommunityApi.collectArticle, rolling both values back if the request fails.
 */
package app.community.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.teldanex.icy.BR;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.tab.community.model.DiscussionListModel;

import app.api.ApiObserver;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.community.api.CommunityApi;
import app.databinding.LottieItemBinding2;
import app.media.DeepLinkRouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DiscussionCollectItem extends BaseViewModel<LottieItemBinding2, DiscussionListModel> {
    public final ObservableField<Integer> getCollectCountField() {
        return collectCount;
    }

    @Bindable
    public final int getCollectIcon() {
        // Only the value 1 counts as collected; any other value, or no model, gives the
        // not-collected icon.
        return discussionModel != null && discussionModel.isCollected() == 1 ? R.drawable.discussion_collected_icon : R.drawable.discussion_not_collect_icon;
    }

    /**
     * Observable copy of the model's collect count for the layout, starting at 0 before any model
     * is bound.
     */
    public final ObservableField<Integer> collectCount = new ObservableField<>(0);

    public DiscussionListModel discussionModel;

    /**
     * The end listener added by the most recent collect tap, kept so the next tap can remove it
     * first and avoid stacking listeners.
     */
    private AnimatorListenerAdapter collectAnimListener;

    @Nullable
    public final DiscussionListModel getDiscussionModel() {
        return discussionModel;
    }

    @Override
    public void setData(@NotNull DiscussionListModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        discussionModel = model;
        collectCount.set(model.getCollectCount());
        // Removing every listener first keeps repeated setData calls from piling end listeners
        // onto the same animation view.
        binding.animation.removeAllAnimatorListeners();
        binding.animation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                binding.icon.setVisibility(View.VISIBLE);
                binding.animation.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });

        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DeepLinkRouter.openUri(model.getLink(), context);
            }
        });
    }

    public final void onCollectClick() {
        // Anonymous users go to login and nothing is toggled.
        if (1 == ICYApplication.getUser().isAnonymousUser) {
            LoginActivity.start(context, true, false);
            return;
        }
        if (null == discussionModel) {
            return;
        }

        if (null == discussionModel) {
            Intrinsics.throwNpe();
        }
        // The state before the tap drives the rest: 0 means this tap collects, and any other value
        // means it uncollects.
        int collected = discussionModel.isCollected();
        if (null != discussionModel) {
            discussionModel.setCollected(collected == 0 ? 1 : 0);
        }
        // Collecting plays the animation with the static icon hidden; uncollecting shows the icon
        // at once.
        if (0 == collected) {
            binding.animation.setVisibility(View.VISIBLE);
            binding.icon.setVisibility(View.INVISIBLE);
            binding.animation.playAnimation();
        } else {
            binding.animation.setVisibility(View.INVISIBLE);
            binding.icon.setVisibility(View.VISIBLE);
        }
        binding.icon.setImageResource(getCollectIcon());
        if (null != discussionModel) {
            if (null == discussionModel) {
                Intrinsics.throwNpe();
            }
            // Example: a count of 12 becomes 13 when collected was 0, or 11 when it was 1.
            discussionModel.setCollectCount(discussionModel.getCollectCount() + (0 == collected ? 1 : -1));
        }
        collectCount.set(discussionModel != null ? discussionModel.getCollectCount() : null);
        if (null != collectAnimListener) {
            binding.animation.removeAnimatorListener(collectAnimListener);
        }
        // When the animation ends, the icon returns with the model's current state, unless the
        // model was uncollected meanwhile, in which case the animation view stays visible.
        collectAnimListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@NotNull Animator animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
                notifyPropertyChanged(BR.disUnderline);
                if (null != discussionModel && discussionModel.isCollected() == 0) {
                    binding.animation.setVisibility(View.VISIBLE);
                    binding.icon.setVisibility(View.INVISIBLE);
                } else {
                    binding.animation.setVisibility(View.INVISIBLE);
                    binding.icon.setVisibility(View.VISIBLE);
                    binding.icon.setImageResource(getCollectIcon());
                }
            }
        };
        binding.animation.addAnimatorListener(collectAnimListener);
        if (null == discussionModel) {
            Intrinsics.throwNpe();
        }
        // Captured so the callbacks roll back the model this tap changed, even if setData has
        // bound another model by then.
        final DiscussionListModel target = discussionModel;
        // The pre-tap state goes as the second argument; the request runs on the io scheduler and
        // its callbacks run on the main thread.
        CommunityApi.collectArticle(discussionModel.getArticleId(), collected, SuccessModel.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<SuccessModel>() {
            @Override
            public void onError(@NotNull Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                super.onError(e);
                // Restores the pre-tap flag (any value other than 1 becomes 0) and undoes the
                // count change, e.g. 13 back to 12; views update only if this row still shows that
                // model.
                target.setCollected(1 == collected ? 1 : 0);
                target.setCollectCount(target.getCollectCount() - (0 == collected ? 1 : -1));
                if (target == discussionModel) {
                    collectCount.set(target.getCollectCount());
                    binding.icon.setImageResource(getCollectIcon());
                }
                notifyPropertyChanged(BR.disUnderline);
            }

            @Override
            public void onNext(@NotNull SuccessModel t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                super.onNext(t);
                notifyPropertyChanged(BR.disTime);
                notifyPropertyChanged(BR.disUnderline);
            }
        });
    }

}
