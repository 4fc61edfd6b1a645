/*
 * Binds an OrderGroupItem to a row that shows the designer name in nameText and sets the avatar's
 * visibility by whether the designer link is empty. A click on divider reaches onItemClick through
 * a ViewClickListener created with id 1, and onItemClick calls openDesignerLink on the current
 * item. setModel and field-0 changes set dirty bit 0x1, and invalidateAll sets 0x2. The divider
 * listener is installed only on a full invalidation, because the listener object never changes.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.order.item.OrderGroupItem;
import app.ui.listener.ViewClickListener;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.order.list.model.OrderGroupInfoModel;

public class OrderGroupInfoBinding extends AvatarRowBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These two views carry no data; the entries only give them array slots 4 and 5 so
        // mapBindings places them where the superclass constructor reads them.
        sViewsWithIds.put(R.id.optionText, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    @NonNull
    public final ConstraintLayout root;
    @Nullable
    public final View.OnClickListener designerClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;

    public OrderGroupInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: 0 is the root, 1 is nameText, 2 is the avatar, and 3 to 5 are
        // the other views passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public OrderGroupInfoBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[2], (View) bindings[5], (TextView) bindings[4], (View) bindings[3], (TextView) bindings[1]);
        this.avatar.setTag(null);
        this.divider.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.nameText.setTag(null);
        this.setRootTag(root);
        // Created once per binding; the click comes back to this class's onItemClick with source
        // id 1.
        this.designerClickListener = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0x0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 37 is the only one handled; other ids return false.
        if (37 == variableId) {
            setModel((OrderGroupItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((OrderGroupItem) object, fieldId);
        }
        return false;
    }

    public final boolean onModelChanged(OrderGroupItem model, int fieldId) {
        // Only fieldId 0 marks the item dirty; any other id requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setModel(@Nullable OrderGroupItem model) {
        // Registering under local id 0 makes onFieldChange case 0 receive this item's
        // notifications.
        updateRegistration(0, model);
        this.mViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and reset share the lock so a change made during binding is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final OrderGroupItem model = mViewModel;
        // Nonzero when either bit 0x1 (item changed) or 0x2 (full invalidation) is pending.
        long modelChanged = dirtyFlags & 0x3L;
        int avatarVisibility = View.VISIBLE;
        String modelDesignerLink = null;
        String modelDesignerName;
        if (modelChanged != 0) {
            OrderGroupInfoModel groupInfo;
            if (model != null) {
                groupInfo = model.getModel();
            } else {
                groupInfo = null;
            }
            if (groupInfo != null) {
                modelDesignerLink = groupInfo.getDesignerLink();
                modelDesignerName = groupInfo.getDesignerName();
            } else {
                modelDesignerName = null;
            }
            // TextUtils.isEmpty also returns true for null, so a null item or null group info
            // counts as having no link.
            boolean isDesignerLinkEmpty = TextUtils.isEmpty(modelDesignerLink);
            if (modelChanged != 0) {
                dirtyFlags |= isDesignerLinkEmpty ? 0x8L : 0x4L;
            }
            // the avatar is hidden when there is no designer link to open
            if (isDesignerLinkEmpty) {
                // INVISIBLE keeps the avatar's space in the layout. For example, a null link gives
                // INVISIBLE, while a non-empty link keeps VISIBLE.
                avatarVisibility = View.INVISIBLE;
            }
        } else {
            modelDesignerName = null;
        }
        if ((dirtyFlags & 0x3) != 0) {
            this.avatar.setVisibility(avatarVisibility);
            TextViewBindingAdapter.setText(this.nameText, modelDesignerName);
        }
        // For example, after the first pass a setModel call sets only 0x1, and 0x1 & 0x2 is 0, so
        // the listener is not set again while the name and avatar still update.
        if ((dirtyFlags & 0x2) != 0) {
            this.divider.setOnClickListener(designerClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceViewId, View targetView) {
        // localize variables for thread safety
        boolean modelNotNull = false;
        // Reading mViewModel once into a local makes the null check and the call use the same
        // reference. With no item, the click does nothing. sourceViewId is not consulted.
        final OrderGroupItem model = mViewModel;
        modelNotNull = (model) != (null);
        if (modelNotNull) {
            model.openDesignerLink();
        }
    }
}
