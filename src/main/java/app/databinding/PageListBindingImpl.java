/*
 * Binds a TopicDetailListPresenter to a list screen rooted in a RelativeLayout. It hands the
 * presenter's layout manager, load-more adapter, item decoration and loading listener to
 * recyclerLayout through BindingAdapters. setViewModel and a reported presenter change set bit 0x1
 * of mDirtyFlags, and invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags
 * under the lock and applies all four values when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.topic.detail.list.TopicDetailListPresenter;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

/**
 * 专题详情
 */
public class PageListBindingImpl extends ConstraintRecyclerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps three view ids to slots 2, 3 and 4 of the bindings array; mapBindings fills slots 0 and
    // 1 from the tags that the constructor later clears.
    sViewsWithIds.put(R.id.background, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.tip, 4);
  }

  /**
   * Starts as -1 with all bits set, and is replaced with 0x2 when the constructor calls
   * invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public PageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 5 slots, indices 0 to 4, which matches the highest index registered
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public PageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed-field slot is reserved, and setViewModel registers the presenter in slot 0.
    super(bindingComponent, root, 1,
        (TextView) bindings[4]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (RecyclerPtrFrameLayout) bindings[1]
        , (RelativeLayout) bindings[0]
    );
    // Clears the tags that mapBindings used to find these two views; setRootTag then links the
    // root view back to this binding.
    this.recyclerLayout.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    // Only id 37 is handled; other ids return false without changing anything.
    if (37 == variableId) {
      setViewModel((TopicDetailListPresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable TopicDetailListPresenter ViewModel) {
    // Swaps the change listener from the old presenter to the new one, so that its later changes
    // reach onFieldChange as local field 0.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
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
        return onViewModelChanged((TopicDetailListPresenter) object, fieldId);
    }
    return false;
  }

  public final boolean onViewModelChanged(TopicDetailListPresenter ViewModel, int fieldId) {
    // Only field id 0 marks the presenter dirty; other ids are ignored and return false.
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
      dirtyFlags = mDirtyFlags;
      // The flags are cleared inside the lock, so a bit that another thread sets after this
      // snapshot survives for the next pass.
      mDirtyFlags = 0;
    }
    RecyclerLoadMoreAdapter recyclerViewLoadMoreAdapter = null;
    TopicDetailListPresenter viewModel = this.viewModel;
    StaggeredGridLayoutManager recyclerViewLayoutManager = null;
    RecyclerView.ItemDecoration recyclerViewItemDecoration = null;
    RefreshListener recyclerViewLoadingListener = null;

    // Example: after setViewModel with a presenter the flags are 0x1, and 0x1 & 0x3 = 1, so all
    // four getters are read; with a null presenter all four stay null, and null is passed to each
    // adapter.
    if ((dirtyFlags & 0x3L) != 0) {



      // getLayoutManager must return a StaggeredGridLayoutManager or null, since the result is
      // cast to that type here.
      if (viewModel != null) {
        // read viewModel.getLayoutManager13()
        recyclerViewLayoutManager = (StaggeredGridLayoutManager) viewModel.getLayoutManager();
        // read viewModel.getLoadMoreAdapter()
        recyclerViewLoadMoreAdapter = viewModel.getLoadMoreAdapter();
        // read viewModel.getItemDecoration()
        recyclerViewItemDecoration = viewModel.getDecoration();
        // read viewModel.getPresenter()
        recyclerViewLoadingListener = viewModel.getPresenter();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Runs on every pass with either bit set, so all four values are applied again even when
      // only a change notification fired.
      BindingAdapters.setLoadMoreAdapter(this.recyclerLayout, recyclerViewLoadMoreAdapter);
      BindingAdapters.addItemDecoration(this.recyclerLayout, recyclerViewItemDecoration);
      BindingAdapters.setLayoutManager(this.recyclerLayout, recyclerViewLayoutManager);
      BindingAdapters.setLoadingListener(this.recyclerLayout, recyclerViewLoadingListener);
    }
  }
}
