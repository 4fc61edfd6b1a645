/*
 * Binds one LogisticsItemHolder to a timeline row: the row shows the model's formatted time, the
 * holder's status color, a status-dependent icon, and a divider that is shown only for the last
 * entry. setItem registers the holder in the single observable slot and sets bit 1, and
 * invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock and, when
 * either is set, recomputes all five view properties together.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.media.DateUtils;
import app.order.logistics.LogisticsItemHolder;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.order.logistics.detail.model.LogisticsModels;

public class LogisticsItemBindingImpl extends ListRowBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * 1 marks the holder and 2 a full rebind; executeBindings tests both with mask 3.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    // view ids without bindings, mapped to their slots in the bindings array
    static {
        sViewsWithIds.put(R.id.lineView, 5);
        sViewsWithIds.put(R.id.dotView, 6);
    }

    public LogisticsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 7 holds indices 0 to 6, the last two being the id-only views lineView and
        // dotView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LogisticsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used for the holder in setItem.
        super(bindingComponent, root, 1
                , (View) bindings[3]
                , (View) bindings[6]
                , (View) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ImageView) bindings[4]
        );

        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.arrowIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2, which alone satisfies mask 3 in executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setItem((LogisticsItemHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Re-subscribes slot 0 to the new holder so its whole-object changes reach onItemFieldChanged;
     * null is accepted and yields default values.
     */
    public void setItem(@Nullable LogisticsItemHolder item) {
        updateRegistration(0, item);
        this.mViewModel = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onItemFieldChanged((LogisticsItemHolder) object, fieldId);
    }

    /**
     * Only fieldId 0 marks bit 1; notifications for any other field id are ignored.
     */
    public final boolean onItemFieldChanged(LogisticsItemHolder observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LogisticsItemHolder logisticsItemHolder = this.mViewModel;
        long itemFlags = dirtyFlags & 3L;
        int visibility = 0;
        int color;
        Drawable drawableFromResource;
        String timeText;
        int arrowVisibility;
        if (itemFlags != 0L) {
            LogisticsModels.LogisticsModel model;
            // A null holder gives color 0 and no model. A null model gives status 0, a null time
            // and latest flag, and last false.
            if (logisticsItemHolder != null) {
                model = logisticsItemHolder.getModel();
                color = logisticsItemHolder.getStatusColor();
            } else {
                model = null;
                color = 0;
            }
            int status;
            Integer time;
            Boolean latest;
            boolean last;
            if (model != null) {
                status = model.getStatus();
                time = model.getTime();
                latest = model.isLatest();
                last = model.isLast();
            } else {
                time = null;
                latest = null;
                status = 0;
                last = false;
            }
            if (itemFlags != 0L) {
                dirtyFlags |= last ? 8L : 4L;
            }
            // Status 2 picks the first drawable; any other status, including 0 from a missing
            // model, picks the second.
            boolean finished = status == 2;
            // A null time unboxes to 0, which is then passed to DateUtils.formatTime.
            int timeValue = ViewDataBinding.safeUnbox(time);
            boolean isLatest = ViewDataBinding.safeUnbox(latest);
            int lastVisibility = last ? 0 : 8;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= finished ? 128L : 64L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= isLatest ? 32L : 16L;
            }
            ImageView iconView;
            int drawableId;
            if (finished) {
                iconView = this.arrowIcon;
                drawableId = R.drawable.drawable_023a;
            } else {
                iconView = this.arrowIcon;
                drawableId = R.drawable.drawable_01f9;
            }
            drawableFromResource = ViewDataBinding.getDrawableFromResource(iconView, drawableId);
            timeText = DateUtils.formatTime(timeValue);
            // 4 is View.INVISIBLE, so an entry that is not the latest hides its icon but keeps its
            // space; the latest keeps 0, VISIBLE.
            if (!isLatest) {
                visibility = 4;
            }
            // visibility is reused: it first holds the icon's value, which moves to
            // arrowVisibility, and then takes the divider's value from last (0, or 8 for GONE).
            // Example: last true and latest false give divider 0 and icon 4.
            arrowVisibility = visibility;
            visibility = lastVisibility;
        } else {
            // These are placeholders only; the write below uses the same mask and is skipped in
            // this branch.
            drawableFromResource = null;
            timeText = null;
            color = 0;
            arrowVisibility = 0;
        }
        // Example with a null holder: divider GONE, icon INVISIBLE, subtitle color 0, and title
        // text from formatTime(0).
        if ((dirtyFlags & 3L) != 0L) {
            this.divider.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.titleText, timeText);
            this.subtitleText.setTextColor(color);
            ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, drawableFromResource);
            this.arrowIcon.setVisibility(arrowVisibility);
        }
    }
}
