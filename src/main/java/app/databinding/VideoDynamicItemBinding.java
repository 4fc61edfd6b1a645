/*
 * Binds a video feed item to a UserInfoViewModel; the item's header is an included layout held as
 * the ItemTitleBinding titleBar. Invalidation, pending-binding checks and the lifecycle owner are
 * forwarded to titleBar, so the two behave as one binding. On each pass executeBindings copies the
 * short username, avatar, job tag and the isBigV == 1 flag into titleBar, then runs titleBar's own
 * pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.calendar.community.UserInfoViewModel;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.community2.model.VideoDynamicModel;

public class VideoDynamicItemBinding extends FrameContainerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // There are 2 slots: 0 is the root FrameLayout and 1 is the header inflated from
        // include_item_community_header.
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0, new String[] {"include_item_community_header"}, new int[] {1}, new int[] {R.layout.include_item_community_header});
        // No views are looked up by id alone.
        viewIds = null;
    }

    /**
     * Dirty bits: 0x1 means the view model was set or changed, 0x2 means the header binding
     * changed and 0x4 means full invalidation.
     */
    public long mDirtyFlags = -1L;
    public VideoDynamicItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    public VideoDynamicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots, 0 for the view model and 1 for the header binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[0]
            , (ItemTitleBinding) bindings[1]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating titleBar as well makes the first pass, and any later full reset, rebind the
        // header's own expressions.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the header counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setHeaderItem((UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderItem(@Nullable UserInfoViewModel HeaderItem) {
        // Registering in slot 0 lets a whole-object change on the view model reach
        // onHeaderItemChanged.
        updateRegistration(0, HeaderItem);
        this.mViewModel = HeaderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header binding uses the same lifecycle owner as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderItemChanged((UserInfoViewModel) object, fieldId);
            case 1 :
                return onHeaderBindingChanged((ItemTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onHeaderItemChanged(UserInfoViewModel HeaderItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHeaderBindingChanged(ItemTitleBinding headerBinding, int fieldId) {
        // Bit 0x2 is outside mask 0x5. A header change on its own therefore skips the field copy
        // and only reaches executeBindingsOn at the end.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String headerItem = null;
        String headerItemModelAvatar = null;
        String headerItemModelJobTag = null;
        boolean headerItemModelIsBigVOne = false;
        int headerItemModelIsBigV = 0;
        VideoDynamicModel headerItemModel = null;
        UserInfoViewModel viewModel = mViewModel;

        // Mask 0x5 matches bit 0x1 or the full-invalidation bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shortUsername
                        headerItem = viewModel.getShortUsername();
                        // read viewModel.model
                        headerItemModel = viewModel.getDynamicModel();
                    }
                if (headerItemModel != null) {
                    // read viewModel.model.jobTag
                    headerItemModelJobTag = headerItemModel.getJobTag();
                    // read viewModel.model.isBigV
                    headerItemModelIsBigV = headerItemModel.isBigV();
                    // read viewModel.model.avatar
                    headerItemModelAvatar = headerItemModel.getAvatar();
                }


                // read viewModel.model.isBigV == 1
                headerItemModelIsBigVOne = (headerItemModelIsBigV) == (1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // These setters run before executeBindingsOn below, so the header's pending work
            // already includes these values.
            this.titleBar.setTitle(headerItem);
            this.titleBar.setSelected(headerItemModelIsBigVOne);
            this.titleBar.setSubtitle(headerItemModelJobTag);
            this.titleBar.setImageUrl(headerItemModelAvatar);
        }
        // Runs on every pass, even when no bit of this binding was set, so work left pending
        // inside the header is still flushed.
        executeBindingsOn(titleBar);
    }
}
