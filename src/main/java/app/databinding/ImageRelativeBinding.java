/*
 * Abstract data binding for an ImageView inside a RelativeLayout. It has three bindable inputs: a
 * label, a count and an EvaluateItemHolder view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.evaluate.page.EvaluateItemHolder;

public abstract class ImageRelativeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout layout;
    @Bindable
    public String label;
    /**
     * A boxed Integer, so the count can also be null.
     */
    @Bindable
    public Integer count;
    @Bindable
    public EvaluateItemHolder viewModel;

    public ImageRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, RelativeLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.layout = layout;
    }

    public abstract void setViewModel(@Nullable EvaluateItemHolder viewModel);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setLabel(@Nullable String label);
}
