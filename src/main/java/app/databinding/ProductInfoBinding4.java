/*
 * Exposes title, subtitle and footer TextViews and a ConstraintLayout root, with a bindable
 * TopicSearchTipItemViewModel that is null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.search.tip.TopicSearchTipItemViewModel;

public abstract class ProductInfoBinding4 extends ViewDataBinding {
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Bindable
    public TopicSearchTipItemViewModel mViewModel;

    /**
     * The TextView arguments map in order to titleText, subtitleText and footerText, and root
     * comes last from the ConstraintLayout argument.
     */
    public ProductInfoBinding4(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerText = textView3;
        this.root = constraintLayout;
    }
}
