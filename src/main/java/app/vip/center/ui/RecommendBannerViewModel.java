/*
 * Binds a single recommendation banner and opens the recommendation screen on request.
 */
package app.vip.center.ui;

import android.content.Context;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.recommend.ICYRecommendActivity;
import com.teldanex.icy.ui.page.tab.me.vh.RecommendVH;

import app.databinding.ImageBinding3;
import app.core.base.model.BaseModel;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendBannerViewModel extends BaseViewModel<ImageBinding3, BaseModel> {
    public BaseModel recommend;

    /**
     * Starts the recommendation activity through its companion using this view model's context; a
     * null context fails the Kotlin check first.
     */
    public final void openRecommend() {
        ICYRecommendActivity.Companion companion = ICYRecommendActivity.Companion;
        Context ctx = this.context;
        Intrinsics.checkExpressionValueIsNotNull((Object)ctx, "context");
        companion.start(ctx);
    }

    @Override
    public void bind(BaseModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Binding a model equal to the current one skips image loading and notification.
        if (!Intrinsics.areEqual(this.recommend, model)) {
            this.recommend = model;
            // The image comes from a fixed resource URI, not from the model; the size and
            // placeholder drawable are passed through to RecommendVH.displayImage.
            RecommendVH.displayImage("res://com.teldanex.icy/2131165877", this.binding.image, 300, R.drawable.drawable_02b6);
            this.notifyChange();
        }
    }

}
