/*
 * Declares a binding base that holds one ICYDraweeView image and a bindable SeriesGoodsVM item;
 * its constructor passes the standard arguments to ViewDataBinding and stores only the image.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.SeriesGoodsVM;

public abstract class SeriesGoodsBinding extends ViewDataBinding {
    @NonNull
    public final ICYDraweeView image;
    @Bindable
    public SeriesGoodsVM item;

    public SeriesGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ICYDraweeView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

}
