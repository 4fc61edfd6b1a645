/*
 * Binds a CatalogTitleItemVm to a single title TextView. setItem registers the item in observer
 * slot 0 and sets bit 1; item notifications with field id 0 set the same bit, and invalidateAll
 * sets bit 2. executeBindings then reads the item's title model and writes its content to
 * titleView, clearing the text when the item or the title model is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.catalog.item.CatalogTitleItemVm;

import com.teldanex.icy.ui.page.catalog.models.CatalogTitleModel;

public class CatalogTitleBinding extends CatalogTitleBindingBase {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 means the item changed and bit 2 means a full rebind. The initial -1 is replaced by 2
     * when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public CatalogTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public void setItem(@Nullable CatalogTitleItemVm Item) {
        // Registering slot 0 lets the item's own notifications reach onItemFieldChange through
        // onFieldChange. Passing null clears that slot.
        this.updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * 更新组件
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;

        // The pending bits are copied and zeroed in one locked step, so bits set while binding
        // runs stay pending for the next pass.
        synchronized (this) {
            long dirtyFlags2 = this.dirtyFlags;
            dirtyFlags = 0L;
            this.dirtyFlags = dirtyFlags;
            dirtyFlags = dirtyFlags2;
        }

        CatalogTitleItemVm item = this.item;

        CatalogTitleModel model;
        String Name;
        // Mask 3 matches either bit. A null item or a null title model leaves Name null, and
        // setText then clears the title.
        if ((dirtyFlags & 3L) != 0L) {
            if (item != null) {
                model = item.getTitle();
            } else {
                model = null;
            }

            if (model != null) {
                Name = model.getContent();
            } else {
                Name = null;
            }
        } else {
            Name = null;
        }

        if ((3L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, Name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone satisfies mask 3, so a full rebind always rewrites the title text.
            this.dirtyFlags = 2L;
        }

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onItemFieldChange((CatalogTitleItemVm)observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is handled; any other id returns false.
        if (37 == variableId) {
            this.setItem((CatalogTitleItemVm) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public final boolean onItemFieldChange(CatalogTitleItemVm Item, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Index 0 is the root ConstraintLayout and index 1 the title TextView. The 1 passed to super
     * is the observer slot count, matching the single slot used in setItem.
     */
    public CatalogTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout)bindings[0], (TextView)bindings[1]);

        this.rootLayout.setTag((Object)null);

        this.titleView.setTag((Object)null);

        this.setRootTag(root);
        // The first pass writes the title even before setItem is called, showing empty text while
        // the item is null.
        this.invalidateAll();
    }

    static {
        includes = null;
        viewsWithIds = null;
    }
}
