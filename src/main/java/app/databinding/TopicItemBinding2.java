/*
 * Holds the views of a topic item (cover image, tag row, title, subtitle, divider, count text and
 * container) plus a bindable TopicSharePresenter model whose setter is left abstract. The
 * constructor receives nine views by position and stores seven of them; topLine and arrowIcon are
 * accepted but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.topicshare.TopicSharePresenter;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class TopicItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ICYDraweeView cover;
    @NonNull
    public final LinearLayout tagContainer;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ConstraintLayout container;
    @Bindable
    public TopicSharePresenter model;

    public abstract void setModel(@Nullable TopicSharePresenter model);

    /**
     * Arguments are matched by position; topLine sits between subtitle and divider and arrowIcon
     * between countText and container, so inserting a view shifts every later argument.
     */
    public TopicItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ICYDraweeView cover, LinearLayout tagContainer, TextView title, TextView subtitle, View topLine, View divider, TextView countText, ImageView arrowIcon, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.tagContainer = tagContainer;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
        this.countText = countText;
        this.container = container;
    }
}
