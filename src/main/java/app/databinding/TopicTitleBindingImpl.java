/*
 * Applies each topic title setter directly to a view instead of storing a variable and rebinding
 * later. The constructor maps the row's views, and each setter writes text, size, color, image,
 * visibility or width on one of them. Because nothing is stored, the data-binding hooks at the end
 * do no work, report nothing pending and refuse every variable.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The topic title row (discover_topic_title_layout) that article and topic cards include: a
 * background, a topic icon, the topic name, a tag label and an arrow. Each setter shows its value
 * at once.
 */
public class TopicTitleBindingImpl extends TopicTitleBinding {

    @NonNull
    public final View backgroundView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ImageView arrowView;

    public TopicTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven view slots are mapped under root. Entries 1 to 5 become the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private TopicTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since this binding registers no observable objects.
        super(bindingComponent, root, 0);
        backgroundView = (View) bindings[1];
        iconView = (ImageView) bindings[2];
        titleView = (TextView) bindings[3];
        labelView = (TextView) bindings[4];
        arrowView = (ImageView) bindings[5];
        // Every non-null mapped entry has its tag cleared before setRootTag(root) associates root
        // with this binding, including entries not kept as fields.
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Written immediately. A null title is passed to TextView.setText, which then shows empty
        // text.
        titleView.setText(title);
    }

    @Override
    public void setBigMode(@Nullable Boolean bigMode) {
        // Example: null or false gives 13 and true gives 16. TextView.setTextSize(float) reads
        // these as scaled pixels.
        titleView.setTextSize(Boolean.TRUE.equals(bigMode) ? 16 : 13);
    }

    @Override
    public void setTitleColor(int titleColor) {
        titleView.setTextColor(titleColor);
    }

    @Override
    public void setTextColor(int textColor) {
        // Colors the tag label's text, not the title; setTitleColor above handles the title.
        labelView.setTextColor(textColor);
    }

    @Override
    public void setIconRes(@Nullable Integer iconRes) {
        // A null iconRes leaves the current image unchanged rather than clearing it.
        if (iconRes != null) {
            iconView.setImageResource(iconRes);
        }
    }

    @Override
    public void setShowArrow(@Nullable Boolean showArrow) {
        // GONE rather than INVISIBLE, so a hidden arrow gives up its space. A null value counts as
        // hidden.
        arrowView.setVisibility(Boolean.TRUE.equals(showArrow) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBackgroundColor(@Nullable Integer backgroundColor) {
        // Same null rule as the icon: null keeps the previous background color.
        if (backgroundColor != null) {
            backgroundView.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public void setTagBackgroundColor(int tagBackgroundColor) {
        labelView.setBackgroundColor(tagBackgroundColor);
    }

    @Override
    public void setTagWidth(int tagWidth) {
        // tagWidth is a pixel width, or one of the LayoutParams constants MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2).
        width(labelView, tagWidth);
    }

    @Override
    public void setLayoutWidth(int layoutWidth) {
        // Resizes the binding's root view, not a child. It follows the same params rule as the tag
        // width.
        width(getRoot(), layoutWidth);
    }

    /**
     * Changes the width on the view's existing layout params. When the view has no params yet, for
     * example before it is attached to a parent, the call does nothing.
     */
    private static void width(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            // Reassigning the params is what requests a new layout pass. Only changing the width
            // field would not trigger one.
            view.setLayoutParams(params);
        }
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Every setter has already applied its value, so there is never pending work to report.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused. Values can only be set through the typed setters, not the
        // generic setVariable path.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change is reported as not handled.
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
