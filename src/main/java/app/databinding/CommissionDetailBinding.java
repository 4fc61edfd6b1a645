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
 * constructor. mDialog stays null until bound.
 */
public abstract class CommissionDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final ShapeTextView badge;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final RelativeLayout detailsLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView rateText;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View topDivider;
    @Bindable
    public CommissionDetailDialog mDialog;

    /**
     * Arguments map by position, not by name order. statusText starts at textView3, and actionText
     * takes textView8, which comes before dateText's textView9. The third and fourth trailing
     * Views become topDivider and bottomDivider.
     */
    public CommissionDetailBinding(Object obj, View view, int i, View view2, RelativeLayout relativeLayout, ShapeTextView shapeTextView, TextView textView, View view3, RelativeLayout relativeLayout2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView view4, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, RelativeLayout relativeLayout3, View view5, View view6, View view7, View view8, LinearLayout linearLayout, TextView textView13) {
        super(obj, view, i);
        this.root = relativeLayout;
        this.badge = shapeTextView;
        this.divider = view3;
        this.statusText = textView3;
        this.priceText = textView4;
        this.countText = textView5;
        this.nameText = textView6;
        this.addressText = textView7;
        this.dateText = textView9;
        this.amountText = textView10;
        this.rateText = textView11;
        this.noteText = textView12;
        this.actionText = textView8;
        this.detailsLayout = relativeLayout3;
        this.topDivider = view7;
        this.bottomDivider = view8;
    }
}
