/*
 * Creates and binds view holders for a load-more recycler list, picking the holder class from the
 * integer view type. Types this adapter does not map go to the base adapter's creation. Binding
 * sends type 14 to VideoHolder.bindVideo and every other type to the base binding. The keyword
 * given at construction goes only to the type-1 header holder, together with the context cast to
 * GuessKeywordListener. The context therefore has to implement that interface before any type-1
 * item is shown.
 */
package app.guess.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teldanex.icy.R;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.goods.fragment.vh.GoodsCommonVH;

import app.goods.detail.top.GoodsCommentHolder;
import app.goods.detail.top.GoodsCommentMoreHolder;
import app.goods.detail.top.GoodsCommonTitleHolder;
import app.goods.detail.top.GoodsDetailHeaderHolder;
import app.goods.detail.top.GoodsOwnerViewHolder;
import app.goods.detail.top.GoodsRelatedHolder;
import app.goods.detail.top.GoodsSeriesInfoHolder;
import app.guess.GuessKeywordListener;
import app.home.viewholder.DesignerSpaceHolder;
import goods.detail.extra.BannerHolder;
import goods.detail.extra.CollocationListHolder;
import goods.detail.extra.DesignerMsgHolder;
import goods.detail.extra.ImageHolder;
import goods.detail.extra.VideoHolder;
import goods.detail.holder.BlankHolder;
import goods.detail.holder.LoadingHolder;
import goods.detail.holder.PlaceholderHolder;
import goods.detail.holder.RecommendHolder;

import com.app.core.base.recycler.model.ListItem;
import app.base.adapter.holder.BaseViewHolder;

public class GuessGoodsAdapter extends ICYRecyclerLoadMoreAdapter {

    /**
     * Read only when a type-1 header holder is created, so changing it afterwards affects only
     * headers created later, not ones already on screen.
     */
    public String keyword;

    public GuessGoodsAdapter(Context context, String keyword) {
        super(context);
        this.keyword = keyword;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Type 14 is always created as a VideoHolder below, so the cast holds; it binds with the
        // position and the raw data item through bindVideo instead of the base binding.
        if (getItemViewType(i) == 14) {
            ((VideoHolder) baseViewHolder).bindVideo(i, getDataList().get(i));
        } else {
            super.onBindViewHolder(baseViewHolder, i);
        }
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            // The cast throws ClassCastException if the adapter's context does not implement
            // GuessKeywordListener; the header holder uses it to report a selected keyword.
            return new GoodsDetailHeaderHolder(this.context, this.keyword, viewGroup, (GuessKeywordListener) this.context);
        }
        if (i == 9) {
            return new BannerHolder(this.context, viewGroup);
        }
        if (i == 15) {
            return new CollocationListHolder(this.context, viewGroup);
        }
        if (i == 17) {
            return new GoodsCommentMoreHolder(this.context, viewGroup);
        }
        // Type 18 skips the switch and becomes a BlankHolder in the else branch at the end.
        if (i != 18) {
            switch (i) {
                case 3:
                    return new GoodsCommonTitleHolder(this.context, viewGroup);
                case 4:
                    return new LoadingHolder(this.context, viewGroup);
                case 5:
                    return new GoodsCommentHolder(this.context, viewGroup);
                case 6:
                    return new GoodsOwnerViewHolder(this.context, viewGroup);
                case 7:
                    return new GoodsSeriesInfoHolder(this.context, viewGroup);
                case 8:
                    return new DesignerSpaceHolder(this.context, viewGroup);
                case 10:
                    return new DesignerMsgHolder(this.context, viewGroup);
                // Types 11, 12 and 13 all share the same ImageHolder layout.
                case 11:
                case 12:
                case 13:
                    return new ImageHolder(this.context, viewGroup);
                case 14:
                    return new VideoHolder(this.context, viewGroup, R.layout.holder_goods_video);
                case 16:
                    return new PlaceholderHolder(this.context, viewGroup);
                default:
                    // Only 19 and 2 are handled here; any other unmatched value, such as 0 or 20,
                    // falls to the base adapter's holder creation.
                    switch (i) {
                        case 19:
                            return new RecommendHolder(this.context, viewGroup, GoodsCommonVH.FROM.GUESS_GOODS);
                        case 2:
                            return new GoodsRelatedHolder(this.context, viewGroup);
                        default:
                            return super.onCreateViewHolder(viewGroup, i);
                    }
            }
        } else {
            return new BlankHolder(this.context, viewGroup);
        }
    }
}
