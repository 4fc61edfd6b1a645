/*
 * Binds a goods model into a card with its image and name, and makes the card open the goods link.
 * findView does nothing, so setData looks each view up from itemView on every call. Each bind
 * replaces the holder's afterClickListener with a MelteVioClickListener that holds the root view
 * and this model, and that listener opens the model's link through DeepLinkRouter with the view's
 * context.
 */
package app.home.tab.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.teldanex.icy.util.UIUtils;

import app.base.adapter.holder.BaseViewHolder;
import app.media.DeepLinkRouter;

public final class MelteVioHolder extends BaseViewHolder<GoodsModel> {
    public MelteVioHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.melte_vio_holder);
    }

    @Override
    public void findView(View view) {

    }

    @Override
    public void setData(GoodsModel goodsModel) {
        View view = this.itemView;
        ImageModel image;
        String imageURI = null;
        // A null model binds as empty: no image URI and null name text.
        if (goodsModel == null) {
            image = null;
        } else {
            image = goodsModel.getImage();
        }
        //获取图片地址
        if (image != null) {
            imageURI = image.getImage();
        }
        //加载网络图片
        UIUtils.loadImageWithBgColorMedium(imageURI, (ICYDraweeView) view.findViewById(R.id.imageView), 600);
        //设置商品名称
        TextView textView = (TextView) view.findViewById(R.id.goodsName);
        textView.setText(goodsModel == null ? null : goodsModel.getGoodsName());
        // Replaced on every bind, so the stored action always refers to the latest model.
        this.afterClickListener = new MelteVioClickListener(view, this, goodsModel);
    }

    /**
     * 点击后打开商品链接
     */
    public static final class MelteVioClickListener implements BaseViewHolder.AfterClickListener {
        public final View view;
        public final GoodsModel model;

        @Override
        public final void afterClick() {
            String link = null;
            GoodsModel goods = model;
            if (goods != null) {
                link = goods.getLink();
            }
            // With a null model the link stays null and is still passed to openUri.
            DeepLinkRouter.openUri(link, view.getContext());
        }

        /**
         * The holder argument is accepted but not stored.
         */
        public MelteVioClickListener(View view,  MelteVioHolder vh, GoodsModel goodsModel ) {
            this.view = view;
            model = goodsModel;
        }
    }

}
