/*
 * Holds one ImageModel for a drawee item binding; setData stores it and calls notifyChange so
 * bound views pick up the new image.
 */
package app.ui.vip.privileges.page;

import androidx.annotation.NonNull;

import com.teldanex.icy.base.model.ImageModel;

import app.databinding.DraweeBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

public class ImageViewModel extends BaseViewModel<DraweeBinding, ImageModel> {

    public ImageModel image;

    @Override
    public void setData(@NonNull ImageModel model, int position) {
        this.image = model;
        notifyChange();
    }

}
