/*
 * Holds typed references to a discussion option dialog's cancel and confirm texts, options
 * container, divider and layout root, plus a bindable DiscussionOptionDialog slot, on top of the
 * data binding base class. The constructor only forwards the base arguments and stores the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.community.discussion.DiscussionOptionDialog;

public abstract class OptionDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelText;
    @NonNull
    public final android.widget.LinearLayout optionsContainer;
    @NonNull
    public final android.widget.RelativeLayout dialogLayout;
    @NonNull
    public final android.widget.TextView confirmText;
    @NonNull
    public final android.view.View divider;
    /**
     * This class never sets it, so it stays null until other code assigns it.
     */
    @Bindable
    public DiscussionOptionDialog mOptionDialog;

    /**
     * The divider is the second view argument though it is declared last, so positional order must
     * follow this signature.
     */
    public OptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelText, android.view.View divider, android.widget.LinearLayout optionsContainer, android.widget.RelativeLayout dialogLayout, android.widget.TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.divider = divider;
        this.optionsContainer = optionsContainer;
        this.dialogLayout = dialogLayout;
        this.confirmText = confirmText;
    }
}
