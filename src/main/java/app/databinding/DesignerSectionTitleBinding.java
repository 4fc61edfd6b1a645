package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the designer_section_common_title binding that the designer lists include as their
 * header: a title, a subtitle, an icon and a badge that can be shown, and a click listener.
 */
public abstract class DesignerSectionTitleBinding extends ViewDataBinding {

    protected DesignerSectionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setShowIcon(Boolean showIcon);

    public abstract void setShowBadge(Boolean showBadge);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
