package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Base of TitleBarBinding: a title bar with a bar view and a title text (ItemBadgeBinding's label), no variables.
 */
public abstract class TitleBarBindingBase extends ItemBadgeBinding {
    @NonNull
    public final View barView;

    @NonNull
    public final TextView titleTv;

    public TitleBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            View barView, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount, barView, titleTv);
        this.barView = barView;
        this.titleTv = titleTv;
    }
}
