/*
 * Abstract binding for a ViewPager layout with an indicator bar, a title, an underline, a count
 * text, left and right arrow images and a ConstraintLayout root. Its bindable variable is a
 * PublishPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.community.feed.PublishPresenter;

public abstract class ViewPagerBinding extends ViewDataBinding {
    @Bindable
    public PublishPresenter mPagerModel;

    @NonNull
    public final ViewPager pager;
    @NonNull
    public final View indicatorBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View underline;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView leftArrow;
    @NonNull
    public final ImageView rightArrow;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Eight views arrive in the same order as the fields and each is stored once; the
     * ViewDataBinding super call must come first, as Java requires.
     */
    public ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager pager, View indicatorBar, TextView titleText, View underline, TextView countText, ImageView leftArrow, ImageView rightArrow, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.indicatorBar = indicatorBar;
        this.titleText = titleText;
        this.underline = underline;
        this.countText = countText;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.rootLayout = rootLayout;
    }

}
