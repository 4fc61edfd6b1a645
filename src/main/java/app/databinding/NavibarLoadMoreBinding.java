/*
 * Binds a page with a navigation bar, a pull-to-refresh list with a load-more footer and a reply
 * bar to an ArticleCommentListPresenter held in mNavibarModel. Two observables are tracked: local
 * field 1 is the presenter, set through setItem, and local field 0 is its title field, registered
 * again on each binding pass. executeBindings uses flags 0x1 (title), 0x2 (presenter) and 0x4
 * (first pass) to choose which views to rewrite. A click on the container calls showReplyDialog on
 * the presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.loadmore.listener.RefreshListener;
import app.binding.adapters.BindingAdapters;
import app.callback.OnClickListener;
import app.community.article.comment.list.ArticleCommentListPresenter;
import app.navibar.NavibarListener;
import app.ui.listener.ViewSingleClickListener;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public class NavibarLoadMoreBinding extends NavibarRecyclerBinding4 implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; mapBindings fills all five slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView mboundView4;
    @Nullable
    public final View.OnClickListener mCallback1;

    public NavibarLoadMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NavibarLoadMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, matching onFieldChange: 0 for the title observable and 1
        // for the presenter.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[3]
            , (NavibarGradientView) bindings[1]
            , (RecyclerPtrFrameLayout) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.navibarView.setTag(null);
        this.refreshLayout.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x6 and 0x7 masks, so the first pass after
                // construction or invalidateAll rewrites every view. It reads from the presenter
                // if one is already set.
                mDirtyFlags = 0x4L;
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
            if (37 == variableId) {
                setItem((ArticleCommentListPresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(@Nullable ArticleCommentListPresenter Item) {
        // Registering the presenter as local field 1 lets its notifications reach onFieldChange.
        // Flag 0x2 then reapplies the presenter-driven views and the title, but not the click
        // listener.
        updateRegistration(1, Item);
        this.mNavibarModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Notifications are routed by local field, 0 for the title observable and 1 for the
        // presenter; for either, only fieldId 0 marks a flag.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItem((ArticleCommentListPresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItem(ArticleCommentListPresenter Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving during the pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemReplyHint = null;
        RecyclerView.LayoutManager itemLayoutManager2 = null;
        String itemTitle3 = null;
        RecyclerLoadMoreAdapter itemFooterAdapter = null;
        ArticleCommentListPresenter item = mNavibarModel;
        ObservableField<String> ItemTitle3 = null;
        NavibarListener itemNavibarViewListener4 = null;
        RefreshListener itemPresenter = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // The presenter getters run only under 0x2 or 0x4. With a null presenter every
                // value stays null, and each adapter below receives null.
                if (item != null) {
                    // read item.layoutManager2
                    itemLayoutManager2 = item.getLayoutManager2();
                    // read item.replyHint
                    itemReplyHint = item.getReplyHint();
                    // read item.presenter
                    itemPresenter = item.getPresenter();
                    // read item.navibarViewListener4
                    itemNavibarViewListener4 = item.getNavibarViewListener();
                    // read item.footerAdapter
                    itemFooterAdapter = item.getLoadMoreAdapter();
                }
            }

                // The title is read under any flag, including 0x1 alone.
                if (item != null) {
                    // read item.title3
                    ItemTitle3 = item.getTitle();
                }
                // Registering again on every pass keeps local field 0 on the current presenter's
                // title field. For example, a set on that field raises 0x1 alone, which reruns
                // only setTitle without calling the other getters.
                updateRegistration(0, ItemTitle3);


                if (ItemTitle3 != null) {
                    // read item.title3.get()
                    itemTitle3 = ItemTitle3.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // On the first pass only, the container gets the reply click listener and
            // setNeedControlTitle(false) is applied once.
            this.container.setOnClickListener(mCallback1);
            this.navibarView.setNeedControlTitle(false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, itemReplyHint);
            BindingAdapters.setNavibarListener(this.navibarView, itemNavibarViewListener4);
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, itemFooterAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, itemLayoutManager2);
            BindingAdapters.setLoadingListener(this.refreshLayout, itemPresenter);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.navibarView.setTitle(itemTitle3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        ArticleCommentListPresenter item = mNavibarModel;

        // The sourceId is ignored, since this binding creates only listener 1; nothing happens
        // without a presenter.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.showReplyDialog();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.title3
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
