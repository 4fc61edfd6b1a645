/*
 * Binds a HotTopicViewModel to a hot-topic section. The only binding is a click listener on the
 * LinearLayout in slot 1, which calls openMoreLink on the current view model. setHotTopicViewModel
 * stores the model and sets 0x1, but executeBindings acts only on the 0x2 bit from invalidateAll.
 * Replacing the model therefore does not reinstall the listener, and the listener reads viewModel
 * at click time instead.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.recyclerview.CommunityTopicRecyclerView;
import com.teldanex.icy.ui.page.tab.community2.viewmodel.HotTopicViewModel;

public class HotTopicBinding2 extends HotTopicBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        // These ids carry no bindings and take slots 2 to 4, which the constructor passes to the
        // superclass.
        viewIds.put(R.id.linearLayout6, 2);
        viewIds.put(R.id.more, 3);
        viewIds.put(R.id.recyclerView, 4);
    }
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener callback0;
    @NonNull
    public final LinearLayout mboundView1;

    public HotTopicBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public HotTopicBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used for the view model.
        super(bindingComponent, root, 1
                , (ICYDraweeView) bindings[2]
                , (TextView) bindings[3]
                , (CommunityTopicRecyclerView) bindings[4]
                , (ConstraintLayout) bindings[0]
        );
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        ((TextView) bindings[3]).setTag(null);
        setRootTag(root);
        // Source id 1 routes clicks from this listener to onItemClick.
        callback0 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so it alone installs the listener.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setHotTopicViewModel((HotTopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHotTopicViewModel(@Nullable HotTopicViewModel HotTopicViewModel) {
        updateRegistration(0, HotTopicViewModel);
        this.viewModel = HotTopicViewModel;
        synchronized(this) {
            // This bit marks the model as changed, but executeBindings never tests it, so no view
            // is updated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHotTopicViewModel((HotTopicViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHotTopicViewModel(HotTopicViewModel HotTopicViewModel, int fieldId) {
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
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // The listener object is final, so installing it once on the full pass is enough.
            BindingAdapters.setOnClickJump(this.mboundView1, callback0);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize the variable for thread safety
        HotTopicViewModel hotTopicViewModel = viewModel;
        boolean hotTopicViewModelJavaLangObjectNull = false;

        hotTopicViewModelJavaLangObjectNull = (hotTopicViewModel) != (null);
        if (hotTopicViewModelJavaLangObjectNull) {
            hotTopicViewModel.openMoreLink();
        }
    }
}
