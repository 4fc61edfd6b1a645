/*
 * Shows one goods image and opens the goods link when tapped. setData skips work if the same model
 * instance is bound again.
 */
package app.goods.detail.top;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.teldanex.icy.util.UIUtils;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.media.DeepLinkRouter;

public final class GoodsImageHolder extends BaseViewHolder<GoodsModel> {
    private ICYDraweeView imageView;
    private GoodsModel model;

    @Override
    public void setData(GoodsModel data) {
        if (model == data) return;
        this.model = data;

        // The URL comes from the model's image object; the image is loaded with a medium
        // background colour at size 400.
        String imageUrl = model.getImage().getImage();
        UIUtils.loadImageWithBgColorMedium(imageUrl, imageView, 400);

        // The listener is attached only if findView located the image view.
        if (imageView != null) {
            imageView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The model field is read at click time, so the link comes from the most
                    // recently bound model.
                    DeepLinkRouter.openUri(model != null ? model.getLink() : null, mContext);
                }
            });
        }
    }

    @Override
    public void findView(View itemView) {
        imageView = (ICYDraweeView) itemView.findViewById(R.id.img_goods);
    }

    public GoodsImageHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.goods_image_holder);
    }
}
