/*
 * Binds a footer layout to a FashionViewModel2. Its observable Boolean fields enabled, refreshing
 * and loading set subtitleText, titleText and bottomDivider to VISIBLE or INVISIBLE, and a tap on
 * icon calls onBackClicked. setViewModel and the observable callbacks only set bits in mDirtyFlags
 * under this object's lock and ask for a rebind. executeBindings later takes and clears those bits
 * and writes only the views they cover, and onFieldChange maps each numbered registration slot
 * back to its bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.custom.SlideContainerLayout;
import com.teldanex.icy.ui.custom.SlideLinearLayout;

import app.ui.listener.ViewClickListener;
import fashion.presenter.FashionViewModel2;

public class ArticleFooterBinding extends SlideLayoutBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that carry no binding expression are looked up by id and placed at indices 5 to 8 of
     * the bindings array, after the tagged views at 0 to 4; the constructor reads them back from
     * those indices.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit set of pending changes, laid out in the flag mapping at the end of the class and guarded
     * by synchronized(this). The all-ones start value is replaced by invalidateAll in the
     * constructor before any bind runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final ImageView icon;
    @Nullable
    public final View.OnClickListener iconClickListener;

    static {
        sViewsWithIds.put(com.teldanex.icy.R.id.coverView, 5);
        sViewsWithIds.put(com.teldanex.icy.R.id.top_image, 6);
        sViewsWithIds.put(com.teldanex.icy.R.id.content_lay, 7);
        sViewsWithIds.put(R.id.content, 8);
    }

    public ArticleFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array that mapBindings fills, one entry per tagged or
        // id-listed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ArticleFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observable slots 0 to 3 for updateRegistration and onFieldChange; each
        // cast must match the view found at its bindings index, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 4
                , (FrameLayout) bindings[8]
                , (SlideLinearLayout) bindings[7]
                , (View) bindings[5]
                , (View) bindings[3]
                , (SlideContainerLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ICYDraweeView) bindings[6]
        );
        // Tags on the bound views are cleared once they have been mapped, and setRootTag then ties
        // root to this binding.
        this.bottomDivider.setTag(null);
        this.icon = (ImageView) bindings[4];
        this.icon.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        iconClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x10 alone is enough, since every mask tested in
            // executeBindings (0x13, 0x16, 0x1a, 0x10) contains it, so all three visibilities and
            // the icon listener are written.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 belongs to this layout; any other id returns false and changes
        // nothing. A null value is accepted and makes all three views INVISIBLE on the next bind.
        if (37 == variableId) {
            setViewModel((FashionViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FashionViewModel2 ViewModel) {
        // Slot 1 watches the view model itself, so its change events reach onViewModelChanged;
        // registering again replaces the old view model's listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 enabled, 1 the view model, 2
        // refreshing, 3 loading, and each handler sets dirty bit 1 << slot. An unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onViewModelChanged((FashionViewModel2) object, fieldId);
            case 2 :
                return onRefreshingChanged((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onLoadingChanged((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed, which sets the bit and returns true; any other
     * property id returns false. The three handlers below follow the same rule for their own bit.
     */
    public final boolean onEnabledChanged(ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onViewModelChanged(FashionViewModel2 ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onLoadingChanged(ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onRefreshingChanged(ObservableField<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int ViewModelEnabledViewVISIBLEViewINVISIBLE = 0;
        int ViewModelLoadingViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean ViewModelEnabledGet = null;
        ObservableField<java.lang.Boolean> ViewModelLoading = null;
        int ViewModelRefreshingViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelEnabledGet = false;
        ObservableField<java.lang.Boolean> ViewModelRefreshing = null;
        FashionViewModel2 viewModel = mViewModel;
        boolean viewModelLoadingGet = false;
        java.lang.Boolean ViewModelLoadingGet = null;
        ObservableField<java.lang.Boolean> ViewModelEnabled = null;
        java.lang.Boolean ViewModelRefreshingGet = null;
        boolean viewModelRefreshingGet = false;

        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while the views are
            // being updated sets fresh bits and triggers another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is enabled (0x1), the view model (0x2) and the full-bind bit (0x10); a change
            // to refreshing or loading alone skips this block.
            if ((dirtyFlags & 0x13L) != 0) {
                        // read viewModel != null ? viewModel.enabled : null
                        ViewModelEnabled = ((viewModel) != (null)) ? (viewModel.getEnabled()) : (null);
                        // Registration is redone on every read so that a swapped view model, or
                        // null, moves slot 0 to the new field; null drops the old listener.
                        updateRegistration(0, ViewModelEnabled);
                        // read viewModel.enabled.get()
                        ViewModelEnabledGet = (ViewModelEnabled != null) ? (ViewModelEnabled.get()) : (null);


                        // read ViewModel.enabled.get()
                        viewModelEnabledGet = ViewDataBinding.safeUnbox(ViewModelEnabledGet);
                    // By here a null view model, field or value has become false through
                    // safeUnbox, which selects INVISIBLE.
                    if((dirtyFlags & 0x13L) != 0) {
                        if(viewModelEnabledGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read ViewModel.enabled.get() ? View.VISIBLE : View.INVISIBLE
                        ViewModelEnabledViewVISIBLEViewINVISIBLE = ((viewModelEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x16 is the view model, refreshing (0x4) and the full-bind bit; the result drives
            // titleText.
            if ((dirtyFlags & 0x16L) != 0) {


                        // read viewModel != null ? viewModel.refreshing : null
                        ViewModelRefreshing = ((viewModel) != (null)) ? (viewModel.getRefreshing()) : (null);
                        updateRegistration(2, ViewModelRefreshing);
                        // read viewModel.refreshing.get()
                        ViewModelRefreshingGet = (ViewModelRefreshing != null) ? (ViewModelRefreshing.get()) : (null);


                        // read ViewModel.refreshing.get()
                        viewModelRefreshingGet = ViewDataBinding.safeUnbox(ViewModelRefreshingGet);
                    if((dirtyFlags & 0x16L) != 0) {
                        if(viewModelRefreshingGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read ViewModel.refreshing.get() ? View.VISIBLE : View.INVISIBLE
                        ViewModelRefreshingViewVISIBLEViewINVISIBLE = ((viewModelRefreshingGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x1a is the view model, loading (0x8) and the full-bind bit; the result drives
            // bottomDivider.
            if ((dirtyFlags & 0x1aL) != 0) {


                        // read viewModel != null ? viewModel.loading : null
                        ViewModelLoading = ((viewModel) != (null)) ? (viewModel.getLoading()) : (null);
                        updateRegistration(3, ViewModelLoading);
                        // read viewModel.loading.get()
                        ViewModelLoadingGet = (ViewModelLoading != null) ? (ViewModelLoading.get()) : (null);


                        // read ViewModel.loading.get()
                        viewModelLoadingGet = ViewDataBinding.safeUnbox(ViewModelLoadingGet);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read ViewModel.loading.get() ? View.VISIBLE : View.INVISIBLE
                        ViewModelLoadingViewVISIBLEViewINVISIBLE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Each view is written only under the mask that computed its value. Example: a loading
        // change gives dirtyFlags 0x8, which matches only 0x1a, so bottomDivider alone is updated.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.bottomDivider.setVisibility(ViewModelLoadingViewVISIBLEViewINVISIBLE);
        }
        // The icon listener never changes, so it is set only on a full bind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.icon.setOnClickListener(iconClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.titleText.setVisibility(ViewModelRefreshingViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.subtitleText.setVisibility(ViewModelEnabledViewVISIBLEViewINVISIBLE);
        }
    }

    /**
     * Ignores position, since iconClickListener is the only listener built on this handler.
     * mViewModel is read once into a local, and a null view model makes the tap do nothing.
     */
    @Override
    public final void onItemClick(int position, android.view.View view){
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FashionViewModel2 viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBackClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.enabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.refreshing
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.enabled.get() ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): viewModel.enabled.get() ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.refreshing.get() ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): viewModel.refreshing.get() ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): viewModel.loading.get() ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): viewModel.loading.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
