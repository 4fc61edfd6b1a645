/*
 * Binds a BalanceDetailPresenter to a screen made of a NavibarGradientView, a title text view and
 * a RecyclerPtrFrameLayout list. Setting the presenter, or a whole-object change it reports, sets
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies four values onto the bar and the
 * list layout: the presenter's navigation-bar listener, adapter, layout manager and refresh
 * listener. On a full rebind it also attaches a single-click listener to the title, and clicks on
 * it call the presenter's openLink.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.balance.detail.BalanceDetailPresenter;
import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.loadmore.listener.RefreshListener;
import app.ui.listener.ViewSingleClickListener;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public class NavibarRecyclerBinding2 extends NavibarListBinding implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views with ids top_layout and scroll_ctrl fill slots 4 and 5. Slots 0 to 3 are the
        // root, the bar, the title and the list layout, as the constructor reads them.
        sViewsWithIds.put(com.teldanex.icy.R.id.top_layout, 4);
        sViewsWithIds.put(com.teldanex.icy.R.id.scroll_ctrl, 5);
    }
    /**
     * Bit 0x1 marks a presenter change and bit 0x2 a full rebind; every read and write happens
     * under synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleView;
    /**
     * Attached to the title only on full rebinds. onItemSingleClick reads mViewModel at click
     * time, so it always acts on whichever presenter is current.
     */
    @Nullable
    public final DebouncedClickListener clickHandler1;

    public NavibarRecyclerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NavibarRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (NavibarGradientView) bindings[1]
            , (RecyclerPtrFrameLayout) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.navibar.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to onItemSingleClick, which does not check it
        // because there is only one source.
        clickHandler1 = new ViewSingleClickListener(this, 1);
        // Setting bit 0x2 makes the first pass attach the title click listener even if no
        // presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the only variable id accepted; any other id returns false, and a value of the
        // wrong type fails the cast with a ClassCastException.
        if (37 == variableId) {
            setViewModel((BalanceDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BalanceDetailPresenter ViewModel) {
        // Registers the presenter as observed field 0, so its notifications arrive in
        // onFieldChange with localFieldId 0 and reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BalanceDetailPresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(BalanceDetailPresenter ViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1; a notification about any other field returns false and does
        // not rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock, so a change arriving while the views are
            // updated sets bits again for a later pass.
            mDirtyFlags = 0;
        }
        RecyclerLoadMoreAdapter viewModelAdapter = null;
        BalanceDetailPresenter viewModel = mViewModel;
        RecyclerView.LayoutManager viewModelLayoutManager = null;
        DefaultNavibarViewListener viewModelNavibarListener = null;
        RefreshListener viewModelPresenter = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter all four values stay null and are still passed to the
                // binding adapters below, rather than being skipped.
                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.presenter
                    viewModelPresenter = viewModel.getPresenter();
                    // read viewModel.navibarListener
                    viewModelNavibarListener = viewModel.getNavibarViewListener();
                }
        }
        // The title listener does not depend on the presenter, so a change that sets only bit 0x1
        // leaves it as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setOnClick(this.titleView, clickHandler1);
        }
        // Example: setViewModel(p) sets bit 0x1, the 0x3 mask matches, and the four values read
        // from p are applied, while the title listener block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setNavibarListener(this.navibar, viewModelNavibarListener);
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, viewModelLayoutManager);
            BindingAdapters.setLoadingListener(this.refreshLayout, viewModelPresenter);
        }
    }

    @Override
    public final void onItemSingleClick(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        BalanceDetailPresenter viewModel = mViewModel;

        // A click that arrives before any presenter is set, or after it is set to null, does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.openLink();
        }
    }
}
