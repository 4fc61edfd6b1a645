/*
 * Binds a points-record item to a three-text row: a formatted time, a signed point amount coloured
 * by record type, and a title. The item is observed in slot 0. Setting it, or a whole-object
 * change on it, marks bit 0x1, and invalidateAll marks 0x2; executeBindings refreshes all three
 * texts when either bit is set. The row's click listener is attached only on a full rebind, and a
 * click calls clear() on whatever item is current at that moment.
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

import com.teldanex.icy.ui.page.vip.points.model.PointRecordModel;

import java.util.Date;

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;
import app.points.page.PointRecordItemViewModel;
import app.media.DateUtils;

public class PointRecordBinding extends ThreeTextBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null here means every bound view is found by its binding tag and none by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final View.OnClickListener onClickListener;
    /**
     * Bit 0x1 means the item was set or changed, and 0x2 means a full rebind. The field starts
     * with all bits set until the constructor's invalidateAll sets 0x2.
     */
    public long dirtyFlags = -1L;

    public PointRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates four slots: the root at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PointRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses one observable slot, for the record item.
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);

        this.firstView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondView.setTag(null);
        this.thirdView.setTag(null);

        setRootTag(root);
        // listeners
        this.onClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean success = true;
        // Only variable id 37 is applied; any other id returns false.
        if (37 == variableId) {
            setPointRecordModel((PointRecordItemViewModel) variable);
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePointRecordModel((PointRecordItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps a change made during binding from
            // being lost; such a change sets fresh bits for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PointRecordItemViewModel pointRecordModel = this.mItem;
        String pointRecordModelRecordModelHTitle = null;
        int pointRecordModelRecordModelHPoint = 0;
        String pointRecordModelRecordModelHType = null;
        String pointRecordModelRecordModelHPointRecordModelRecordModelHType = null;
        long pointRecordModelDateTimeGetTime = 0L;
        PointRecordModel pointRecordModelRecordModel = null;
        Date pointRecordModelDate = null;
        String pointRecordModelRecordModelHDate = null;
        boolean pointRecordModelRecordModelHTypeTypeINC = false;

        // With a null item or null record, the type and title stay null and the point stays 0, so
        // the amount reads "-0".
        if ((dirtyFlags & 0x3L) != 0) {
            if (pointRecordModel != null) {
                pointRecordModelRecordModel = pointRecordModel.getRecordModel();
            }
            if (pointRecordModelRecordModel != null) {
                pointRecordModelRecordModelHType = pointRecordModelRecordModel.getType();
                pointRecordModelRecordModelHPoint = pointRecordModelRecordModel.getPoint();
                pointRecordModelRecordModelHTitle = pointRecordModelRecordModel.getTitle();
                pointRecordModelRecordModelHDate = pointRecordModelRecordModel.getDate();
            }
            // Putting the constant first makes equals null-safe: a null type counts as not "INC".
            pointRecordModelRecordModelHTypeTypeINC = "INC".equals(pointRecordModelRecordModelHType);
            pointRecordModelDate = DateUtils.parseDate(pointRecordModelRecordModelHDate);
            if ((dirtyFlags & 0x3L) != 0) {
                if ((pointRecordModelRecordModelHTypeTypeINC) == true) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if ((pointRecordModelRecordModelHTypeTypeINC) == true) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // income records get a "+" sign, everything else a "-"
            pointRecordModelRecordModelHPointRecordModelRecordModelHType = (pointRecordModelRecordModelHTypeTypeINC ? "+" : "-") + pointRecordModelRecordModelHPoint;
            // A null parse result falls back to 0 ms rather than throwing.
            pointRecordModelDateTimeGetTime = pointRecordModelDate != null ? pointRecordModelDate.getTime() : 0L;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The time is held in milliseconds, but formatTime receives seconds. For example,
            // 90,500 ms becomes 90, and integer division drops the fraction.
            TextViewBindingAdapter.setText(this.firstView, DateUtils.formatTime(pointRecordModelDateTimeGetTime / 1000));

            TextViewBindingAdapter.setText(this.secondView, pointRecordModelRecordModelHPointRecordModelRecordModelHType);
            // Income records take the first fixed ARGB value and all other types take the second.
            // The colour is set on every pass through this block, so a row rebound from an income
            // record to another type switches colour too.
            int textViewTextColor = 0;
            if ((pointRecordModelRecordModelHTypeTypeINC)) {
                textViewTextColor = -3427197;
            } else {
                textViewTextColor = -6710887;
            }
            secondView.setTextColor(textViewTextColor);

            TextViewBindingAdapter.setText(this.thirdView, pointRecordModelRecordModelHTitle);
        }
        // The click handler is attached only on full invalidation. It reads this.mItem at click
        // time.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClickJump(this.rootLayout, this.onClickListener);
        }
    }

    public void setPointRecordModel(@Nullable PointRecordItemViewModel PointRecordModel) {
        // Moves slot 0's observation to the new item, or drops it for null.
        updateRegistration(0, PointRecordModel);
        this.mItem = PointRecordModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public final boolean onChangePointRecordModel(PointRecordItemViewModel PointRecordModel, int fieldId) {
        // Only field id 0, the whole-object change, marks the item dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int id, View view) {
        // The click id is not checked: any click clears the current item, and nothing happens
        // while no item is set.
        boolean objRbooleanResultGetItemCond = false;
        PointRecordItemViewModel pointRecordModel = this.mItem;

        objRbooleanResultGetItemCond = (pointRecordModel) != null;
        if (objRbooleanResultGetItemCond) {
            pointRecordModel.clear();
        }
    }
}
