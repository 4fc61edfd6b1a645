/*
 * Holds two ShapeTextView buttons as final fields, with a bindable TaoCodeCountItem that stays
 * null until a subclass or caller assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.widget.ShapeTextView;

import app.talent.code.item.TaoCodeCountItem;

public abstract class ActionBarBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView primaryButton;
    @NonNull
    public final ShapeTextView secondaryButton;
    @Bindable
    public TaoCodeCountItem mViewModel;

    /**
     * The first ShapeTextView argument becomes primaryButton and the second becomes
     * secondaryButton, so swapping them at the call site swaps the two buttons.
     */
    public ActionBarBinding(Object obj, View view, int i, View view2, ShapeTextView shapeTextView, ShapeTextView shapeTextView2) {
        super(obj, view, i);
        this.primaryButton = shapeTextView;
        this.secondaryButton = shapeTextView2;
    }
}
