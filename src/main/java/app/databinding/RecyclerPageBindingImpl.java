/*
 * Binds a coupon presenter base object to a pull-to-refresh list page. Setting the model, or a
 * whole-object notification from it, sets 0x1. A change to its emptyState observable field sets
 * 0x2, and invalidateAll sets 0x4. The adapter, layout manager and loading listener are passed to
 * refreshLayout only when the model changes or on a full invalidation. The visibility of
 * contentLayout is recomputed on any of the three bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.coupon.ui.CouponPresenterBase;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

public class RecyclerPageBindingImpl extends RecyclerListBinding4 {

    /**
     * 上游封装属性集合
     */
    @Nullable
    public static final IncludedLayouts sIncludes;

    /**
     * 上游封装属性ID集合
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * 内容整体布局
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * 待执行绑定的脏标记位
     */
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // With no id table, all three views are located through their binding tags.
        sViewsWithIds = null;

    }
    public RecyclerPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, the refresh layout at 1 and the content layout at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RecyclerPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: the model in slot 0 and its emptyState field in slot 1.
        super(bindingComponent, root, 2
                , (RecyclerPtrFrameLayout) bindings[1]
                , (RelativeLayout) bindings[0]

        );
        this.mDirtyFlags = -1L;
        // 内容布局
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);

        // 刷新框架
        this.refreshLayout.setTag(null);

        // 界面根布局
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, which is included in both the 0x5 and the 0x7 masks.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the model registered in setViewModel, and slot 1 is the emptyState field
            // registered in executeBindings.
            case 0:
                return onViewModelChanged((CouponPresenterBase) object, fieldId);

            case 1:
                return onVisibleChanged((ObservableField<Boolean>) object, fieldId);

        }
        return false;
    }
    public final boolean onViewModelChanged(CouponPresenterBase viewModel,
                                       int fieldId) {
        // A notification for a single property from the model returns false and does not trigger a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVisibleChanged(ObservableField<Boolean> visible, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((CouponPresenterBase) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CouponPresenterBase viewModel) {
        // Registering the new model in slot 0 moves the listener off the previous model.
        updateRegistration(0, viewModel);    
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ObservableField<Boolean> visible = null;
        boolean visibleGet = false;
        RecyclerView.LayoutManager viewModelLayoutManager2 = null;
        java.lang.Boolean visibleIfVisibleGetDefault = null;
        RecyclerLoadMoreAdapter viewModelLoadMoreAdapter = null;
        RefreshListener viewModelPresenter = null;
        int visibleViewVISIBLEViewGONE = 0;
        CouponPresenterBase viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 leaves out 0x2, so toggling emptyState does not pass the adapter, layout manager
            // or listener again.
            if ((dirtyFlags & 0x5L) != 0) {


                if (viewModel != null) {
                    // read viewModel.layoutManager2
                    viewModelLayoutManager2 = viewModel.getLayoutManager2();
                }


                if (viewModel != null) {
                    // read viewModel.presenter
                    viewModelPresenter = viewModel.getPresenter();
                }


                if (viewModel != null) {
                    // read viewModel.loadMoreAdapter
                    viewModelLoadMoreAdapter = viewModel.getLoadMoreAdapter();
                }
            }


            // Runs for any dirty bit. Re-registering slot 1 moves the listener to the new model's
            // emptyState field when the model is replaced, or drops it when the model is null.
            if (viewModel != null) {
                // read viewModel.emptyState
                visible = viewModel.getEmptyState();
            }
            updateRegistration(1, visible);


            if (visible != null) {
                // read androidx.databinding.ObservableField<java.lang.Boolean>.get()
                visibleIfVisibleGetDefault = visible.get();
            }


            // 解析"visible"到基础类型
            visibleGet = ViewDataBinding.safeUnbox(visibleIfVisibleGetDefault);

            if ((dirtyFlags & 0x7L) != 0) {
                if (visibleGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // 接收值保存到中间变量"visibleViewVISIBLEViewGONE"
            visibleViewVISIBLEViewGONE = (visibleGet) ? android.view.View.VISIBLE : android.view.View.GONE;
        }


        if ((dirtyFlags & 0x7L) != 0) {
            this.contentLayout.setVisibility(visibleViewVISIBLEViewGONE);
        }


        // With a null model all three calls receive null.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelLoadMoreAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, viewModelLayoutManager2);
            BindingAdapters.setLoadingListener(this.refreshLayout, viewModelPresenter);
        }
    }

}
