/*
 * Holds typed references to the views of a gift card input dialog, plus a bindable slot for the
 * GiftCardDialog that uses it. The views are an edit field, submit and hint texts, divider and
 * placeholder views, and layout containers. The constructor only forwards the binding component,
 * root and observable-field count to ViewDataBinding and stores the views. Any text, click or
 * input handling is wired outside this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.gift.order.GiftCardDialog;

public abstract class GiftCardDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View dividerTop;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputEdit;
    @NonNull
    public final android.widget.TextView submitText;
    @NonNull
    public final android.view.View placeHolderView;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.RelativeLayout container;
    @Bindable
    public GiftCardDialog mGiftCardDialog;

    /**
     * dividerTop and placeHolderView are both plain Views, so only their position tells them apart.
     * The trailing title argument is accepted but not stored.
     */
    public GiftCardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View dividerTop, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.google.android.material.textfield.TextInputEditText inputEdit, android.widget.TextView submitText, android.view.View placeHolderView, android.widget.TextView hintText, android.widget.RelativeLayout container, android.widget.TextView title) {
        // The base class must be set up before any view field is stored, so this call comes first.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerTop = dividerTop;
        this.rootLayout = rootLayout;
        this.inputEdit = inputEdit;
        this.submitText = submitText;
        this.placeHolderView = placeHolderView;
        this.hintText = hintText;
        this.container = container;
    }
}
