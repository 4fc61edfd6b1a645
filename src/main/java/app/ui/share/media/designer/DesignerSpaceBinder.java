/*
 * Binds a spacer row and exposes a ColorDrawable background. The background starts white, and each
 * setData rebuilds it from the model's color before notifyChange refreshes the bindings.
 */
package app.ui.share.media.designer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import com.teldanex.icy.ui.page.tab.designer.model.DesignerSpaceVHModel;

import app.databinding.IconCardBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.util.ScreenUtils;

public final class DesignerSpaceBinder extends BaseViewModel<IconCardBinding, DesignerSpaceVHModel> {
    public ColorDrawable background;

    public final ColorDrawable getBackground() {
        return background;
    }

    public DesignerSpaceBinder() {
        ScreenUtils.dpToPx(40.0F);
        background = new ColorDrawable(Color.WHITE);
    }

    @Override
    public void setData(DesignerSpaceVHModel model, int position) {
        ScreenUtils.dpToPx((float) model.getSpace());
        // The model's getColor is used as a color resource id and resolved against the bound
        // context.
        this.background = new ColorDrawable(ContextCompat.getColor(this.context, model.getColor()));
        this.notifyChange();
    }
}
