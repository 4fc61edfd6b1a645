/*
 * Replaces DefaultItemAnimator's add and remove motion for a single row, the one at
 * animatePosition whose bound view model is an ArticleItemViewModel. An add slides down from one
 * row height above into place over 380 ms, and AddAnimatorListener then queues a sideways shake
 * through startShakeByPropertyAnim. A remove slides up by the row's height. Any other row, or a
 * holder that is not a BaseBindingViewHolder, gets the default animation. setAnimatePosition must
 * be called before the adapter change is dispatched.
 */
package app.discover.subdiscover.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Property;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import app.calendar.community.ArticleItemViewModel;

import com.nineoldandroids.animation.Keyframe;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 *
 * 展开或者收起item 的动画效果和 震动效果
 */
public final class DiscoverItemAnimator extends DefaultItemAnimator {
    /**
     * This starts at 0, so until setAnimatePosition is called only the first row can get the
     * custom motion.
     */
    public int animatePosition;

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Adds match on adapter position. Any row that fails either check falls through to the
        // default add animation below.
        if (holder.getAdapterPosition() == this.animatePosition) {
            BaseBindingViewHolder baseBindingViewHolder = (BaseBindingViewHolder) (!(holder instanceof BaseBindingViewHolder) ? null : holder);
            if ((baseBindingViewHolder != null ? baseBindingViewHolder.getViewModel() : null) instanceof ArticleItemViewModel) {
                animateAddImpl(holder);
                // Returning true tells RecyclerView an animation is running; the dispatch calls in
                // AddAnimatorListener close it.
                return true;
            }
        }
        return super.animateAdd(holder);
    }

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        // Removes match on layout position, because a removed holder's adapter position is no
        // longer valid.
        if (holder != null && holder.getLayoutPosition() == this.animatePosition) {
            BaseBindingViewHolder baseBindingViewHolder = (BaseBindingViewHolder) (!(holder instanceof BaseBindingViewHolder) ? null : holder);
            if ((baseBindingViewHolder != null ? baseBindingViewHolder.getViewModel() : null) instanceof ArticleItemViewModel) {
                animateRemoveImpl(holder);
                return true;
            }
        }
        return super.animateRemove(holder);
    }

    private final void animateAddImpl(final RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        final ViewPropertyAnimator viewAnimator = view.animate();
        View view2 = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "holder.itemView");
        // The row starts one full height above its slot: for example, a 200 px row starts at -200
        // and glides to 0 in 380 ms.
        view.setTranslationY(-view2.getHeight());
        viewAnimator.setDuration(380L).translationY(0.0f).setListener(new AddAnimatorListener(this, holder, viewAnimator, view)).start();
    }

    public final void animateRemoveImpl(final RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        final ViewPropertyAnimator viewAnimator = itemView.animate();
        // The removal animates from 0 to minus the height, so the row slides out upward.
        itemView.setTranslationY(0.0f);
        View view = viewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        viewAnimator.translationY(-view.getHeight()).setDuration(380L).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                DiscoverItemAnimator.this.dispatchRemoveStarting(viewHolder);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                viewAnimator.setListener(null);
                // Translation is reset after the slide so the recycled view does not reappear
                // shifted up.
                viewHolder.itemView.setTranslationY(0.0f);
                DiscoverItemAnimator.this.dispatchRemoveFinished(viewHolder);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, "animator");
            }
        }).start();
    }

    public final void setAnimatePosition(int position) {
        this.animatePosition = position;
    }

    /**
     * Builds a keyframed translationX animation. At fractions 0, 0.1, 0.2, 0.5, 0.6, 0.9 and 1 the
     * values are 0, -offset, +offset, -offset, +offset, -offset and 0. With offset 12.2 and
     * duration 1000, the view reaches -12.2 px at 100 ms and +12.2 px at 200 ms, swings again at
     * 500, 600 and 900 ms, and rests at 0 at 1000 ms. A null view is ignored.
     */
    public final void startShakeByPropertyAnim(View view, float offset, long duration) {
        if (view == null) {
            return;
        }
        // Cancels any running ViewPropertyAnimator on the view, such as the slide-in, so it stops
        // driving the view alongside the shake.
        view.animate().cancel();
        Property<View, Float> TRANSLATION_X = View.TRANSLATION_X;
        Intrinsics.checkExpressionValueIsNotNull((Object) TRANSLATION_X, "View.TRANSLATION_X");
        String name = TRANSLATION_X.getName();
        Keyframe keyframe1 = Keyframe.ofFloat(0.0f, 0.0f);
        Keyframe keyframe2 = Keyframe.ofFloat(0.1f, -offset);
        Keyframe keyframe3 = Keyframe.ofFloat(0.2f, offset);
        Keyframe keyframe4 = Keyframe.ofFloat(0.5f, -offset);
        Keyframe keyframe5 = Keyframe.ofFloat(0.6f, offset);
        Keyframe keyframe6 = Keyframe.ofFloat(0.9f, -offset);
        Keyframe keyframe7 = Keyframe.ofFloat(1.0f, 0.0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{
                PropertyValuesHolder.ofKeyframe(name, new Keyframe[]{keyframe1, keyframe2, keyframe3, keyframe4, keyframe5, keyframe6, keyframe7})});
        Intrinsics.checkExpressionValueIsNotNull((Object) objectAnimator, "objectAnimator");
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }
}
