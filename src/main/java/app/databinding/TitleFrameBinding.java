/*
 * Binds a FrameLayout root whose top_title child, taken from slot 1, is passed to the
 * PlainTextBinding parent. setVariable routes id 37 to setItem, and executeBindings writes nothing
 * to the views. It only clears dirtyFlags, so hasPendingBindings turns false after a pass until
 * invalidateAll sets bit 2 again.
 */
package app.databinding;

import com.teldanex.icy.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.meltevio.ui.MelteVioFragment;
import com.teldanex.icy.R;

public class TitleFrameBinding extends PlainTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1L;

    public TitleFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: the root at 0 and the id-only title view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    static {
        // Static initializers run when the class is initialized, before any constructor, so
        // sViewsWithIds is ready for mapBindings even though this block sits after the constructor
        // in the source.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_title, 1);
    }

    public TitleFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable local fields, and the title TextView from slot 1 goes to
        // the parent.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setItem(@Nullable MelteVioFragment item) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean boolVariableSet = true;
        switch (variableId) {
            case 37:
                setItem((MelteVioFragment) variable);
                break;
            default:
                boolVariableSet = false;
                break;
        }
        return boolVariableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2; the constructor's call turns the initial -1 into
            // 2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((MelteVioFragment) object, fieldId);
        }
        return false;
    }

    public final boolean onItemChanged(MelteVioFragment item, int fieldId) {
        // Only property id 0 sets bit 1; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the lock matches every other access to dirtyFlags, so
            // hasPendingBindings reads a consistent value.
            this.dirtyFlags = 0;
        }
    }
}
