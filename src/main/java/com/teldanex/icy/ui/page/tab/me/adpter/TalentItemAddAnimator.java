/*
 * Item animator that gives newly added TalentVH rows a scale-in followed by a shake and leaves
 * every other holder to DefaultItemAnimator. animateAdd starts the scale-in at once. Its listener
 * reports start and finish to RecyclerView and posts a Runnable that calls
 * startShakeByPropertyAnim.
 */
package com.teldanex.icy.ui.page.tab.me.adpter;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.page.tab.me.vh.TalentVH;

import com.nineoldandroids.animation.Keyframe;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;

import app.util.ScreenUtils;

/**
 * 达人推广添加的效果
 */
public final class TalentItemAddAnimator extends DefaultItemAnimator {

    private final void animateAddImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.setPivotY(0f);
        // The pivot sits on the top edge at x equal to the screen width, so a full-width row grows
        // out of its top-right corner over 380 ms.
        view.setPivotX((float) ScreenUtils.getScreenWidth());
        animation.scaleX(1f)
                .scaleY(1f)
                .setDuration(380).setListener(new TalentItemAddAnimator$animateAddImpl$1(this, holder, view, animation)).start();
    }

    final void startShakeByPropertyAnim(View view, float offset, long duration) {
        if (view == null) {
            return;
        }
        // Stops any running ViewPropertyAnimator work on the view before the translation shake
        // begins.
        view.animate().cancel();
        String propertyName = View.TRANSLATION_X.getName();
        // With an offset of 12.2, the view swings to -12.2 at fraction 0.1, to +12.2 at 0.2, -12.2
        // at 0.5, +12.2 at 0.6 and -12.2 at 0.9, then returns to 0 at 1, ending where it started.
        Keyframe[] keyframes = new Keyframe[]{Keyframe.ofFloat((float) 0.0, (float) 0.0), Keyframe.ofFloat((float) 0.1, -offset), Keyframe.ofFloat((float) 0.2, offset), Keyframe.ofFloat((float) 0.5, -offset), Keyframe.ofFloat((float) 0.6, offset), Keyframe.ofFloat((float) 0.9, -offset), Keyframe.ofFloat((float) 1, (float) 0)};
        Keyframe[] keyframeArray = keyframes;
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{PropertyValuesHolder.ofKeyframe(propertyName, keyframeArray)});
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }

    @Override
    public boolean animateAdd(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof TalentVH) {
            animateAddImpl(holder);

            return true;
        } else {
            return super.animateAdd(holder);
        }
    }
}
