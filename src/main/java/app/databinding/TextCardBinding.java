/*
 * Abstract binding base for a text card that exposes a title text view and a constraint-layout
 * root, with a TopicSearchTipHolder as the bindable model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.search.tip.TopicSearchTipHolder;

public abstract class TextCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout root;
    @Bindable
    public TopicSearchTipHolder mViewModel;

    /**
     * titleText comes from the second argument, not from goodsText.
     */
    public TextCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TextView goodsText, TextView titleText, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.root = root;
    }
}
