/*
 * Binds a related-goods view model to a draggable layout that holds a refresh list, a tappable
 * content view and an image. setViewModel observes the model under local id 1, and executeBindings
 * observes the model's loaded ObservableBoolean under local id 0, so a change in either requests a
 * rebind. On a rebind the loaded flag drives whether the content view is enabled and whether the
 * image is shown. A model change also re-sends the list adapter, item decoration, layout manager
 * and presenter. Taps on the content view come back through onItemClick, which asks the model to
 * exit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.custom.DragFrameLayout;
import com.teldanex.icy.ui.page.community.suit.related.viewmodel.RelatedGoodsViewModel;

public class RelatedGoodsBinding2 extends RelatedGoodsBinding implements ViewClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 0x1 means the loaded flag changed, 0x2 the view model changed and 0x4 a full
     * invalidation. executeBindings also sets 0x8 or 0x10 on its local copy, depending on the
     * loaded value.
     */
    public long dirtyFlags = -1;

    @Nullable
    public final View.OnClickListener clickCallback;

    static {
        // refresh_layout and shop_mask are looked up by id into slots 2 and 5 of the six-slot
        // bindings array.
        viewIdMap.put(R.id.refresh_layout,2);
        viewIdMap.put(R.id.shop_mask,5);
    }

    public RelatedGoodsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    public RelatedGoodsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: id 0 for the loaded flag and id 1 for the view
        // model.
        super(bindingComponent, root, 2
                , (View) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (DragFrameLayout) bindings[0]
                , (View) bindings[5]
                , (ImageView) bindings[3]
                , (RecyclerPtrFrameLayout) bindings[2]
        );
        this.contentView.setTag(null);
        this.dragLayout.setTag(null);
        this.imageView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ViewClickListener(this, 1);
        // Must follow the creation of clickCallback, because the first full bind under bit 0x4
        // attaches that callback to contentView.
        invalidateAll();
    }
    /**
     * Both change handlers act only on field id 0, the loaded flag setting 0x1 and the model
     * setting 0x2; any other id returns false and causes no rebind.
     */
    public final boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModel(RelatedGoodsViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (37 == variableId) {
                setViewModel((RelatedGoodsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable RelatedGoodsViewModel viewModel) {
        // Local id 1 belongs to the model, leaving id 0 for the loaded flag, which executeBindings
        // registers again on each pass.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // viewModel
        RelatedGoodsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The position argument is never read, so every click routed here calls exitIfLoaded; with
        // no model set the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.exitIfLoaded();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((RelatedGoodsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so notifications that arrive
            // during the view writes mark bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        RelatedGoodsViewModel viewModel = mViewModel;
        // viewModel.getLoaded()
        ObservableBoolean viewModelGetLoaded = null;
        // viewModel.getLoaded().get()
        boolean viewModelGetLoadedGet = false;
        // viewModel.getPresenter()
        RefreshListener viewModelGetPresenter = null;
        // viewModel.createItemDecoration()
        RecyclerView.ItemDecoration viewModelCreateItemDecoration = null;
        // viewModel.getLoadMoreAdapter()
        RecyclerLoadMoreAdapter viewModelGetLoadMoreAdapter = null;
        // viewModel.getLayoutManager2()
        RecyclerView.LayoutManager viewModelGetLayoutManager2 = null;
        // viewModel.getLoaded().get() ? View.GONE : View.VISIBLE
        int viewModelGetLoadedGetViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // Bits 0x2 or 0x4 mean a new model or a full invalidation. Only then are the list
            // collaborators read again, so a change to the loaded flag alone leaves adapter and
            // decoration untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLayoutManager2()
                        viewModelGetLayoutManager2 = viewModel.getLayoutManager2();
                        // read viewModel.getPresenter()
                        viewModelGetPresenter = viewModel.getPresenter();
                        // read viewModel.createItemDecoration()
                        viewModelCreateItemDecoration = viewModel.createItemDecoration();
                        // read viewModel.getLoadMoreAdapter()
                        viewModelGetLoadMoreAdapter = viewModel.getLoadMoreAdapter();
                    }
            }


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoaded()
                        viewModelGetLoaded = viewModel.getLoaded();
                    }
                    // Registering id 0 on each pass makes the binding follow whatever loaded field
                    // the current model returns. With a null model the slot is registered with
                    // null and the flag reads as false.
                    updateRegistration(0, viewModelGetLoaded);


                    if (viewModelGetLoaded != null) {
                        // read viewModel.getLoaded().get()
                        viewModelGetLoadedGet = viewModelGetLoaded.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelGetLoadedGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModel.getLoaded().get() ? View.GONE : View.VISIBLE
                    viewModelGetLoadedGetViewGONEViewVISIBLE = ((viewModelGetLoadedGet) ? (View.GONE) : (View.VISIBLE));
            }
        }

        // Example: loaded true gives an enabled contentView and a GONE imageView. Loaded false, or
        // a null model, gives a disabled contentView and a VISIBLE imageView.
        if ((dirtyFlags & 0x7L) != 0) {

                this.contentView.setEnabled(viewModelGetLoadedGet);
                this.imageView.setVisibility(viewModelGetLoadedGetViewGONEViewVISIBLE);
        }
        // The click callback and clipToPadding(false) do not depend on the model, so they are
        // applied only for a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setOnClickJump(this.contentView, clickCallback);
                this.refreshLayout.setClipToPadding(false);
        }
        // Runs for a model change or a full invalidation; with a null model all four adapters
        // receive null.
        if ((dirtyFlags & 0x6L) != 0) {

                BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelGetLoadMoreAdapter);
            BindingAdapters.addItemDecoration(this.refreshLayout, viewModelCreateItemDecoration);
            BindingAdapters.setLayoutManager(this.refreshLayout, viewModelGetLayoutManager2);
                BindingAdapters.setLoadingListener(this.refreshLayout, viewModelGetPresenter);
        }
    }

}
