/*
 * Binds a ClockListModel into a row by inflating one child view per clock into binding.content.
 * Each child gets a ClockClickListener that holds the clock and this item, and the listener
 * borrows this item's context when tapped. setData skips a model instance it already holds;
 * otherwise it stores the model, rebuilds the children and calls notifyChange. onMoreClick opens
 * the stored model's more link.
 */
package app.community.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import com.teldanex.icy.BR;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.community.model.ClockListModel;
import com.teldanex.icy.ui.page.tab.community.model.ClockModel;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.databinding.CommissionItemBinding;
import app.databinding.LottieBinding;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.media.ScaleTypes;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class ClockListItem extends BaseViewModel<CommissionItemBinding, ClockListModel> {
    /**
     * Last bound model, null until setData runs; onMoreClick then passes a null link rather than
     * failing here.
     */
    public ClockListModel clockListModel;

    public final void bindClocks(List<ClockModel> clocks) {
        DraweeView iv = binding.image;
        GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) iv.getHierarchy();
        if (hierarchy != null) {
            hierarchy.setActualImageScaleType(ScaleTypes.fitBottomScaleType);
        }
        // Clearing first makes a rebind replace the old rows instead of appending to them; an
        // empty clock list leaves the container empty.
        binding.content.removeAllViews();
        for (ClockModel clock : clocks) {
            LottieBinding lottieBinding = (LottieBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.lottie_item, binding.content, false);
            if (null == lottieBinding) {
                Intrinsics.throwNpe();
            }

            lottieBinding.setVariable(BR.title, clock.getName());
            // A width of -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT.
            lottieBinding.setVariable(BR.width, -2);
            lottieBinding.setVariable(BR.color, ContextCompat.getColor(context, R.color.text_color_primary));
            // Type 1 shows the arrow and type 2 the clocked state; any other type shows neither.
            lottieBinding.setVariable(BR.arrow, clock.getType() == 1);
            lottieBinding.setVariable(BR.clocked, clock.getType() == 2);
            lottieBinding.setVariable(BR.clockBg, R.drawable.clock_bg);
            lottieBinding.setVariable(BR.subTextColor, ContextCompat.getColor(context, R.color.text_color_secondary));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin =  (int)context.getResources().getDimension(R.dimen.common_item_margin_30px);
            binding.content.addView(lottieBinding.getRoot(), params);
            // Notifies the child binding's observers that all its properties changed, once every
            // variable above is set.
            lottieBinding.notifyChange();
            lottieBinding.getRoot().setOnClickListener(new ClockClickListener(clock, this));
        }
    }

    public final void onMoreClick() {
        DeepLinkRouter.openUri(clockListModel != null ? clockListModel.getMoreLink() : null, context);
        Analytics.INSTANCE.trackFindClick("热门打卡的更多");
    }

    @Override
    public void setData(@NotNull ClockListModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // An identity check, so an equal but distinct model instance still triggers a full rebuild
        // of the children.
        if (model == clockListModel) {
            return;
        }

        clockListModel = model;
        bindClocks(model.getList());
        notifyChange();
    }
}
