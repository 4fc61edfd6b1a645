/*
 * Holds a card's cover image, title and root ConstraintLayout, plus a CatalogSubItemVm variable
 * that the layout reads.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.catalog.item.CatalogSubItemVm;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class ItemCardBinding2 extends ViewDataBinding {

    // 封面
    @NonNull
    public final ICYDraweeView cover;

    // 标题
    @NonNull
    public final TextView titleText;

    // 容器
    @NonNull
    public final ConstraintLayout rootLayout;

    // VM
    @Bindable
    public CatalogSubItemVm viewModel;

    /**
     * Stores the three views; localFieldCount tells ViewDataBinding how many observed-field slots
     * to keep.
     */
    public ItemCardBinding2(Object o, View view, int localFieldCount, ICYDraweeView cover, TextView titleText, ConstraintLayout rootLayout) {
        super(o, view, localFieldCount);
        this.cover = cover;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
}
