/*
 * Holds a comment row's three views as public final fields and a CommentItem variable. A concrete
 * subclass passes in the views and implements setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.article.content.CommentItem;

/**
 * Base of CommentItemBinding2: the views it binds, in the order its constructor passes them, and its
 * variable.
 */
public abstract class CommentItemBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView previewView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final View optionView;

    /**
     * Public and not final, so the field can be read directly. Assigning it directly skips
     * setItem, which is the entry point subclasses implement.
     */
    @Bindable
    public CommentItem item;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
     * registers. The views are stored only after super returns, as Java requires.
     */
    protected CommentItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView previewView, TextView contentView, View optionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewView = previewView;
        this.contentView = contentView;
        this.optionView = optionView;
    }

    public abstract void setItem(CommentItem item);
}
