/*
 * Binds the article reply dialog's layout to an ArticleReplyDialog object. setDialog marks bit 1
 * and requests a rebind, and invalidateAll marks bit 2. executeBindings copies the dialog's hint
 * text onto editText for either bit, and installs the scrim and hintText click listeners and the
 * inputLayout background only for bit 2. The dialog is not registered for change notifications, so
 * a new hint appears only after setDialog or invalidateAll is called again. Clicks arrive in
 * onItemSingleClick through two debounced callbacks: id 1 closes the dialog with its out animation
 * and id 2 submits the comment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ViewSingleClickListener;
import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import com.google.android.material.textfield.TextInputEditText;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReplyDialog;

public class ArticleReplyDialogBindingImpl extends ArticleReplyDialogBinding implements ViewSingleClickListener.SingleClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public final DebouncedClickListener mCallback1;
    @Nullable
    public final DebouncedClickListener mCallback2;
    public long mDirtyFlags;

    static {
        // placeHolderView has an id but no bound value, so it takes slot 5 of the six-slot
        // bindings array.
        sViewsWithIds.put(R.id.placeHolderView, 5);
    }

    public ArticleReplyDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ArticleReplyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0, (View) bindings[1], (ConstraintLayout) bindings[2], (TextInputEditText) bindings[3], (View) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.scrim.setTag(null);
        this.inputLayout.setTag(null);
        this.editText.setTag(null);
        this.contentLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ViewSingleClickListener(this, 1);
        this.mCallback2 = new ViewSingleClickListener(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone, replacing the -1 from the constructor; because the masks in
            // executeBindings are 3 and 2, this still runs every binding.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 37 is accepted, and it is taken to be the dialog; other ids return
        // false.
        if (37 != variableId) {
            return false;
        }
        setDialog((ArticleReplyDialog) variable);
        return true;
    }

    public void setDialog(@Nullable ArticleReplyDialog dialog) {
        // No updateRegistration call is made here, so changes inside the dialog never trigger a
        // rebind.
        this.dialog = dialog;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change ever needs a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String hintText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ArticleReplyDialog articleReplyDialog = this.dialog;
        // The hint is read only when a dialog is set; with flags of 1 and a null dialog, the hint
        // is cleared to null.
        if (!((dirtyFlags & 3) == 0 || articleReplyDialog == null)) {
            hintText = articleReplyDialog.getHintText();
        } else {
            hintText = null;
        }
        if ((dirtyFlags & 2) != 0) {
            BindingAdapters.setOnClick(this.scrim, this.mCallback1);
            // Applied once per full pass with fixed radii and a color of -1, since none of these
            // values depend on the dialog.
            BindingAdapters.setCornerRadiiSolidColor(this.inputLayout, 10.0f, 10.0f, 0.0f, 0.0f, -1);
            BindingAdapters.setOnClick(this.hintText, this.mCallback2);
        }
        if ((dirtyFlags & 3) != 0) {
            this.editText.setHint(hintText);
        }
    }

    @Override // app.ui.listener.ViewSingleClickListener.SingleClickHandler
    public final void onItemSingleClick(int i, View view) {
        ArticleReplyDialog articleReplyDialog;
        // Id 1 is mCallback1 on the scrim and id 2 is mCallback2 on hintText; any other id, or a
        // null dialog, does nothing.
        if (i != 1) {
            if (i == 2 && (articleReplyDialog = this.dialog) != null) {
                articleReplyDialog.submitComment();
            }
        } else {
            ArticleReplyDialog articleReplyDialog2 = this.dialog;
            if (articleReplyDialog2 != null) {
                articleReplyDialog2.startAnimOut();
            }
        }
    }
}
