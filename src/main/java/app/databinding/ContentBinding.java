/*
 * Abstract binding for an item with an image, an icon, a text and a badge. Its bindable variables
 * are an ImagePreviewItem model plus a title, subtitle, image URL and selection flag, and
 * subclasses implement the four setters that receive the last four. Views come in only through the
 * second constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;

import fashion.presenter.ImagePreviewItem;

public abstract class ContentBinding extends ViewDataBinding {
    @Bindable
    public ImagePreviewItem mDataModel;

    @NonNull
    public final ICYDraweeView image;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView badge;

    @Bindable
    public String mTitle;

    @Bindable
    public String mSubtitle;

    @Bindable
    public String mImageUrl;

    /**
     * Boxed Boolean, so null is a third possible state besides true and false.
     */
    @Bindable
    public Boolean mSelected;

    /**
     * With this constructor the view fields are null. mDataModel starts null.
     */
    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        this(_bindingComponent, _root, _localFieldCount, null, null, null, null);
    }

    /**
     * Parameter names differ from the fields: cover is stored as image and tag is stored as badge.
     */
    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ICYDraweeView cover, ImageView icon, TextView text, TextView tag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = cover;
        this.icon = icon;
        this.text = text;
        this.badge = tag;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setSelected(@Nullable Boolean selected);
}
