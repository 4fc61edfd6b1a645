/*
 * Binds a topic search suggestion row to a TopicSearchTipItemViewModel. It shows the highlighted
 * name with a leading drawable, a join-count label shown only when the count is positive, and a
 * footer label shown only for special topics, with one shared text colour. A single debounced
 * listener on the root forwards taps to the view model's onItemClick. dirtyFlags uses bit 1 for a
 * new or changed view model and bit 2 for a full invalidation, and both recompute every value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.community.search.tip.TopicSearchTipItemViewModel;
import app.ui.listener.ViewSingleClickListener;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.community.search.model.TopicSearchTipModel;

public class TopicSearchTipBinding extends ProductInfoBinding4 implements ViewSingleClickListener.SingleClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags;
    @Nullable
    public final DebouncedClickListener itemClickListener;

    /**
     * There are four tagged slots (root 0, subtitle 1, footer 2, title 3) and no id-only views, so
     * viewsWithIds is null.
     */
    public TopicSearchTipBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    @Override // app.ui.listener.ViewSingleClickListener.SingleClickHandler
    public final void onItemSingleClick(int id, View view) {
        TopicSearchTipItemViewModel topicSearchTipItemViewModel = this.mViewModel;
        boolean z = topicSearchTipItemViewModel != null;
        if (z) {
            topicSearchTipItemViewModel.onItemClick();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TopicSearchTipItemViewModel topicSearchTipItemViewModel = this.mViewModel;
        long modelFlags = dirtyFlags & 3L;
        TopicSearchTipModel model = null;
        CharSequence name = null;
        int textColor = 0;
        String joinCountDesc;
        int specialVisibility;
        int background;
        int joinCountVisibility;
        if (modelFlags != 0L) {
            // textColor is read once and later applied to both the title label and the footer
            // label.
            if (topicSearchTipItemViewModel != null) {
                model = topicSearchTipItemViewModel.getModel();
                name = topicSearchTipItemViewModel.buildHighlightedName();
                textColor = topicSearchTipItemViewModel.getTextColor();
                background = topicSearchTipItemViewModel.getBackgroundRes();
            } else {
                name = null;
                background = 0;
                textColor = 0;
            }
            int special;
            int joinCount;
            if (model != null) {
                // isSpecial returns an int here. Only the value 1 counts as special; any other
                // value hides the footer.
                special = model.isSpecial();
                joinCount = model.getJoinCount();
            } else {
                joinCount = 0;
                special = 0;
            }
            boolean isSpecial = special == 1;
            // The text is formatted even for 0. For example, joinCount 12 gives the formatted text
            // with visibility 0, while joinCount 0 gives visibility 8 (GONE), so the text is set
            // but not shown.
            joinCountDesc = getRoot().getContext().getString(R.string.topic_search_join_count, Integer.valueOf(joinCount));
            boolean hasJoinCount = joinCount > 0;
            if (modelFlags != 0L) {
                dirtyFlags |= isSpecial ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasJoinCount ? 32L : 16L;
            }
            specialVisibility = isSpecial ? 0 : 8;
            joinCountVisibility = hasJoinCount ? 0 : 8;
        } else {
            joinCountDesc = null;
            joinCountVisibility = 0;
            background = 0;
            specialVisibility = 0;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, joinCountDesc);
            this.titleText.setTextColor(textColor);
            this.titleText.setVisibility(joinCountVisibility);
            // A resource of 0 skips ContextCompat.getDrawable, because 0 is not a valid resource
            // id, and uses Converters.convertColorToDrawable(0) instead.
            TextViewBindingAdapter.setDrawableLeft(this.subtitleText, background != 0 ? ContextCompat.getDrawable(getRoot().getContext(), background) : Converters.convertColorToDrawable(background));
            TextViewBindingAdapter.setText(this.subtitleText, name);
            this.footerText.setTextColor(textColor);
            this.footerText.setVisibility(specialVisibility);
        }
        // Bit 2 comes only from invalidateAll, so the rounded label backgrounds and the root click
        // listener are applied on full invalidation only.
        if ((dirtyFlags & 2L) != 0L) {
            BindingAdapters.setRadiusSolidColor(this.titleText, 1.0f, -657931);
            BindingAdapters.setRadiusSolidColor(this.footerText, 1.0f, -657931);
            BindingAdapters.setOnClick(this.root, this.itemClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2. modelFlags masks with 3, so this also recomputes every view-model value.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return localFieldId != 0 ? false : onTipModelChanged((TopicSearchTipItemViewModel) object, fieldId);
    }

    public void setTipModel(@Nullable TopicSearchTipItemViewModel topicSearchTipItemViewModel) {
        // Registering the view model as local field 0 lets its own change notifications reach
        // onTipModelChanged and set bit 1.
        updateRegistration(0, topicSearchTipItemViewModel);
        this.mViewModel = topicSearchTipItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 37 is accepted; any other id returns false.
        if (37 != variableId) {
            return false;
        }
        setTipModel((TopicSearchTipItemViewModel) variable);
        return true;
    }

    public final boolean onTipModelChanged(TopicSearchTipItemViewModel topicSearchTipItemViewModel, int fieldId) {
        // Only field id 0 marks bit 1 and returns true; other ids do not trigger a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public TopicSearchTipBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // -1 marks every bit until invalidateAll narrows the mask to 2, which still passes every
        // check in executeBindings.
        super(dataBindingComponent, view, 1, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.root.setTag(null);
        setRootTag(view);
        this.itemClickListener = new ViewSingleClickListener(this, 1);
        invalidateAll();
    }
}
