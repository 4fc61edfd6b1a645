/*
 * Abstract binding for a text-and-icon layout bound to a DiscussionCommentHolder.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.discussion.detail.holder.DiscussionCommentHolder;

public abstract class TextIconBinding extends ViewDataBinding {

    // variables
    @Bindable
    public DiscussionCommentHolder mViewModel;

    @NonNull
    public final android.widget.TextView textView;
    /**
     * The icon view is accepted but not stored, so this class gives access only to the text view.
     */
    public TextIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        , android.widget.ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
