/*
 * Binds a list row with an image and a clickable container to a ClockListItem. executeBindings
 * sets a fixed image URI and attaches the click listener only when bit 0x2 from invalidateAll is
 * set. Nothing it writes depends on the item, so setting or changing the item marks bit 0x1 and no
 * view changes. A tap on the container routes through onItemSingleClick with command id 1. It then
 * calls onMoreClick on whichever item is held at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.community.feed.ClockListItem;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;

public class DesignerIconBinding extends CommissionItemBinding implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 of the six-slot array are filled by view id; slots 0 to 2 are tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.topicNameLayout, 4);
        sViewsWithIds.put(R.id.seeMoreTextView, 5);
    }
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final DebouncedClickListener titleClickListener;

    public DesignerIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DesignerIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local slot, slot 0, which holds the item itself, so notifications from
        // the item reach onChangeViewModel.
        super(bindingComponent, root, 1
            , (ICYDraweeView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            );
        this.image.setTag(null);
        // rootLayout is declared in this class rather than passed to the base constructor, so it
        // is assigned from slot 0 here before its tag is cleared.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        titleClickListener = new ViewSingleClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings acts on, so the image and the listener are
                // set on this pass.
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
        // 37 is the generated id of the layout's binding variable
        if (37 == variableId) {
            setViewModel((ClockListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ClockListItem ViewModel) {
        // Registering before storing moves the change listener from the previous item to the new
        // one, or removes it when null is passed.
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
                return onChangeViewModel((ClockListItem) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(ClockListItem ViewModel, int fieldId) {
        // Only fieldId 0, a whole-object change, marks bit 0x1; notifications for other property
        // ids are ignored.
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

            // The image gets a fixed resource URI and fixed arguments, so it never changes with
            // the item; both calls run only on bit 0x2.
            BindingAdapters.setImageWithPlaceholder(this.image, "res://com.teldanex.icy/2131165724", 400, 0);
            BindingAdapters.setOnClick(this.container, titleClickListener);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public final void onItemSingleClick(int __commandId, View __view) {
        // The item is copied to a local before the null check, so the check and the call use one
        // reference; with no item set, the tap is ignored.
        switch(__commandId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ClockListItem viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onMoreClick();
                }
                break;
            }
        }
    }
}
