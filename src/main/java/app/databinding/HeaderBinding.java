/*
 * Binds a header row whose only behaviour is a click on the root layout, which asks the bound
 * image preview holder to open its preview. The upload icon and title views are found by id and
 * passed to the superclass, and no data is written to them here. Setting the holder, or a field-0
 * change, sets bit 0x1 and requests a rebind. executeBindings acts only on bit 0x2 from
 * invalidateAll, which attaches the click listener.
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

import com.teldanex.icy.R;

import app.ui.listener.ViewClickListener;
import fashion.presenter.ImagePreviewHolder;

public class HeaderBinding extends ButtonRowBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids map the icon and title to slots 1 and 2 of the bindings array read in the
        // constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.upload_icon, 1);
        sViewsWithIds.put(R.id.upload_title_text, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback5;
    // dirty flag
    public long mDirtyFlags = -1L;

    public HeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root and the two views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ViewClickListener(this, 1);
        // invalidateAll runs after the listener is created, so the first executeBindings pass
        // attaches a listener that is not null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 37 is the only accepted variable; a value that is not an ImagePreviewHolder fails the
        // cast.
        if (37 == variableId) {
            setHeader((ImagePreviewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeader(@Nullable ImagePreviewHolder Header) {
        // Registering slot 0 routes the holder's change notifications to onFieldChange, though the
        // resulting rebind writes nothing, since no view reads holder data.
        updateRegistration(0, Header);
        this.model = Header;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeHeader((ImagePreviewHolder) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeHeader(ImagePreviewHolder Header, int fieldId) {
        // Only field id 0 sets the dirty bit; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is set only on a 0x2 pass; bit 0x1 leaves it untouched, because the click
        // reads the holder when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mRootLayout.setOnClickListener(mCallback5);
        }
    }

    /**
     * The holder is read at click time, not when the listener was attached, so replacing it
     * through setHeader takes effect without rebinding; with no holder the click is ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // header != null
        boolean headerJavaLangObjectNull = false;
        // header
        ImagePreviewHolder header = this.model;


        // header != null
        headerJavaLangObjectNull = (header) != (null);
        // if (header != null) {header.openPreview()}
        if (headerJavaLangObjectNull) {


            header.openPreview();
        }
    }
}
