/*
 * Binds a PointHeaderViewModel to a title row. The title view gets a click listener that forwards
 * to the model's onRuleClick, and titleText shows the model's total point text. setModel and
 * onModelChanged set dirty bit 0x1, and invalidateAll replaces all bits with 0x2. executeBindings
 * takes and clears these bits under the lock, then pushes the values to the views when either bit
 * is set. A single ClickListener is created on the first bind with a non-null model and is rebound
 * to each later model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.points.exchange.item.PointHeaderViewModel;

public class ClickableTextBinding2 extends TitleRowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView title;

    public ClickableTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views into the array the other constructor reads: slot
        // 0 is the root, slot 1 is title, and slot 2 is the TextView handed to the superclass as
        // titleText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ClickableTextBinding2(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[2]);
        this.root = (RelativeLayout) bindings[0];
        // Clearing the tags mapBindings used to find each view leaves them free for other use once
        // the binding owns the views.
        this.root.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.titleText.setTag(null);

        this.setRootTag(root);
        // Invalidating last makes the first executeBindings push the initial state to every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced by 0x2, which the 0x3
            // test in executeBindings still covers.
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
        // Only variable id 37 is handled; any other id returns false so the caller knows this
        // binding ignored it.
        if (37 == variableId) {
            setModel((PointHeaderViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((PointHeaderViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onModelChanged(PointHeaderViewModel model, int fieldId) {
        // Only fieldId 0 marks the model dirty; notifications for any other field id return false
        // and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setModel(@Nullable PointHeaderViewModel model) {
        // Registering the model under local id 0 is what later routes its change notifications
        // through onFieldChange case 0 to onModelChanged.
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
            // Copying and clearing under the lock means a change that arrives while binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PointHeaderViewModel model = mViewModel;
        String modelTotalPointText = null;
        ClickListener modelRuleClickListener = null;
        // Runs for a model change (0x1) or a full invalidation (0x2). With a null model both
        // locals stay null, so the title loses its click listener and the text is cleared.
        if ((dirtyFlags & 0x3) != 0 && model != null) {
            // reuse one listener instance across rebinds
            ClickListener listener = mRuleClickListenerAndroidViewViewOnClickListener;
            if (listener == null) {
                listener = new ClickListener();
                mRuleClickListenerAndroidViewViewOnClickListener = listener;
            }
            modelRuleClickListener = listener.bind(model);
            modelTotalPointText = model.getTotalPointText();
        }
        if ((dirtyFlags & 0x3) != 0) {
            this.title.setOnClickListener(modelRuleClickListener);
            TextViewBindingAdapter.setText(this.titleText, modelTotalPointText);
        }
    }

    public static class ClickListener implements View.OnClickListener {
        public PointHeaderViewModel target;

        public ClickListener bind(PointHeaderViewModel value) {
            target = value;
            // Returning null for a null model lets the caller clear the view's listener rather
            // than install one with no target.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            target.onRuleClick(view);
        }
    }

    public ClickListener mRuleClickListenerAndroidViewViewOnClickListener;
    public long mDirtyFlags = 0xffffffffffffffffL;
}
