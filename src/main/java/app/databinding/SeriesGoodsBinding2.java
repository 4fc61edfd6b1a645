/*
 * Holds typed references to a series goods block, plus a bindable SeriesGoodsListVM slot. The
 * block has header and tip TextSwitchers, three ShadowLayouts, title, subtitle, price, tag, count
 * and more texts, a horizontal goods list, and the binding of an included SKU item layout. The
 * constructor forwards the base arguments to ViewDataBinding and stores each view. It then
 * attaches the included binding, so that binding's rebinds are driven through this one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.tab.designer.viewmodel.SeriesGoodsListVM;

public abstract class SeriesGoodsBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.teldanex.icy.ui.custom.kotlin.ShadowLayout shadowFirst;
    @NonNull
    public final android.widget.TextSwitcher headerSwitcher;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView moreText;
    @NonNull
    public final com.teldanex.icy.ui.custom.kotlin.ShadowLayout shadowSecond;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final com.teldanex.icy.ui.custom.kotlin.ShadowLayout shadowThird;
    @NonNull
    public final com.teldanex.icy.widget.HorizontalRecyclerView goodsList;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextSwitcher tipSwitcher;
    @NonNull
    public final android.widget.TextView tagText;
    /**
     * Binding of the included SKU item layout rather than a view; its views are reached through
     * this object.
     */
    @NonNull
    public final SkuItemBinding headerBinding;
    @Bindable
    public SeriesGoodsListVM mViewModel;

    /**
     * Arguments follow this order, not the field declaration order, with tipSwitcher and
     * headerBinding last.
     */
    public SeriesGoodsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextSwitcher headerSwitcher, com.teldanex.icy.ui.custom.kotlin.ShadowLayout shadowFirst, com.teldanex.icy.ui.custom.kotlin.ShadowLayout shadowSecond, com.teldanex.icy.ui.custom.kotlin.ShadowLayout shadowThird, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView priceText, android.widget.TextView tagText, android.widget.TextView countText, android.widget.TextView moreText, com.teldanex.icy.widget.HorizontalRecyclerView goodsList, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextSwitcher tipSwitcher, SkuItemBinding headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerSwitcher = headerSwitcher;
        this.shadowFirst = shadowFirst;
        this.shadowSecond = shadowSecond;
        this.shadowThird = shadowThird;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.tagText = tagText;
        this.countText = countText;
        this.moreText = moreText;
        this.goodsList = goodsList;
        this.rootLayout = rootLayout;
        this.tipSwitcher = tipSwitcher;
        this.headerBinding = headerBinding;
        // Must follow the assignment above, because it attaches the stored headerBinding. After
        // this, the nested binding routes its rebind requests through this binding instead of
        // scheduling them itself.
        setContainedBinding(this.headerBinding);
    }
}
