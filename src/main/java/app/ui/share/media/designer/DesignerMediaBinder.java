/*
 * Binds one designer media card. setData stores the model and calls notifyChange so the data-bound
 * getters read it again. The goods label and its visibility both come from the goods count, and a
 * click opens the model's link and logs an event.
 */
package app.ui.share.media.designer;

import android.view.View;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerMediaModel;

import app.core.EventLogger;
import app.common.ui.recycler.DebouncedClickListener;
import app.databinding.TitleDraweeBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.media.DeepLinkRouter;

public final class DesignerMediaBinder extends BaseViewModel<TitleDraweeBinding, DesignerMediaModel> {
    public DesignerMediaModel model;

    @Override
    public void setData(DesignerMediaModel model, int position) {
        this.model = model;
        notifyChange();
    }

    public final String getGoodsCountText() {
        String text = context.getString(R.string.me_collection_goods_count, model.getGoodsCount());
        return text;
    }

    public final int getGoodsVisibility() {
        // A count of zero or below hides the goods label entirely.
        return model.getGoodsCount() > 0 ? View.VISIBLE : View.GONE;
    }

    public final DesignerMediaModel getMediaModel() {
        return model;
    }

    public final View.OnClickListener getClickListener() {
        // Debounced so that quick repeated taps don't open the link more than once.
        return new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                DeepLinkRouter.openUri(getMediaModel().getLink(), context);
                EventLogger.log("home", "", "media", "click", null);
            }
        };
    }
}
