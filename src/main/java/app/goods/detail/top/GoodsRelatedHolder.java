/*
 * Shows a main image plus up to three related-goods thumbnails taken from the first three entries
 * of the model's list. A thumbnail slot is visible only when the list has an entry at that index
 * and the entry's image is non-null. Tapping a thumbnail opens that entry's link and records the
 * click through EventLogger and two Analytics calls. setData returns early when the same model
 * instance is bound again.
 */
package app.goods.detail.top;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.goods.model.top.GoodsRelatedListModel;
import com.teldanex.icy.util.UIUtils;

import app.core.EventLogger;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.media.Analytics;
import app.media.DeepLinkRouter;

public class GoodsRelatedHolder extends BaseViewHolder<GoodsRelatedListModel> {

    /**
     * Last bound model. The click listeners read this field at click time, not at bind time.
     */
    private GoodsRelatedListModel model;

    private  ICYDraweeView firstImage;
    private  ICYDraweeView secondImage;
    private  ICYDraweeView thirdImage;
    private  ICYDraweeView mainImage;

    public GoodsRelatedHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.suit_container_holder);

    }

    @Override
    public void findView(View itemView) {
        mainImage = (ICYDraweeView) itemView.findViewById(R.id.img_goods);
        firstImage = (ICYDraweeView) itemView.findViewById(R.id.img_one);
        secondImage = (ICYDraweeView) itemView.findViewById(R.id.img_two);
        thirdImage = (ICYDraweeView) itemView.findViewById(R.id.img_three);
    }

    @Override
    public void setData(GoodsRelatedListModel data) {
        if (model == data) return;
        model = data;
        // The main image is loaded at size 750 and each thumbnail at size 400.
        UIUtils.loadImage(model.getImage(),mainImage,750);
        // Slot 0 needs at least one entry with an image. Slots 1 and 2 need sizes above 1 and 2
        // respectively.
        if (model.getList().size() > 0 && model.getList().get(0).getImage() != null){
            firstImage.setVisibility(View.VISIBLE);
            UIUtils.loadImage(model.getList().get(0).getImage().getImage(),firstImage,400);
        }else{
            firstImage.setVisibility(View.GONE);
        }

        if (model.getList().size() > 1 && model.getList().get(1).getImage() != null){
            secondImage.setVisibility(View.VISIBLE);
            UIUtils.loadImage(model.getList().get(1).getImage().getImage(),secondImage,400);
        }else{
            secondImage.setVisibility(View.GONE);
        }

        if (model.getList().size() > 2 && model.getList().get(2).getImage() != null){
            thirdImage.setVisibility(View.VISIBLE);
            UIUtils.loadImage(model.getList().get(2).getImage().getImage(),thirdImage,400);
        }else{
            thirdImage.setVisibility(View.GONE);
        }

        // Listeners are attached to all three slots whatever their visibility. A GONE view is not
        // laid out, so it cannot be tapped.
        firstImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the link of the entry at the slot's index in the current list.
                DeepLinkRouter.openUri(model.getList().get(0).getLink(), mContext);
                // Logs a click with empty first two arguments, the "modelSuitGoods" module and no
                // extra data.
                EventLogger.log("", "", "modelSuitGoods", "click", null);
                Analytics.INSTANCE.trackGoodsModuleClick("搭配单品");
                // A separate Analytics event with its own id is built and sent after the module
                // click is tracked.
                Analytics.EventBuilder builder = Analytics.newEvent();
                builder.setEventId("click_goods_GOODS");
                builder.send();
            }
        });
        // Same as the first slot, but uses list entry 1.
        secondImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                DeepLinkRouter.openUri(model.getList().get(1).getLink(), mContext);
                EventLogger.log("", "", "modelSuitGoods", "click", null);
                Analytics.INSTANCE.trackGoodsModuleClick("搭配单品");
                Analytics.EventBuilder builder = Analytics.newEvent();
                builder.setEventId("click_goods_GOODS");
                builder.send();
            }
        });
        // Same as the first slot, but uses list entry 2.
        thirdImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                DeepLinkRouter.openUri(model.getList().get(2).getLink(), mContext);
                EventLogger.log("", "", "modelSuitGoods", "click", null);
                Analytics.INSTANCE.trackGoodsModuleClick("搭配单品");
                Analytics.EventBuilder builder = Analytics.newEvent();
                builder.setEventId("click_goods_GOODS");
                builder.send();
            }
        });
    }

}
