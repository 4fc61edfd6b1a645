/*
 * Binds one cart group row from a CartGroupItemVm. The view model's type label, click listener and
 * position, plus the group's link name and message, go into the inherited titleText, background
 * and shapeText views and into messageView. setModel stores the model, registers it in observable
 * slot 0 and sets bit 0x1, and invalidateAll sets 0x2. executeBindings rewrites all five view
 * properties whenever either bit is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cart.item.CartGroupItemVm;
import com.teldanex.icy.ui.page.cart.model.CartGroups;
import com.teldanex.icy.widget.ShapeTextView;

public class CartGroupBinding extends ShapeTextBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView messageView;
    @Override
    public void executeBindings() {
        // The dirty bits are copied and zeroed in one synchronized block. A setter that runs
        // during the rebind therefore leaves fresh bits for another pass, and its change is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupTypeText = null;
        CartGroups group = null;
        java.lang.String groupTitle = null;
        java.lang.String groupMessage = null;
        int groupVisibility = 0;
        int clickGroup = 0;
        View.OnClickListener clickHandler = null;
        CartGroupItemVm model = mShapeModel;

        // Mask 3 is bit 0x1 or 0x2. With a null model every local stays null or 0, so the texts
        // are cleared, the click listener is removed and the background is hidden.
        if ((dirtyFlags & 3) != 0) {

                if (model != null) {
                    // read model.typeLabel
                    groupTypeText = model.getTypeLabel();
                    // read model.group
                    group = model.getGroup();
                    // read model.clickListener
                    clickHandler = model.getClickListener();
                    // read model.position
                    clickGroup = model.getPosition();
                }


                // With no group, title and message stay null and both text views are set to null.
                if (group != null) {
                    // read model.group.linkName
                    groupTitle = group.getLinkName();
                    // read model.group.message
                    groupMessage = group.getMessage();
                }


                // read model.position != 0
                boolean modelClickGroupNot0 = (clickGroup) != (0);


                // Position sets the background's visibility. Position 0 gives View.GONE, and any
                // other value, such as 3 or -1, gives View.VISIBLE.
                if((dirtyFlags & 3) != 0) {
                    if(modelClickGroupNot0) {
                            dirtyFlags |= 8L;
                    }
                    else {
                            dirtyFlags |= 4L;
                    }
                }


                // read model.position != 0 ? View.VISIBLE : View.GONE
                groupVisibility = modelClickGroupNot0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3) != 0) {

            this.titleText.setOnClickListener(clickHandler);
            TextViewBindingAdapter.setText(this.titleText, groupTitle);
            TextViewBindingAdapter.setText(this.messageView, groupMessage);
            this.background.setVisibility(groupVisibility);
            TextViewBindingAdapter.setText(this.shapeText, groupTypeText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.position != 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): model.position != 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
    public CartGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds five views, indices 0 to 4, from root's layout tags. The second
        // constructor unpacks that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CartGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the model registered in setModel. Indices 4, 1 and
        // 2 fill the inherited titleText, background and shapeText.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (View) bindings[1]
            , (ShapeTextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView = (TextView) bindings[3];
        this.messageView.setTag(null);
        this.background.setTag(null);
        this.shapeText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and requests the first bind, so the views
        // are filled even before setModel runs.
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
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted. Any other id returns false.
        if (37 == variableId) {
            setModel((CartGroupItemVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable CartGroupItemVm Model) {
        // Moves the observer in slot 0 from the old model to the new one, or drops it for null, so
        // only the current model's notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mShapeModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        // Dirty bits from several setter calls accumulate and are all handled by whichever
        // executeBindings pass runs next.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((CartGroupItemVm) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(CartGroupItemVm Model, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the model dirty. Returning true
        // lets the base class schedule the rebind, while a single-property notification returns
        // false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
