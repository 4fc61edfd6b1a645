/*
 * Fills a comment row from a CommentItem. setVariable stores the item, registers it in observable
 * slot 0 and requests a rebind. executeBindings later writes the comment text, the reply preview,
 * and the visibility of the preview and divider. Field changes and invalidateAll go through the
 * same requestRebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.community.article.content.CommentItem;

/**
 * One comment under an article card (text_pair_2): the comment with its author, and under it the
 * first reply, from the bound CommentItem.
 */
public class TextPairBinding2Impl extends TextPairBinding2 {

    public TextPairBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four view slots under root. The private constructor below receives the mapped
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private TextPairBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives the single observable slot that setVariable registers the item
        // in. Entries 2, 1 and 3 of the mapped array are passed to the parent in that order, and
        // entry 0 is not passed on.
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[1], (View) bindings[3]);
        // The tags mapBindings used to find these views are cleared. setRootTag then associates
        // root with this binding.
        titleText.setTag(null);
        subtitleText.setTag(null);
        dividerView.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 37 is accepted. Any other id returns false, so the caller learns the
        // variable was not taken.
        if (variableId != 37) {
            return false;
        }
        viewModel = (CommentItem) variable;
        // Points slot 0 at the new item and drops the listener on any previous one. Later changes
        // on this item arrive in onFieldChange.
        updateRegistration(0, viewModel);
        requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change to the item, whatever its fieldId, rebinds the whole row. Returning true
        // reports the change as handled.
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // executeBindings sets every view from the item, so a set item always has bindings to apply
        return viewModel != null;
    }

    @Override
    public void executeBindings() {
        CommentItem item = viewModel;
        // A row may be reused, so a missing item or comment must blank the texts and hide the
        // extras. Otherwise the previous comment's content would remain.
        if (item == null || item.getComment() == null) {
            titleText.setText("");
            subtitleText.setText("");
            subtitleText.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            return;
        }
        titleText.setText(item.buildCommentText());
        // Example: a comment with two child comments gives hasReply true, so the preview is set
        // and both subtitle and divider show. An empty list empties the text and hides both.
        boolean hasReply = !item.getComment().getChildComments().isEmpty();
        subtitleText.setText(hasReply ? item.buildChildPreview() : "");
        subtitleText.setVisibility(hasReply ? View.VISIBLE : View.GONE);
        dividerView.setVisibility(hasReply ? View.VISIBLE : View.GONE);
    }
}
