/*
 * Binds a topic group row, made of a divider, a ConstraintLayout root and a label, to a
 * TopicGroupItemViewModel and four ObservableFields it exposes. Each field is registered in its
 * own slot (0 textStyle, 1 maxLines, 2 background, 4 textSize), the model sits in slot 3, and each
 * slot's handler sets one dirty bit. executeBindings then runs only the blocks whose mask includes
 * a set bit, re-reading and re-registering that field, so a background change alone restyles just
 * the root. A new model (0x8) or invalidateAll (0x20) refreshes every block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.topic.group.item.TopicGroupItemViewModel;
import com.teldanex.icy.ui.page.community.search.model.TopicGroupModel;

public class TopicGroupBinding extends ConstraintBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 textStyle, 0x2 maxLines, 0x4 background, 0x8 model, 0x10 textSize, and 0x20 full
     * invalidate.
     */
    public long dirtyFlags = -1L;

    public TopicGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TopicGroupBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // Five observed slots, matching the cases in onFieldChange. The views come from
        // mapBindings indices 1 (divider), 0 (root) and 2 (label).
        super(bindingComponent, root, 5
                , (View) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
        );

        // Clears the tags used to locate views during mapping, before the root gets this binding's
        // tag.
        this.divider.setTag(null);
        this.root.setTag(null);
        this.label.setTag(null);

        setRootTag(root);

        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20, which every mask in executeBindings contains, so the next pass rebinds
            // all views.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot picks the handler. Slot 0 holds model.textStyle despite the handler's name, and
        // slot 4 holds model.textSize.
        switch (localFieldId) {
            case 0:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 2:
                return onBackgroundChanged((ObservableField<Integer>) object, fieldId);
            case 3:
                return onModelFieldChange((TopicGroupItemViewModel) object, fieldId);
            case 4:
                return onAlphaChanged((ObservableField<Float>) object, fieldId);
        }
        return false;
    }

    public final boolean onModelFieldChange(TopicGroupItemViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Called for slot 0, which executeBindings fills with model.textStyle; bit 0x1 reruns only the
     * text-style block.
     */
    public final boolean onNameChanged(ObservableField<String> name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Slot 1 holds model.maxLines; bit 0x2 reruns only the divider visibility block.
     */
    public final boolean onVisibilityChanged(ObservableField<Integer> visibility, int fieldId) {

        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Slot 2 holds model.background; bit 0x4 reruns only the root background block.
     */
    public final boolean onBackgroundChanged(ObservableField<Integer> color, int fieldId) {

        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Slot 4 holds model.textSize; bit 0x10 reruns only the label text-size block.
     */
    public final boolean onAlphaChanged(ObservableField<Float> textSize, int fieldId) {

        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }


    public void setModel(@Nullable TopicGroupItemViewModel Model) {
        // Slot 3 watches the model itself. The fields it exposes are registered later, in
        // executeBindings, because bit 0x8 makes every block run again.
        updateRegistration(3, Model);
        this.mViewModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during binding survive for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopicGroupModel group = null;
        String name = null;
        ObservableField<String> textStyle = null;
        ObservableField<Integer> maxLines = null;
        ObservableField<Float> textSize = null;
        String textStyleGet = null;
        ObservableField<Integer> background = null;
        Integer backgroundGet = null;
        float textSizeGet = 0;
        Float textSizeBoxed = null;
        TopicGroupItemViewModel model = mViewModel;
        Integer maxLinesGet = null;
        int maxLinesBoxed = 0;

        // 0x3f is the union of all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x29 = 0x20 | 0x8 | 0x1, meaning full invalidate, a new model, or a textStyle
            // change.
            if ((dirtyFlags & 0x29L) != 0) {

                if (model != null) {
                    // read model.textStyle
                    textStyle = model.getTextStyle();
                }
                // Re-registering moves the slot-0 listener to the current model's field, or drops
                // it when the model or field is null, so an old model's field stops causing
                // rebinds.
                updateRegistration(0, textStyle);


                if (textStyle != null) {
                    // read model.textStyle.get()
                    textStyleGet = textStyle.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (model != null) {
                    // read model.maxLines
                    maxLines = model.getMaxLines();
                }
                updateRegistration(1, maxLines);


                if (maxLines != null) {
                    // read model.maxLines.get()
                    maxLinesGet = maxLines.get();
                }
                // read (model.maxLines.get())
                maxLinesBoxed = ViewDataBinding.safeUnbox(maxLinesGet);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (model != null) {
                    // read model.background
                    background = model.getBackground();
                }
                updateRegistration(2, background);


                if (background != null) {
                    // read model.background.get()
                    backgroundGet = background.get();
                }
            }
            // The group name has no observable of its own, so it refreshes only on a new model or
            // full invalidate (0x28).
            if ((dirtyFlags & 0x28L) != 0) {

                if (model != null) {
                    // read model.group
                    group = model.getGroup();
                }


                if (group != null) {
                    // read model.group.name
                    name = group.getName();
                }
            }
            // 0x38 = 0x20 | 0x10 | 0x8, meaning full invalidate, a textSize change, or a new
            // model.
            if ((dirtyFlags & 0x38L) != 0) {

                if (model != null) {
                    // read model.textSize
                    textSize = model.getTextSize();
                }
                updateRegistration(4, textSize);


                if (textSize != null) {
                    // read model.textSize.get()
                    textSizeBoxed = textSize.get();
                }
                // A null Float unboxes to 0f, which is then passed to setTextSize.
                textSizeGet = ViewDataBinding.safeUnbox(textSizeBoxed);
            }
        }

        if ((dirtyFlags & 0x2aL) != 0) {

            // The maxLines value goes straight to setVisibility. 0 equals View.VISIBLE, so a null
            // field shows the divider.
            this.divider.setVisibility(maxLinesBoxed);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // A null background unboxes to color 0, which becomes a transparent ColorDrawable.
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(backgroundGet)));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.label, name);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdapters.setTextSize(this.label, textSizeGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            BindingAdapters.setTextStyle(this.label, textStyleGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 37 is accepted, and null clears the model through setModel. Any other id returns
        // false with no change.
        if (37 == variableId) {
            setModel((TopicGroupItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


}
