package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fashion.presenter.ImagePreviewItem;

public abstract class ContentBinding extends ViewDataBinding {
    @Bindable
    public ImagePreviewItem mDataModel;

    /**
     * There are no view fields. mDataModel is the only state and starts null.
     */
    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
