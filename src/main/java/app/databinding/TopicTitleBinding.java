/*
 * Declares the ten setters of the topic title row. The class keeps no fields, so each setter's
 * effect lies entirely in the subclass. Five take nullable wrappers (title, bigMode, iconRes,
 * showArrow, backgroundColor) and five take plain ints, which cannot be null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the included topic title row (discover_topic_title_layout) that article and
 * topic cards hold. Concrete subclasses implement the setters.
 */
public abstract class TopicTitleBinding extends ViewDataBinding {

    /**
     * _localFieldCount is passed straight through. This class registers no observables itself.
     */
    protected TopicTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setBigMode(@Nullable Boolean bigMode);

    /**
     * setTitleColor and setTextColor are separate setters, so a subclass may apply them to
     * different views.
     */
    public abstract void setTitleColor(int titleColor);

    public abstract void setTextColor(int textColor);

    public abstract void setIconRes(@Nullable Integer iconRes);

    public abstract void setShowArrow(@Nullable Boolean showArrow);

    public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

    public abstract void setTagBackgroundColor(int tagBackgroundColor);

    public abstract void setTagWidth(int tagWidth);

    public abstract void setLayoutWidth(int layoutWidth);
}
