/*
 * Abstract data-binding base for a layout that exposes no view fields and holds only a bindable
 * TitleViewHolder model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.article.goods.title.TitleViewHolder;

public abstract class ActionBinding extends ViewDataBinding {
    @Bindable
    public TitleViewHolder actionModel;

    public ActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
