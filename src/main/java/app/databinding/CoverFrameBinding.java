/*
 * Holds typed references to a cover image view and its FrameLayout container on top of the data
 * binding base class, with no bindable variable and no logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;

public abstract class CoverFrameBinding extends ViewDataBinding {
    @NonNull
    public final ICYDraweeView coverImage;
    @NonNull
    public final android.widget.FrameLayout container;

    public CoverFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ICYDraweeView coverImage, android.widget.FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.container = container;
    }
}
