/*
 * Load-more recycler adapter that turns each numeric view type into its holder for the designer
 * page. The numbers match the item types DesignerListFlattener stamps on flattened items: 14 for
 * module headers, 10 for spacers, 15 for more-link rows, 16 for the notification prompt, and
 * 17/19/20 for recommend-goods styles. Several types wrap a data-binding holder built from a view
 * model and a layout inside an ItemViewHolder. Group-hotspot holders are bound here with their
 * model and position. Every other holder, and every type without a case, goes to the parent
 * adapter.
 */
package app.designer.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.teldanex.icy.R;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.designer.vh.DesignerRecommendVH;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.DesignerListVM;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.DesignerVideoVM;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.GoodsCollection1VM;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.GoodsCollection2VM;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.GoodsCollectionVM;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.SeriesGoodsListVM;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionGroupHotspotModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.vh.GoodsCommonVH;

import app.base.adapter.holder.BaseViewHolder;
import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.ItemViewHolder;
import app.home.viewholder.DesignerActionHolder;
import app.home.viewholder.DesignerCardHolder;
import app.home.viewholder.DesignerCommentViewHolder;
import app.home.viewholder.DesignerHotspotViewHolder;
import app.home.viewholder.DesignerListHolder2;
import app.home.viewholder.DesignerMediaHolder;
import app.home.viewholder.DesignerScrollBannerHolder;
import app.home.viewholder.DesignerSpaceHolder;
import app.home.viewholder.FashionBalanceViewHolder;
import app.home.viewholder.FashionGroupHotspotViewHolder;
import app.home.viewholder.FashionLinkHolder;
import app.home.viewholder.FashionModuleHolder;
import app.home.viewholder.FashionModuleViewHolder;
import app.home.viewholder.GoodsEntryHolder;
import app.home.viewholder.GroupHotspotHolder;
import app.home.viewholder.TopBannerViewHolder;

public class DesignerMultiTypeAdapter extends ICYRecyclerLoadMoreAdapter {
    /**
     * Passed to the video view model of each type-29 holder, so all video items created by this
     * adapter play into this one container.
     */
    public FrameLayout videoContainer;

    public DesignerMultiTypeAdapter(Context context, FrameLayout videoContainer) {
        super(context);
        this.videoContainer = videoContainer;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        // The holder takes both the model and its position. The entry at i must be a
        // FashionGroupHotspotModel, which holds for items the flattener typed 22 (hotspot module
        // type 117).
        if (holder instanceof FashionGroupHotspotViewHolder) {
            ((FashionGroupHotspotViewHolder) holder).setData((FashionGroupHotspotModel) getDataList().get(i), i);
        } else {
            // Parent binding covers all other holders, including the binding-based ones created
            // below.
            super.onBindViewHolder(holder, i);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder viewHolder;
        // Types with no case here, such as 0, 1, 5, 9, 18 and 26, fall to the parent's holder
        // creation.
        switch (i) {
            // Types 2 and 3 share one holder class.
            case 2:
            case 3:
                viewHolder = new DesignerListHolder2(context, viewGroup);
                break;
            case 4:
                viewHolder = new DesignerCardHolder(context, viewGroup);
                break;
            case 6:
                viewHolder = new DesignerCommentViewHolder(context, viewGroup);
                break;
            case 7:
                viewHolder = new DesignerScrollBannerHolder(context, viewGroup);
                break;
            case 8:
                viewHolder = new GoodsEntryHolder(context, viewGroup);
                break;
            case 10:
                // Spacer items, whose heights the flattener sets to 40, 24 or 10.
                viewHolder = new DesignerSpaceHolder(context, viewGroup);
                break;
            case 11:
                viewHolder = new DesignerMediaHolder(context, viewGroup);
                break;
            case 12:
                viewHolder = new FashionModuleViewHolder(context, viewGroup);
                break;
            case 13:
                viewHolder = new DesignerRecommendVH(context, viewGroup);
                break;
            case 14:
                // Header items for weekly groups, media lists, designer lists, comment lists and
                // recommend-goods lists.
                viewHolder = new FashionModuleHolder(context, viewGroup);
                break;
            case 15:
                // More-link row the flattener appends after a media list's items when that list
                // has a non-empty more link.
                viewHolder = new FashionLinkHolder(context, viewGroup);
                break;
            case 16:
                // Notification prompt, a bare BaseModel the flattener may insert at index 1.
                viewHolder = new DesignerActionHolder(context, viewGroup);
                break;
            case 17:
                // Recommend-goods style 0, and any unknown style, which the flattener maps to 17.
                viewHolder = new ItemViewHolder<>(new BaseBindingViewHolder(context, viewGroup,
                        new GoodsCollectionVM(context), R.layout.goods_recommend_item), true);
                break;
            case 19:
                // Recommend-goods style 1.
                viewHolder = new ItemViewHolder<>(new BaseBindingViewHolder(context, viewGroup,
                        new GoodsCollection1VM(context), R.layout.goods_recommend_item_1), true);
                break;
            case 20:
                // Recommend-goods style 2, whose goods list carries a banner entry the flattener
                // put at index 0.
                viewHolder = new ItemViewHolder<>(new BaseBindingViewHolder(context, viewGroup,
                        new GoodsCollection2VM(context), R.layout.goods_recommend_item_2), true);
                break;
            case 21:
                viewHolder = new DesignerHotspotViewHolder(context, viewGroup);
                break;
            case 22:
                // Types 22 and 23 come from group-hotspot module types 117 and 118.
                viewHolder = new FashionGroupHotspotViewHolder(context, viewGroup);
                break;
            case 23:
                viewHolder = new GroupHotspotHolder(context, viewGroup);
                break;
            case 24:
                viewHolder = new FashionBalanceViewHolder(context, viewGroup);
                break;
            case 25:
                // Goods holder built with the guess-style source.
                viewHolder = new GoodsCommonVH(context, viewGroup, GoodsCommonVH.FROM.GUESS_STYLE);
                break;
            case 27:
                viewHolder = new TopBannerViewHolder(context, viewGroup);
                break;
            case 28:
                viewHolder = new ItemViewHolder<>(new BaseBindingViewHolder(context, viewGroup,
                        new DesignerListVM(context), R.layout.designer_show_list_item), true);
                break;
            case 29:
                viewHolder = new ItemViewHolder<>(new BaseBindingViewHolder(context, viewGroup,
                        new DesignerVideoVM(videoContainer), R.layout.designer_video_item), true);
                break;
            case 30:
                viewHolder = new ItemViewHolder<>(new BaseBindingViewHolder(context, viewGroup,
                        new SeriesGoodsListVM(context), R.layout.designer_series_goods_list_item), true);
                break;
            // Unknown types stay with the parent, which may return its own holders such as
            // load-more footers.
            default:
                viewHolder = super.onCreateViewHolder(viewGroup, i);
        }
        return viewHolder;
    }
}
