/*
 * Binds an icon group row made of a root LinearLayout, an ICYDraweeView held by the
 * SingleDraweeBinding parent and a name TextView, filled from a GroupHolder. setVm, or a property
 * change on the holder, sets bit 1 of dirtyFlags, and invalidateAll sets bit 2. executeBindings
 * clears the mask under the lock, then loads the group's image and name, and on bit 2 attaches the
 * click listener to the root. A click on the root returns to onItemClick, which calls openLink on
 * the current holder.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.icon.search.model.IconGroupModel;
import icon.search.presenter.GroupHolder;

public class IconGroupItemBinding extends SingleDraweeBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;
    public final TextView nameView;
    public long dirtyFlags = -1L;

    public IconGroupItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public IconGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The drawee view from slot 1 goes to the parent constructor, which exposes it as
        // imageView; 1 is the count of observable local fields.
        super(bindingComponent, root, 1
                , (ICYDraweeView) bindings[1]
        );
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.setRootTag(root);

        // onItemClick does not look at the position, so any click calls openLink as long as a
        // holder is set.
        this.clickListener = new ViewClickListener(this, 1);

        this.invalidateAll();
    }

    public void setVm(@Nullable GroupHolder vm) {
        // Registers the new holder as local field 0 so its property changes reach onFieldChange.
        this.updateRegistration(0, vm);
        this.mItemModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * callbacks implement.
     */
    @Override
    public final void onItemClick(int position, View view) {
        final GroupHolder vm = this.mItemModel;
        if (vm != null) {
            vm.openLink();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final GroupHolder vm = this.mItemModel;
        // Nonzero on bit 1 or 2. Example: setVm alone gives 1, so 1 & 3 = 1 reloads image and
        // name, but 1 & 2 = 0 leaves the listener as it was.
        long itemHolderGroupFlag = dirtyFlags & 3L;
        String name = null;
        String image = null;

        // Walks from holder to group, image model and image string; any null link leaves image or
        // name null, and those nulls are still handed to the adapters below.
        if (itemHolderGroupFlag != 0L) {
            IconGroupModel model = null;
            if (vm != null) {
                model = vm.getGroup();
            }

            ImageModel imageModel = null;
            if (model != null) {
                imageModel = model.getImage();
                name = model.getName();
            }
            if (imageModel != null) {
                image = imageModel.getImage();
            }
        }

        if (itemHolderGroupFlag != 0L) {
            BindingAdapters.setImageUrlWithWidth(this.imageView, image, 300);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
        // Only a full invalidate (bit 2) reattaches the listener, because its instance is fixed at
        // construction.
        if ((dirtyFlags & 2L) != 0) {
            BindingAdapters.setOnClickJump(this.rootLayout, this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 2 instead of ORing; bit 2 alone still passes the 3 mask, so
            // the first pass binds both the row content and the listener.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onItemChanged((GroupHolder) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onItemChanged(GroupHolder vm, int fieldId) {
        // Only property id 0 dirties the holder bit; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean boolVariableSet = true;
        // Only id 37 is handled; any other id reports false.
        if (37 == variableId) {
            setVm((GroupHolder) variable);
        } else {
            boolVariableSet = false;
        }
        return boolVariableSet;
    }

}
