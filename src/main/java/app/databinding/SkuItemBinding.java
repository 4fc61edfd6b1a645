/*
 * Abstract binding base for a SKU row. Instead of one model it has eight bindable values: a view
 * type, two Boolean flags, four strings and a click listener, each with an abstract setter a
 * subclass implements. The constructor forwards the component, root and field count to
 * ViewDataBinding and stores nine of the views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.widget.SkTextView;

public abstract class SkuItemBinding extends ViewDataBinding {
    /**
     * Primitive int, so it is 0 until setViewType runs; the Boolean flags below are objects that
     * start null, so code reading them must handle null as well as true and false.
     */
    @Bindable
    public int mViewType;
    @Bindable
    public Boolean mShowIcon;
    @Bindable
    public Boolean mShowBadge;
    @Bindable
    public String mTitleText;
    @Bindable
    public String mSubtitleText;
    @Bindable
    public String mPriceText;
    @Bindable
    public String mLabelText;
    @Bindable
    public View.OnClickListener mClickListener;
    @NonNull
    public final View topView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final SkTextView skuText;
    @NonNull
    public final View leftView;
    @NonNull
    public final View rightView;

    public SkuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
          View topView, ImageView iconView, TextView titleView, TextView subtitleView,
          View space, ConstraintLayout contentLayout, View divider, View barView,
          SkTextView skuText, View leftView, View rightView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.skuText = skuText;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    public abstract void setViewType(int viewType);

    /**
     * The setters from here on take nullable arguments, so listener, flags and strings may all be
     * cleared with null; only setViewType takes a primitive and cannot.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setShowIcon(@Nullable Boolean showIcon);

    public abstract void setShowBadge(@Nullable Boolean showBadge);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setPrice(@Nullable String price);

    public abstract void setLabel(@Nullable String label);
}
