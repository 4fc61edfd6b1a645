/*
 * Abstract data-binding holder for the bargain detail screen: it keeps typed references to the
 * layout's views and exposes a bindable BargainDetailViewModel for the layout to read. The
 * constructor hands the binding component, root view and local field count to ViewDataBinding,
 * then stores the view arguments in final fields that stay fixed for the binding's lifetime.
 */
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

public abstract class ActivityBargainBinding extends ViewDataBinding {
    @NonNull
    public final BargainProgressBarLayout progressLayout;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView chopButton;
    @NonNull
    public final TextView helpButton;
    @NonNull
    public final TextView detailButton;
    @NonNull
    public final TextView goodsTitleView;
    @NonNull
    public final TextView countDownHourDelimView;
    @NonNull
    public final TextView countDownHourView;
    @NonNull
    public final ICYDraweeView goodsCoverImage;
    @NonNull
    public final TextView countDownHintView;
    @NonNull
    public final TextView countDownLabelView;
    @NonNull
    public final TextView countDownMinuteDelimView;
    @NonNull
    public final TextView countDownMinuteView;
    @NonNull
    public final TextView originPriceView;
    @NonNull
    public final TextView countDownSecondView;
    @NonNull
    public final TextView statusHintView;
    /**
     * Bindable model slot read by the layout's expressions; nothing in this class assigns it, so
     * it stays null until it is set from outside.
     */
    @Bindable
    public BargainDetailViewModel detailModel;

    /**
     * Arguments go into fields by position, not by matching name: countView is stored as
     * priceView, statusView as chopButton, helpView as goodsTitleView, buyView as
     * countDownHourView and titleView as statusHintView. A caller must therefore pass the views in
     * exactly this order for each field to hold the intended view.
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
        this.priceView = countView;
        this.chopButton = statusView;
        this.helpButton = findCheapView;
        this.detailButton = descView;
        this.goodsTitleView = helpView;
        this.countDownHourDelimView = currentPriceView;
        this.countDownHourView = buyView;
        this.goodsCoverImage = coverImage;
        this.countDownHintView = subtitleView;
        this.countDownLabelView = startPriceView;
        this.countDownMinuteDelimView = originalPriceView;
        this.countDownMinuteView = tagView;
        this.originPriceView = ruleView;
        this.countDownSecondView = timeView;
        this.statusHintView = titleView;
    }
}
