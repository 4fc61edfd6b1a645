/*
 * Binds a catalog tab row: the label TextView shows the view model's catalog name, text color and
 * text style, and indicatorView's visibility follows an observable int. setViewModel and the
 * change callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and refreshes just the views whose bits are set. The view
 * model and three of its observables are tracked under local ids 0–3 through updateRegistration,
 * and onFieldChange routes their notifications to the matching bit. invalidateAll sets bit 0x10,
 * which every mask in executeBindings contains, so the first pass updates all views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CatalogItemBinding extends SimpleTextBinding4 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    @NonNull
    public final View indicatorView;
    /**
     * One bit per input: 0x1 text style field, 0x2 view model, 0x4 text color, 0x8 visibility,
     * 0x10 full invalidation. Guarded by synchronized(this); the -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    static {
        // Both are null because the layout has no include tags and no views found by id alone, so
        // mapBindings locates the three bound views through their binding tags.
        includedLayouts = null;
        viewsWithIds = null;
    }

    public CatalogItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of bound views, which gives the slots bindings[0..2] that the next
        // constructor casts.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public CatalogItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        // 4 is the count of local observable ids (0–3) this binding may register; bindings[0] is
        // the root layout and bindings[2] the label, both handed to the superclass, while
        // bindings[1] is kept here as indicatorView.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[2]);
        this.indicatorView = (View) bindings[1];
        this.indicatorView.setTag(null);
        // The tags mapBindings used to find these views are cleared now that the views are held in
        // fields; setRootTag then attaches this binding to the root.
        this.root.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any pending partial bits are replaced by 0x10, which every mask
            // in executeBindings includes.
            dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((app.catalog.item.CatalogTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.catalog.item.CatalogTabViewModel ViewModel) {
        // Registers the view model under local id 1 so its own notifications reach onFieldChange
        // case 1; passing null drops the previous registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is in all four inner masks, so a new view model refreshes name, color, style
            // and visibility together.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 text style field, 1 view model, 2 text
        // color, 3 visibility. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModel((app.catalog.item.CatalogTabViewModel) object, fieldId);
            case 2:
                return onChangeTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Only BR._all, the id an observable sends when its value is set, marks the style dirty;
        // any other id is ignored and returns false.
        if (fieldId == com.teldanex.icy.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModel(app.catalog.item.CatalogTabViewModel ViewModel, int fieldId) {
        if (fieldId == com.teldanex.icy.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextColor(androidx.databinding.ObservableInt textColor, int fieldId) {
        if (fieldId == com.teldanex.icy.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVisibility(androidx.databinding.ObservableInt visibility, int fieldId) {
        if (fieldId == com.teldanex.icy.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textStyleViewModelTextStyleGet = null;
        java.lang.String catalogName = null;
        // With no view model these stay 0, which gives a fully transparent text color and
        // View.VISIBLE (0) for the indicator.
        int textColor2Int = 0;
        int selectLineVisible2Int = 0;
        app.catalog.item.CatalogTabViewModel viewModel = this.mViewModel;
        com.teldanex.icy.ui.page.catalog.models.CatalogModel catalog = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextStyle = null;
        androidx.databinding.ObservableInt viewModelTextColor2 = null;
        androidx.databinding.ObservableInt viewModelSelectLineVisible2 = null;

        // 0x1f is the union of all bits; each inner mask is one input's bit plus 0x2 and 0x10,
        // since a new view model or a full invalidation changes every input. Example: only the
        // text color changing gives flags 0x4, so only the 0x16 blocks run and only setTextColor
        // is called.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                // read viewModel != null ? viewModel.TextStyle : null
                viewModelTextStyle = ((viewModel != null) ? viewModel.getTextStyle() : null);
                // Registering on every pass moves the listener to the view model's current field;
                // if that field is null the old registration is removed.
                updateRegistration(0, viewModelTextStyle);

                if (viewModelTextStyle != null) {
                    // read viewModel.TextStyle.get()
                    textStyleViewModelTextStyleGet = viewModelTextStyle.get();
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {

                // read viewModel != null ? viewModel.catalog : null
                catalog = ((viewModel != null) ? viewModel.getCatalog() : null);


                if (catalog != null) {
                    // read viewModel.catalog.name
                    catalogName = catalog.getName();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                // read viewModel != null ? viewModel.TextColor2 : null
                viewModelTextColor2 = ((viewModel != null) ? viewModel.getTextColor() : null);
                updateRegistration(2, viewModelTextColor2);


                if (viewModelTextColor2 != null) {
                    // read viewModel.TextColor2.get()
                    textColor2Int = viewModelTextColor2.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                // read viewModel != null ? viewModel.SelectLineVisible2 : null
                viewModelSelectLineVisible2 = ((viewModel != null) ? viewModel.getSelectLineVisible() : null);
                updateRegistration(3, viewModelSelectLineVisible2);

                if (viewModelSelectLineVisible2 != null) {
                    // read viewModel.SelectLineVisible2.get()
                    selectLineVisible2Int = viewModelSelectLineVisible2.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The int is passed straight through, so the observable must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.indicatorView.setVisibility(selectLineVisible2Int);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, catalogName);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.label.setTextColor(textColor2Int);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Called even when the style is null, because there is no view model, no field or no
            // value.
            app.binding.adapters.BindingAdapters.setTextStyle(this.label, textStyleViewModelTextStyleGet);
        }
    }
}
