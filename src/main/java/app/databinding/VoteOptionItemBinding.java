/*
 * Concrete binding for a vote option row. setVoteOption stores a VoteOptionViewModel and observes
 * it as local field 0, and executeBindings reads its ObservableField<Integer> values (getIcon,
 * getLeftRate, getRightRate, getRateTextColor) and its VoteOptionModel, observing each field under
 * local ids 1 to 4. Observer callbacks go through onFieldChange, which turns each change into one
 * bit in dirtyFlags. requestRebind then schedules executeBindings, which snapshots and clears the
 * bits, recomputes only the affected values and updates only the views that depend on them. The
 * first constructor gets its seven views from mapBindings, and the constructor ends with
 * invalidateAll so the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.vote.viewmodel.VoteOptionViewModel;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.community.vote.model.VoteOptionModel;

/**
 * 投票选项的 DataBinding 绑定类
 */
public class VoteOptionItemBinding extends TitleBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts or id-only views are declared, so mapBindings receives null for
        // both.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 脏标记：低位记录变化的 Observable，0x20 表示全部重新绑定，高位记录已解析的分支
    public long dirtyFlags = -1L;

    // 布局控件
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final TextView rateView;
    @NonNull
    public final ImageView checkIcon;

    public VoteOptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 views from the root, and the three-argument constructor
        // casts indices 0 to 6 of that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    public VoteOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // 5 is the number of observable local fields, matching registration ids 0 to 4 used with
        // updateRegistration; the TextView at slot 2 goes to the TitleBinding constructor.
        super(bindingComponent, root, 5
                , ((TextView) bindings[2]));

        // Each setTag(null) clears the tag that mapBindings used to locate that view.
        container = ((LinearLayout) bindings[0]);
        container.setTag(null);
        contentLayout = ((ConstraintLayout) bindings[1]);
        contentLayout.setTag(null);
        iconView = ((ImageView) bindings[3]);
        iconView.setTag(null);
        backgroundView = ((View) bindings[4]);
        backgroundView.setTag(null);
        rateView = ((TextView) bindings[5]);
        rateView.setTag(null);
        checkIcon = ((ImageView) bindings[6]);
        checkIcon.setTag(null);
        title.setTag(null);
        // setRootTag links this binding to the root view so the library can find the binding again
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x20 alone is enough, because every mask executeBindings tests on the change
            // bits includes 0x20.
            dirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, even a single field change; the lock pairs with the
        // writers in the change callbacks.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // Only variable id 37 belongs to this layout; any other id returns false to report that it
        // was not handled.
        if (37 == variableId) {
            setVoteOption((VoteOptionViewModel) variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setVoteOption(@Nullable VoteOptionViewModel voteOption) {
        // Registering first moves the local-field-0 observer from any previous model to this one,
        // so the new model's changes reach onFieldChange as localFieldId 0; a null model simply
        // drops the registration.
        updateRegistration(0, voteOption);
        this.titleModel = voteOption;

        synchronized (this) {
            // Bit 0x1 appears in every change mask in executeBindings, so a new model recomputes
            // all values, just as invalidateAll does.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot has its own dirty
        // bit: 0 the model (0x1), 1 getIcon (0x2), 2 getRightRate (0x4), 3 getRateTextColor (0x8),
        // 4 getLeftRate (0x10). Returning true asks the library to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onOptionChanged(((VoteOptionViewModel) object), fieldId);
            case 1:
                return onVoteCountChanged(((ObservableField<Integer>) object), fieldId);
            case 2:
                return onVotedChanged(((ObservableField<Integer>) object), fieldId);
            case 3:
                return onRateChanged(((ObservableField<Integer>) object), fieldId);
            case 4:
                return onSelectionChanged(((ObservableField<Integer>) object), fieldId);
        }
        return false;
    }

    public final boolean onOptionChanged(VoteOptionViewModel viewModel, int fieldId) {
        // Only fieldId 0, the library's id for a change to any property, marks the model dirty; a
        // single named property change returns false and causes no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public final boolean onVoteCountChanged(ObservableField<Integer> fieldRef, int fieldId) {
        // Bit 0x2 is tested only by mask 0x23, so a getIcon change refreshes just the icon image.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public final boolean onVotedChanged(ObservableField<Integer> fieldRef, int fieldId) {
        // Bit 0x4 is in masks 0x3d and 0x35, so a getRightRate change re-reads the selection and
        // recomputes the check icon, title color and layout background.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    public final boolean onRateChanged(ObservableField<Integer> fieldRef, int fieldId) {
        // Bit 0x8 is in masks 0x3d and 0x39, so a getRateTextColor change recomputes the
        // backgroundView width.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    public final boolean onSelectionChanged(ObservableField<Integer> fieldRef, int fieldId) {
        // Bit 0x10 is in every selection mask (0x3d, 0x39, 0x31, 0x35), so a getLeftRate change
        // refreshes everything except the icon image and the title text.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and clear happen together under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        VoteOptionViewModel option = this.titleModel;
        int voteCount;
        VoteOptionModel optionModel;
        boolean selected;
        boolean unselected;
        int backgroundVisibility;
        String content;
        int iconVisibility;

        // If none of the change bits 0x1 to 0x20 is set, every value keeps its default, no derived
        // bit is added and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x23L) != 0L) {
                // Reading the field also observes it as local field 1; a null model or null field
                // yields 0 through safeUnbox.
                ObservableField<Integer> voteCountField = (option != null) ? option.getIcon() : null;
                updateRegistration(1, voteCountField);
                voteCount = ViewDataBinding.safeUnbox(voteCountField != null ? voteCountField.get() : null);
            } else {
                voteCount = 0;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                optionModel = (option != null) ? option.getOption() : null;
                content = (optionModel != null) ? optionModel.getContent() : null;
            } else {
                optionModel = null;
                content = null;
            }
            if ((dirtyFlags & 0x3dL) != 0L) {
                // getLeftRate supplies the selection number, which is observed as local field 4
                // and unboxed, with null giving 0.
                ObservableField<Integer> selectionField = (option != null) ? option.getLeftRate() : null;
                updateRegistration(4, selectionField);
                int selection = ViewDataBinding.safeUnbox(selectionField != null ? selectionField.get() : null);
                if ((dirtyFlags & 0x39L) != 0L) {
                    // Any non-zero selection counts as selected, so 3 gives true and 0 gives
                    // false.
                    selected = selection != 0;
                    if ((dirtyFlags & 0x31L) != 0L) {
                        // These high bits record the branch taken; the later tests for 0x2000 and
                        // 0x20000 are true only when the option is selected.
                        if (selected) {
                            dirtyFlags = dirtyFlags | 0x800L | 0x2000L | 0x20000L | 0x200000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x400L | 0x1000L | 0x10000L | 0x100000L;
                        }
                    }
                    if ((dirtyFlags & 0x39L) != 0L) {
                        // 0x8000 means getRateTextColor is read only for a selected option;
                        // otherwise the width is 0 anyway.
                        if (selected) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                    if ((dirtyFlags & 0x31L) != 0L) {
                        // 4 = View.INVISIBLE, 0 = View.VISIBLE
                        iconVisibility = selected ? 4 : 0;
                        backgroundVisibility = selected ? 0 : 4;
                    } else {
                        backgroundVisibility = 0;
                        iconVisibility = 0;
                    }
                } else {
                    backgroundVisibility = 0;
                    selected = false;
                    iconVisibility = 0;
                }
                // unselected is the inverse test, selection == 0, and its bit 0x80000 controls
                // whether getRightRate is read below.
                long unselectedFlags = dirtyFlags & 0x35L;
                if (unselectedFlags != 0L) {
                    unselected = selection == 0;
                    if (unselected) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                } else {
                    unselected = false;
                }
            } else {
                unselected = false;
                backgroundVisibility = 0;
                iconVisibility = 0;
                selected = false;
            }
        } else {
            voteCount = 0;
            optionModel = null;
            unselected = false;
            content = null;
            backgroundVisibility = 0;
            iconVisibility = 0;
            selected = false;
        }

        boolean voted;
        // getRightRate is read and observed as local field 2 only when the selection is zero;
        // otherwise voted stays false.
        if ((dirtyFlags & 0x80000L) != 0L) {
            ObservableField<Integer> votedField = (option != null) ? option.getRightRate() : null;
            updateRegistration(2, votedField);
            voted = ViewDataBinding.safeUnbox(votedField != null ? votedField.get() : null) != 0;
        } else {
            voted = false;
        }

        boolean optionVoted;
        String rateText;
        // Bits 0x2000 and 0x20000 are set only on the selected branch, so the VoteOptionModel is
        // fetched again here only for a selected option.
        if ((dirtyFlags & 0x22000L) != 0L) {
            if (option != null) {
                optionModel = option.getOption();
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                optionVoted = (optionModel != null ? optionModel.isVoted() : 0) != 0;
            } else {
                optionVoted = false;
            }
            // The rate becomes a percentage string: getRate() 42 gives "42%", and a null model
            // gives "0%".
            rateText = (dirtyFlags & 0x20000L) != 0L ? (optionModel != null ? optionModel.getRate() : 0) + "%" : null;
        } else {
            rateText = null;
            optionVoted = false;
        }

        Integer rate;
        if ((dirtyFlags & 0x8000L) != 0L) {
            ObservableField<Integer> rateField = (option != null) ? option.getRateTextColor() : null;
            updateRegistration(3, rateField);
            rate = rateField != null ? rateField.get() : null;
        } else {
            rate = null;
        }

        long selectedFlags = dirtyFlags & 0x31L;
        int backgroundColor;
        if (selectedFlags != 0L) {
            // An unselected option is treated as not voted and its rate text becomes an empty
            // string, so the rate view is cleared.
            if (!selected) {
                optionVoted = false;
            }
            if (!selected) {
                rateText = "";
            }
            dirtyFlags |= optionVoted ? 0x2000000L : 0x1000000L;
            // A selected, voted option uses color_0060; any other case uses the fixed integer
            // literal as the backgroundView color.
            backgroundColor = optionVoted ? ContextCompat.getColor(getRoot().getContext(), R.color.color_0060) : 1279092180;
        } else {
            rateText = null;
            backgroundColor = 0;
        }

        // Example: a selected option whose getRateTextColor field holds 120 gets width 120; an
        // unselected option or a null field gets 0.
        int rateWidth = (dirtyFlags & 0x39L) != 0L ? (selected ? ViewDataBinding.safeUnbox(rate) : 0) : 0;

        long checkFlags = dirtyFlags & 0x35L;
        int layoutColor;
        int textColor;
        int checkIconRes;
        if (checkFlags != 0L) {
            // voted can stay true only when the selection is zero and getRightRate is non-zero, so
            // a selected option always ends with voted false.
            if (!unselected) {
                voted = false;
            }
            if (voted) {
                dirtyFlags = dirtyFlags | 0x80L | 0x200L | 0x800000L;
            } else {
                dirtyFlags = dirtyFlags | 0x40L | 0x100L | 0x400000L;
            }
            // The voted state sets three results together: the check icon drawable, the title text
            // color and the content layout color.
            checkIconRes = voted ? R.drawable.drawable_0269 : R.drawable.drawable_026a;
            textColor = ContextCompat.getColor(getRoot().getContext(), voted ? R.color.color_0131 : R.color.color_005c);
            layoutColor = ContextCompat.getColor(getRoot().getContext(), voted ? R.color.color_0060 : R.color.color_00d8);
        } else {
            layoutColor = 0;
            checkIconRes = 0;
            textColor = 0;
        }

        // Only the groups whose inputs changed are applied: 0x35 covers the checked state, meaning
        // the layout background, check icon and title color.
        if ((dirtyFlags & 0x35L) != 0L) {
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(layoutColor));
            BindingAdapters.setImageResource(this.checkIcon, checkIconRes);
            this.title.setTextColor(textColor);
        }
        // 0x31 covers the selection visuals: icon and background visibility, background color and
        // rate text.
        if ((dirtyFlags & 0x31L) != 0L) {
            this.iconView.setVisibility(iconVisibility);
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(backgroundColor));
            this.backgroundView.setVisibility(backgroundVisibility);
            TextViewBindingAdapter.setText(this.rateView, rateText);
        }
        // The Integer from getIcon is used as an image resource id, and it is 0 when the model or
        // the field is null.
        if ((dirtyFlags & 0x23L) != 0L) {
            BindingAdapters.setImageResource(this.iconView, voteCount);
        }
        // The width is written into the view's existing LayoutParams and set back, which makes the
        // view lay out again.
        if ((dirtyFlags & 0x39L) != 0L) {
            android.view.ViewGroup.LayoutParams rateParams = this.backgroundView.getLayoutParams();
            rateParams.width = rateWidth;
            this.backgroundView.setLayoutParams(rateParams);
        }
        // The title text is the VoteOptionModel content and is updated only when the model changes
        // or on a full rebind.
        if ((dirtyFlags & 0x21L) != 0L) {
            TextViewBindingAdapter.setText(this.title, content);
        }
    }
}
