/*
 * Abstract data-binding holder for a card layout. It keeps the ICYDraweeView and ConstraintLayout
 * passed to its constructor, and its bindable variable is an ArticleItemViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.calendar.community.ArticleItemViewModel;

import com.teldanex.icy.base.ICYDraweeView;

public abstract class CardDraweeBinding extends ViewDataBinding {

    @Bindable
    public ArticleItemViewModel mItemModel;

    @NonNull
    public final ICYDraweeView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Passes the binding component, root view and observed-field count up to ViewDataBinding, then
     * stores the image view and root layout in the final fields.
     */
    public CardDraweeBinding(Object _bindingComponent, View _root, int _localFieldCount, ICYDraweeView imageView, TextView infoText, ConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }

}
