/*
 * Holds one ImageView and an AccountPresenter variable for layout expressions.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.mvp.presenter.AccountPresenter;

public abstract class ImageHolderBinding extends ViewDataBinding {

    // 图标
    @NonNull
    public final ImageView image;

    // VM
    @Bindable
    public AccountPresenter viewModel;

    /**
     * Stores the image view; localFieldCount goes to ViewDataBinding as the observed-field slot
     * count.
     */
    public ImageHolderBinding(Object o, View view, int localFieldCount, ImageView image) {
        super(o, view, localFieldCount);
        this.image = image;
    }
}
