/*
 * Binds a FashionViewModel to a page made of a refreshable recycler, a navigation bar, a floating
 * cover image, a background view and an update layout. Two observables share the dirty bits: 0x1
 * is the view model's Integer show field in slot 0, and 0x2 is the view model in slot 1. 0x4 is
 * set by invalidateAll. Three click listeners are built once in the constructor and attached only
 * on a 0x4 pass. When clicked, they call onItemSingleClick or onItemClick with their source id,
 * and those methods route to the view model held at that moment.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.navibar.NavibarListener;
import app.common.ui.recycler.DebouncedClickListener;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.tab.fashion.viewmodel.FashionViewModel;
import com.teldanex.icy.ui.page.tab.fashion.widget.FashionUpdateLayout;

public class FashionFragmentBinding extends FashionBinding implements ViewSingleClickListener.SingleClickHandler, ViewClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    @Nullable
    public final DebouncedClickListener onRetryListener;
    @Nullable
    public final View.OnClickListener onBackListener;
    @Nullable
    public final DebouncedClickListener onHeaderListener;
    public long dirtyFlags = -1;


    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public FashionFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has six bound views, indexed from 0 to 5 as the next constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    public FashionFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot count of 2 covers slot 0 for the show field and slot 1 for the view model.
        super(bindingComponent, root, 2, (ICYDraweeView) bindings[5], (ImageView) bindings[4],
                (NavibarGradientView) bindings[2], (RecyclerPtrFrameLayout) bindings[1],
                (RelativeLayout) bindings[0], (FashionUpdateLayout) bindings[3]);
        this.coverView.setTag(null);
        this.backgroundView.setTag(null);
        this.navibarView.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootView.setTag(null);
        this.updateLayout.setTag(null);
        setRootTag(root);
        // These are created after the superclass fields exist and before invalidateAll, so the
        // first 0x4 pass can attach them. Source id 3 is attached to coverView and runs
        // onFloatIconClick. Id 2 is attached to backgroundView and runs onViewScrolledDown. Id 1
        // is attached to updateLayout and runs onViewScrolledUp.
        onRetryListener = new ViewSingleClickListener(this, 3);
        onBackListener = new ViewClickListener(this, 1);
        onHeaderListener = new ViewSingleClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the Integer field from getShowNewBtnField, registered during executeBindings.
        // Slot 1 is the view model, registered in setViewModel.
        switch (localFieldId) {
            case 0:
                return onObservableFieldChanged((ObservableField<Integer>) object, fieldId);
            case 1:
                return onViewModelChanged((FashionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        boolean variableSet = true;
        if (37 == variable) {
            setViewModel((FashionViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FashionViewModel viewModel) {
        // Registers the view model in slot 1; its show field gets slot 0 on the next binding pass.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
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
            // 0x4 lies inside every mask used in executeBindings (0x7, 0x6 and 0x4), so the next
            // pass rewrites every view and attaches the listeners.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshotting and clearing under the lock keeps a notice that arrives during the pass
            // for a later pass.
            this.dirtyFlags = 0;
        }

        int viewModelFloatIconVisibility = 0;
        int viewModelShowUpdateBtnVisibility = 0;
        int viewModelFloatIconWidthPx = 0;
        String viewModelFloatIconUrl = null;
        boolean viewModelFloatIconUrlEmpty = false;
        int viewModelFloatIconWidth = 0;
        int viewModelFloatIconHeight = 0;
        Integer viewModelShowUpdateBtnIntegerGet = null;
        ObservableField<Integer> viewModelShowUpdateBtnObservableField = null;
        FashionViewModel viewModel = this.mViewModel;
        NavibarListener viewModelNavibarVisit = null;
        RefreshListener viewModelRefreshVisit = null;
        RecyclerLoadMoreAdapter viewModelAdapter = null;
        RecyclerView.LayoutManager viewModelRecyclerVisit = null;

        // Mask 0x7 matches any bit. The inner 0x6 block, for a view model change or invalidation,
        // reads the page values. A change to the show field alone (bit 0x1) skips that block and
        // refreshes only updateLayout.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelRecyclerVisit = viewModel.getLayoutManager();
                        // read viewModel.floatIconWidthPx
                        viewModelFloatIconWidthPx = viewModel.getFloatIconWidthPx();
                        // read viewModel.floatIconImageUrl
                        viewModelFloatIconUrl = viewModel.getFloatIconImageUrl();
                        // read viewModel.presenter
                        viewModelRefreshVisit = viewModel.getPresenter();
                        // read viewModel.navibarViewListener
                        viewModelNavibarVisit = viewModel.getNavibarViewListener();
                        // read viewModel.floatIconWidth
                        viewModelFloatIconWidth = viewModel.getFloatIconWidth();
                        // read viewModel.floatIconHeight
                        viewModelFloatIconHeight = viewModel.getFloatIconHeight();
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }

                // TextUtils.isEmpty is true for null and for an empty string. So a missing URL, or
                // a null view model, hides coverView with 8 (View.GONE).
                viewModelFloatIconUrlEmpty = TextUtils.isEmpty(viewModelFloatIconUrl);
                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModelFloatIconUrlEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                viewModelFloatIconVisibility = viewModelFloatIconUrlEmpty ? 8 : 0;

            }

                // The field is looked up and registered again in slot 0 on every pass, including a
                // pass for bit 0x1 only. Slot 0 therefore tracks the field of the current view
                // model.
                if (viewModel != null) {
                    // read viewModel.showNewBtnField
                    viewModelShowUpdateBtnObservableField = viewModel.getShowNewBtnField();
                }
            updateRegistration(0, viewModelShowUpdateBtnObservableField);


                if (viewModelShowUpdateBtnObservableField != null) {
                    // read viewModel.showUpdateBtn.get()
                    viewModelShowUpdateBtnIntegerGet = viewModelShowUpdateBtnObservableField.get();
                }


            // safeUnbox turns a null Integer into 0, so only a stored value of 1 gives true. A
            // value of 1 shows updateLayout with 0 (View.VISIBLE); null, 0 or 2 hide it with 8.
            boolean viewModelShowUpdateBtnIntegerGetJavaLangObjectViewDataBindingSafeUnboxViewModelShowUpdateBtnIntegerGet = ViewDataBinding.safeUnbox(viewModelShowUpdateBtnIntegerGet) == 1;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowUpdateBtnIntegerGetJavaLangObjectViewDataBindingSafeUnboxViewModelShowUpdateBtnIntegerGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            viewModelShowUpdateBtnVisibility = viewModelShowUpdateBtnIntegerGetJavaLangObjectViewDataBindingSafeUnboxViewModelShowUpdateBtnIntegerGet ? 0 : 8;

        }




        // Runs only when the view model was set or everything was invalidated. With a null view
        // model, the adapters receive null objects, zero sizes and a null URL.
        if ((dirtyFlags & 0x6L) != 0) {
            this.coverView.setVisibility(viewModelFloatIconVisibility);
            BindingAdapters.setDisplayWidth(this.coverView, viewModelFloatIconWidthPx, viewModelFloatIconWidth, viewModelFloatIconHeight);
            BindingAdapters.setImageWithPlaceholder(this.coverView, viewModelFloatIconUrl, 600, 0);
            BindingAdapters.setNavibarListener(this.navibarView, viewModelNavibarVisit);
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, viewModelRecyclerVisit);
            BindingAdapters.setLoadingListener(this.refreshLayout, viewModelRefreshVisit);
        }
        // Only the full-invalidation pass attaches the click listeners and calls
        // setShowICYIcon(true); later passes leave them in place. This works because the listeners
        // read mViewModel when clicked, not when bound.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClick(this.coverView, onRetryListener);
            BindingAdapters.setOnClick(this.backgroundView, onHeaderListener);
            this.navibarView.setShowICYIcon(true);
            BindingAdapters.setOnClickJump(this.updateLayout, onBackListener);
        }
        // Runs on every pass, because a change to the show field alone still has to update this
        // view.
        if ((dirtyFlags & 0x7L) != 0) {
            this.updateLayout.setVisibility(viewModelShowUpdateBtnVisibility);
        }
    }

    /**
     * Only field id 0 sets bit 0x1; other ids return false and leave the binding idle.
     */
    public final boolean onObservableFieldChanged(ObservableField<Integer> showUpdateObservableFieldInteger, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the view model: field id 0 sets bit 0x2, so the next pass re-reads all page
     * values.
     */
    public final boolean onViewModelChanged(FashionViewModel fashionViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    /**
     * Reads mViewModel at click time, so a click after setViewModel reaches the new model, and a
     * click with no view model does nothing. Source id 3 comes from coverView and id 2 from
     * backgroundView; any other id is ignored.
     */
    @Override
    public final void onItemSingleClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        FashionViewModel viewModel = this.mViewModel;

        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFloatIconClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onViewScrolledDown(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * The only ViewClickListener built here has source id 1, and sourceId is not checked. The
     * clicked view goes to onViewScrolledUp, and nothing happens while the view model is null.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FashionViewModel viewModel = this.mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onViewScrolledUp(callbackArg_0);
        }
    }
}
