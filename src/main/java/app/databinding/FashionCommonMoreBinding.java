package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of the fashion_common_more layout: a "more" link row with a text and a click listener.
 */
public abstract class FashionCommonMoreBinding extends ClickableTextBinding {

    public FashionCommonMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount, textView);
    }
}
