/*
 * Abstract data binding for an item row with an ICYDraweeView cover, an icon, and title, subtitle,
 * price, count and date texts, bound to a ChooseItem view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.notify.home.ChooseItem;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class ItemInfoBinding extends ViewDataBinding {
    @NonNull
    public final ICYDraweeView coverImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView dateView;
    @Bindable
    public ChooseItem viewModel;

    /**
     * Six parameters are TextViews (extraView, titleView, subtitleView, priceView, countView,
     * dateView) and two are ImageViews. Arguments in the wrong order would still compile but fill
     * the wrong fields, so subclasses must follow this exact parameter order.
     */
    public ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, TextView extraView, ICYDraweeView coverImage, ImageView iconImage, View dividerView, TextView titleView, TextView subtitleView, TextView priceView, ImageView actionIcon, TextView countView, TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.countView = countView;
        this.dateView = dateView;
    }
}
