/*
 * Binds a list view model to a pull-to-refresh recycler layout. The constructor maps the view tree
 * once into a three-slot array. setViewModel then stores the model, observes it under local field
 * id 0 and requests a rebind. executeBindings later reads the model's layout manager, load-more
 * adapter and presenter and passes them to BindingAdapters for recyclerLayout. One dirtyFlags
 * long, guarded by synchronizing on the binding, records what changed between those two steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.talent.code.item.TaoCodeListViewModel;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

public class RecyclerListBinding2 extends RecyclerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 0x1 marks a view model change and bit 0x2 a full invalidation. The -1 start value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;
    static {
        // content_view is looked up by id into slot 2 of the bindings array, so the cast of
        // bindings[2] to LinearLayout depends on this entry.
        viewIdMap.put(R.id.content_view,2);
    }

    public RecyclerListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    public RecyclerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields and matches the single registration slot 0
        // that setViewModel uses.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[2]
                , (RecyclerPtrFrameLayout) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        this.recyclerLayout.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Runs before any model is set, so the first executeBindings takes the 0x2 path and writes
        // null adapter, layout manager and listener to the recycler.
        invalidateAll();
    }
    public final boolean onChangeViewModel(TaoCodeListViewModel viewModel, int fieldId) {
        // Only a change reported with field id 0 marks the model dirty; any other id returns false
        // and schedules no rebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 37 is the only variable id this binding accepts; any other id leaves the binding
            // unchanged and returns false.
            if (37 == variableId) {
                setViewModel((TaoCodeListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable TaoCodeListViewModel viewModel) {
        // Registering under local id 0 moves the observer to the new model, so its later
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mItem = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TaoCodeListViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // Copying and clearing the flags under the lock means a change that arrives while the
        // views are being written sets a fresh bit for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        TaoCodeListViewModel viewModel = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getPresenter()
        RefreshListener viewModelGetPresenter = null;
        // viewModel.getLoadMoreAdapter()
        RecyclerLoadMoreAdapter viewModelGetLoadMoreAdapter = null;
        // viewModel.getLayoutManager2()
        RecyclerView.LayoutManager viewModelGetLayoutManager2 = null;
                // With a null model the three locals stay null, and those nulls are what the
                // adapters receive.
                if ((dirtyFlags & 0x3L) != 0) {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModelGetLayoutManager2 = viewModel.getLayoutManager2();
                        viewModelGetLoadMoreAdapter = viewModel.getLoadMoreAdapter();
                        viewModelGetPresenter = viewModel.getPresenter();
                    }
                }

        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.setLoadMoreAdapter(this.recyclerLayout, viewModelGetLoadMoreAdapter);
                BindingAdapters.setLayoutManager(this.recyclerLayout, viewModelGetLayoutManager2);
                BindingAdapters.setLoadingListener(this.recyclerLayout, viewModelGetPresenter);
        }
    }

}
