/*
 * Declares typed views for a dialog bound to CommissionDetailDialog: a remind layout, five
 * itemPriceView and five createTimeView text fields, a detail button, a close view, a footer, a
 * label and a content view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.talent.center.CommissionDetailDialog;
import com.teldanex.icy.widget.ShapeTextView;

/**
 * Sixteen view fields for the commission detail dialog, each final and set once in the
 * constructor. dialog stays null until bound.
 */
public abstract class CommissionDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView createTimeView0;
    @NonNull
    public final TextView itemPriceView4;
    @NonNull
    public final TextView createTimeView2;
    /**
     * A ShapeTextView rather than a plain TextView, so it offers that widget's own methods in
     * addition to TextView's.
     */
    @NonNull
    public final ShapeTextView detailButton;
    @NonNull
    public final View contentLayout;
    @NonNull
    public final TextView itemPriceView2;
    @NonNull
    public final TextView createTimeView1;
    @NonNull
    public final RelativeLayout footerLayout;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View closeButton;
    @NonNull
    public final TextView itemPriceView3;
    @NonNull
    public final TextView createTimeView4;
    @NonNull
    public final TextView itemPriceView1;
    @NonNull
    public final TextView createTimeView3;
    @NonNull
    public final RelativeLayout remindLayout;
    @NonNull
    public final TextView itemPriceView0;
    @NonNull
    public final View labelView;
    @Bindable
    public CommissionDetailDialog dialog;

    /**
     * Arguments map by position, not by name order. itemPriceView0 starts at textView3, and
     * createTimeView0 takes textView8, which comes before createTimeView1's textView9. The third and
     * fourth trailing Views become labelView and contentLayout.
     */
    public CommissionDetailBinding(Object obj, View view, int i, View view2, RelativeLayout relativeLayout, ShapeTextView shapeTextView, TextView textView, View view3, RelativeLayout relativeLayout2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView view4, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, RelativeLayout relativeLayout3, View view5, View view6, View view7, View view8, LinearLayout linearLayout, TextView textView13) {
        super(obj, view, i);
        // remindLayout takes the first RelativeLayout argument, and footerLayout below takes the
        // third.
        this.remindLayout = relativeLayout;
        this.detailButton = shapeTextView;
        this.closeButton = view3;
        // itemPriceView0 to itemPriceView4 take textView3 to textView7 in sequence, so inserting a
        // TextView before textView3 would shift every price field.
        this.itemPriceView0 = textView3;
        this.itemPriceView1 = textView4;
        this.itemPriceView2 = textView5;
        this.itemPriceView3 = textView6;
        this.itemPriceView4 = textView7;
        this.createTimeView1 = textView9;
        this.createTimeView2 = textView10;
        this.createTimeView3 = textView11;
        this.createTimeView4 = textView12;
        // Java requires each final field to be assigned exactly once in the constructor, so
        // assigning createTimeView0 last is legal and its position here has no effect.
        this.createTimeView0 = textView8;
        this.footerLayout = relativeLayout3;
        this.labelView = view7;
        this.contentLayout = view8;
    }
}
