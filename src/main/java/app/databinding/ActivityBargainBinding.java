package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.widget.BargainProgressBarLayout;
import app.bargain.detail.viewmodel.BargainDetailViewModel;

/**
 * Base binding for the bargain detail screen, whose variable is detailModel. Views arrive by
 * position in parameter order, which differs from field order.
 */
public abstract class ActivityBargainBinding extends ViewDataBinding {
    @NonNull
    public final BargainProgressBarLayout progressLayout;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView findCheapView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView helpView;
    @NonNull
    public final TextView currentPriceView;
    @NonNull
    public final TextView buyView;
    @NonNull
    public final ICYDraweeView coverImage;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView startPriceView;
    @NonNull
    public final TextView originalPriceView;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final TextView ruleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView titleView;
    /**
     * This is null until the subclass assigns a model.
     */
    @Bindable
    public BargainDetailViewModel detailModel;

    /**
     * Fourteen of these parameters are TextViews, so only position ties each argument to its
     * field. A swap between startPriceView and originalPriceView, for example, compiles and puts
     * each price in the other view.
     */
    public ActivityBargainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView countView
        , TextView statusView
        , TextView findCheapView
        , BargainProgressBarLayout progressLayout
        , TextView descView
        , LinearLayout calendarLayout
        , ICYDraweeView coverImage
        , TextView helpView
        , TextView currentPriceView
        , TextView buyView
        , TextView subtitleView
        , TextView startPriceView
        , TextView originalPriceView
        , TextView tagView
        , TextView ruleView
        , TextView timeView
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressLayout = progressLayout;
        this.countView = countView;
        this.statusView = statusView;
        this.findCheapView = findCheapView;
        this.descView = descView;
        this.helpView = helpView;
        this.currentPriceView = currentPriceView;
        this.buyView = buyView;
        this.coverImage = coverImage;
        this.subtitleView = subtitleView;
        this.startPriceView = startPriceView;
        this.originalPriceView = originalPriceView;
        this.tagView = tagView;
        this.ruleView = ruleView;
        this.timeView = timeView;
        this.titleView = titleView;
    }
}
