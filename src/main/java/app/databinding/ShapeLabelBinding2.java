/*
 * Abstract data-binding base exposing one ShapeTextView label and a bindable TaoCodeWeChatItem
 * model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.talent.code.item.TaoCodeWeChatItem;
import com.teldanex.icy.widget.ShapeTextView;

public abstract class ShapeLabelBinding2 extends ViewDataBinding {
    @NonNull
    public final ShapeTextView label;

    @Bindable
    public TaoCodeWeChatItem shapeModel;

    public ShapeLabelBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView label2,
            ShapeTextView shapeLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        // The label field is filled from the second view argument, shapeLabel, not from label2.
        this.label = shapeLabel;
    }
}
