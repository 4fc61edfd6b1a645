/*
 * Binds a catalog image and places its clickable hot zones over it. setData skips a model equal to
 * the current one. Otherwise it stores the model, notifies the bindings and posts work that sizes
 * the hot zones to the image view and attaches the shared statistics listener.
 */
package app.catalog.item;

import android.view.View;

import com.teldanex.icy.ui.page.catalog.models.CatalogImageModel;
import com.teldanex.icy.ui.page.media.model.LinkModel;
import com.teldanex.icy.ui.page.media.model.MarkModel;
import com.teldanex.icy.widget.AnomalyClickLay;

import app.databinding.AnomalyBinding;

import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CatalogImageItemVm extends BaseViewModel<AnomalyBinding, CatalogImageModel> {

    public CatalogImageModel image;


    public final CatalogImageModel getImage() {
        return image;
    }

    @Override
    public void setData(CatalogImageModel catalogImageModel, int position) {
        Intrinsics.checkParameterIsNotNull(catalogImageModel, "model");
        if (Intrinsics.areEqual(catalogImageModel, image)) {
            return;
        }
        image = catalogImageModel;
        notifyChange();

        // Posted to the image view's queue, so the width and height are read after setData
        // returns, once layout has had a chance to run, and not immediately.
        binding.imageView.post(() -> {
            AnomalyClickLay clickLayout = binding.clickLayout;
            List<LinkModel> hotZone = catalogImageModel.getHotZone();
            // No marks are passed, so only the model's hot zone links are placed.
            ArrayList<MarkModel> markModels = new ArrayList<>();
            View imageView = binding.imageView;
            Intrinsics.checkExpressionValueIsNotNull(imageView, "binding.imageView");
            int width = imageView.getWidth();
            View imageView1 = binding.imageView;
            Intrinsics.checkExpressionValueIsNotNull(imageView1, "binding.imageView");
            clickLayout.setClickLinks(hotZone, markModels, width, imageView1.getHeight());
            binding.clickLayout.setAnomalyListener(AnomalyLinkListener.INSTANCE);
        });
    }
}
