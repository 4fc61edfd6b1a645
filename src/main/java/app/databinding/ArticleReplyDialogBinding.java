/*
 * Holds the views of a reply dialog (a scrim, input and content ConstraintLayouts, a
 * TextInputEditText, a divider and a hint TextView) plus a dialog variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReplyDialog;

public abstract class ArticleReplyDialogBinding extends ViewDataBinding {

    @NonNull
    public final View scrim;

    @NonNull
    public final ConstraintLayout inputLayout;

    // 回复输入框
    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView hintText;

    /**
     * This bindable variable is typed as the ArticleReplyDialog itself, so layout expressions
     * reach the dialog's own members rather than a separate view model; it is null until assigned.
     */
    @Bindable
    public ArticleReplyDialog dialog;

    /**
     * Stores each passed view; localFieldCount goes to ViewDataBinding as the number of
     * observed-field slots.
     */
    public ArticleReplyDialogBinding(Object o, View view, int localFieldCount, View scrim, ConstraintLayout inputLayout, TextInputEditText editText, View divider, ConstraintLayout contentLayout, TextView hintText) {
        super(o, view, localFieldCount);
        this.scrim = scrim;
        this.inputLayout = inputLayout;
        this.editText = editText;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
    }
}
