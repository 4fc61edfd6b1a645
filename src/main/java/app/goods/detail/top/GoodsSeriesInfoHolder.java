/*
 * Binds a series card: cover image, formatted description, designer name, series name, and a
 * horizontal list of the series' goods. findView creates the list's GoodsSuitPagerAdapter once and
 * attaches an over-scroll decorator to the list. A DragTracker forwards over-scroll states to the
 * adapter, and on drag end it asks the adapter to open the series link. setData refills the same
 * adapter on each bind. Tapping the card opens the series link.
 */
package app.goods.detail.top;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.goods.model.top.GoodsSeriesInfoModel;
import com.teldanex.icy.ui.page.overscroll.OverScrollLoadMoreAdapter;
import com.teldanex.icy.util.UIUtils;

import app.base.adapter.holder.BaseViewHolder;
import app.media.DeepLinkRouter;
import app.ui.drag.DragTracker;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public final class GoodsSeriesInfoHolder extends BaseViewHolder<GoodsSeriesInfoModel> {

    private GoodsSeriesInfoModel model;

    private TextView descriptionText;
    private TextView designerText;
    private TextView nameText;

    private ICYDraweeView imageView;
    private RecyclerView recyclerView;
    /**
     * Created once in findView and reused across binds; each setData replaces its contents.
     */
    private GoodsSuitPagerAdapter adapter;

    @Override
    public void setData(GoodsSeriesInfoModel data) {
        // Same instance: skip the adapter refresh and listener reset.
        if (model == data) return;
        this.model = data;

        // Null checks pass a null URL when the model or its image is missing.
        UIUtils.loadImageWithBgColorMedium(model != null && model.getImage() != null ? model.getImage().getImage() : null, imageView, 600);
        // An empty or null description clears the text; otherwise the description is inserted into
        // a string resource.
        descriptionText.setText(TextUtils.isEmpty(model.getDescription()) ? "" : mContext.getString(R.string.text_goods_detail_series_recommend_dress, model.getDescription()));
        designerText.setText(model.getDesignerName());
        nameText.setText(model.getName());
        // Clears the previous series' goods first, because addData only appends. addData keeps at
        // most six items and records whether more exist.
        adapter.clean();
        adapter.addData(model.getGoodsList());
        // The adapter hands this link only to holders it creates afterwards, so it is set before
        // the refresh.
        adapter.setLinkUrl(model.getLink());
        adapter.notifyDataSetChanged();

        // The list is hidden when the goods list is null or empty.
        recyclerView.setVisibility(model.getGoodsList() != null && !model.getGoodsList().isEmpty() ? View.VISIBLE : View.GONE);
        setAfterClickListener(new AfterClickListener() {
            @Override
            public final void afterClick() {
                DeepLinkRouter.openUri(model != null ? model.getLink() : null, mContext);
            }
        });
    }

    @Override
    public void findView(View itemView) {
        imageView = (ICYDraweeView) itemView.findViewById(R.id.iv_image_goods_detail_series_info);
        descriptionText = (TextView) itemView.findViewById(R.id.tv_description_goods_detail_series_info);
        designerText = (TextView) itemView.findViewById(R.id.tv_name_goods_detail_series_recommend_dress);
        nameText = (TextView) itemView.findViewById(R.id.tv_section_title_goods_detail_series_info);

        imageView = (ICYDraweeView) itemView.findViewById(R.id.iv_image_goods_detail_series_info);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_goods_pager_goods_detail_series_info);
        // Horizontal layout, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        Context context = mContext;
        // The dimension in pixels is passed as the adapter's type argument, which the adapter
        // copies into ItemHeightVH holders.
        int spaceRes = (int) context.getResources().getDimension(R.dimen.space_9);
        adapter = new GoodsSuitPagerAdapter(context, spaceRes);
        recyclerView.setAdapter(adapter);
        // over-scroll on the goods list; a finished drag opens the series link when more goods exist
        IOverScrollDecor host = OverScrollDecoratorHelper.setUpOverScroll(recyclerView, 1);
        // State changes go to the adapter's load-more status. A drag end calls openMoreLink, which
        // navigates only when the series had more than six goods.
        DragTracker.DragCallback dragCallback = new DragTracker.DragCallback() {
            @Override
            public void onStateChanged(int state) {
                // The field is read at callback time, so it uses the adapter currently stored in
                // the holder.
                OverScrollLoadMoreAdapter adapter = GoodsSeriesInfoHolder.this.adapter;
                if (adapter != null) {
                    adapter.updateLoadMoreStatus(state);
                }
            }

            @Override
            public void onDragEnd() {
                GoodsSuitPagerAdapter adapter = GoodsSeriesInfoHolder.this.adapter;
                if (adapter != null) {
                    adapter.openMoreLink();
                }
            }
        };
        DragTracker tracker = new DragTracker(dragCallback);
        // The casts pick the overload. The same tracker is registered as both IOverScrollStateListener and IOverScrollUpdateListener.
        host.setOverScrollStateListener((IOverScrollStateListener)tracker);
        host.setOverScrollUpdateListener((IOverScrollUpdateListener)tracker);
    }

    public GoodsSeriesInfoHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.goods_detail_series_info_holder);
    }
}
