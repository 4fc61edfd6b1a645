package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.article.content.ArticleContentItem;

/**
 * Base of ArticleSelectBinding: the views it binds, in the order its constructor passes them, and its
 * variable.
 */
public abstract class ArticleSelectBindingBase extends ViewDataBinding {

    @NonNull
    public final View backgroundView;
    @NonNull
    public final View contentBottomCoverView;
    @NonNull
    public final View griddingView;
    @NonNull
    public final View statusView;
    @NonNull
    public final ImageView checkView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout placeholder;
    @NonNull
    public final LinearLayout contentPanel;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ConstraintLayout heightView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final ImageView selectView;

    @Bindable
    public ArticleContentItem item;

    protected ArticleSelectBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View backgroundView, View contentBottomCoverView, View griddingView, View statusView, ImageView checkView, TextView titleView, ConstraintLayout placeholder, LinearLayout contentPanel, LinearLayout contentLayout, ConstraintLayout heightView, TextView titleTextView, ImageView selectView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.contentBottomCoverView = contentBottomCoverView;
        this.griddingView = griddingView;
        this.statusView = statusView;
        this.checkView = checkView;
        this.titleView = titleView;
        this.placeholder = placeholder;
        this.contentPanel = contentPanel;
        this.contentLayout = contentLayout;
        this.heightView = heightView;
        this.titleTextView = titleTextView;
        this.selectView = selectView;
    }

    public abstract void setItem(ArticleContentItem item);
}
