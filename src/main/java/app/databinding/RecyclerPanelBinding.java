/*
 * Binds a TalentGoodsListPresenter to a pull-to-refresh list panel. The presenter supplies the
 * load-more adapter and the layout manager, and is itself passed as the refresh listener. setItem
 * sets dirty bit 0x1 and invalidateAll bit 0x2. executeBindings takes and clears them and pushes
 * all three values into the refresh layout when either bit is set. There are no click listeners or
 * fixed values, so bit 0x2 matters only as part of the 0x3 mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.talent.goods.TalentGoodsListPresenter;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

public class RecyclerPanelBinding extends RefreshListBinding2 {

    @Nullable
    public static final IncludedLayouts sIncludes
            = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds
            = null;

    public long mDirtyFlags = -1L;

    public RecyclerPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: 0 is the LinearLayout container and 1 is the refresh layout, as
        // the casts below show.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public RecyclerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives the single observable slot that setItem uses.
        super(bindingComponent, root, 1
                , (RecyclerPtrFrameLayout) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.refreshLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which still passes the 0x3 mask, so the three list values are refreshed
            // on the next pass.
            mDirtyFlags = 2;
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
        // Only id 37 is accepted, with a cast to TalentGoodsListPresenter that throws
        // ClassCastException for another type; other ids return false.
        if (37 == variableId) {
            setItem((TalentGoodsListPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TalentGoodsListPresenter Item) {
        updateRegistration(0, Item);
        this.mViewModel = Item;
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
                return onChangeItem((TalentGoodsListPresenter) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeItem(TalentGoodsListPresenter Item, int fieldId) {
        // Only field id 0 marks the presenter dirty; other field ids return false and trigger no
        // refresh.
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
            // Reading and clearing in one locked step keeps a bit set later by setItem for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TalentGoodsListPresenter Item = mViewModel;
        RecyclerLoadMoreAdapter itemLoadMoreAdapter = null;
        RefreshListener itemRefreshListener = null;
        RecyclerView.LayoutManager itemLayoutManager = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no presenter, all three values stay null and the adapters are still called with
            // null.
            if (Item != null) {
                // read item.layoutManager
                itemLayoutManager = Item.getLayoutManager2();
                // read item.loadMoreAdapter
                itemLoadMoreAdapter = Item.getLoadMoreAdapter();
                // read item.refreshListener
                itemRefreshListener = Item;
            }
        }
        // The listener given to the refresh layout is the same presenter that supplies its adapter
        // and layout manager, so list data and refresh callbacks meet in one object.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, itemLoadMoreAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, itemLayoutManager);
            BindingAdapters.setLoadingListener(this.refreshLayout, itemRefreshListener);
        }
    }

}
