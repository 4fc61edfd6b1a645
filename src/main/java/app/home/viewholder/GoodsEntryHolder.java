/*
 * Renders a horizontal goods row from a GoodsEntryModel, labelled by whether its type is
 * "hotGoods". findView sets up the list and an over-scroll DragTracker once. For each new model
 * instance, setData derives the tracking label, builds a new DesignerProductAdapter and fills the
 * header, more link, dividers and spacer. Both a "more" tap and a finished over-scroll drag report
 * the label and open the more link. The drag path falls back to ProductsActivity when the link
 * does not open.
 */
package app.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.products.ProductsActivity;
import com.teldanex.icy.ui.page.tab.designer.model.GoodsEntryModel;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.core.EventLogger;
import app.designer.adapter.DesignerProductAdapter;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.ui.drag.DragTracker;
import app.util.ScreenUtils;

import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;

/**
 * 水平滑动商品item（热卖单品/新品入荷）
 */
public class GoodsEntryHolder extends BaseViewHolder<GoodsEntryModel> {
    public TextView titleView;
    public TextView subTitleView;
    public TextView moreView;
    public ImageView moreArrow;
    public View topLineView;
    public View bottomLineView;
    public View spacerView;
    public View titleContainer;

    public RecyclerView recyclerView;

    public GoodsEntryModel goodsEntry;
    /**
     * Replaced on every new bind, which is why the drag callbacks read this field instead of
     * capturing an adapter.
     */
    public DesignerProductAdapter adapter;
    /**
     * Set in setData and read by both click paths, so reports always carry the label of the latest
     * bind.
     */
    public String typeName;

    public GoodsEntryHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.goods_entry_holder);
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void findView(View convertView) {
        titleView = convertView.findViewById(R.id.hor_title);
        subTitleView = convertView.findViewById(R.id.hor_subtitle);
        moreView = convertView.findViewById(R.id.hor_more);
        moreArrow = convertView.findViewById(R.id.hor_more_icon);
        topLineView = convertView.findViewById(R.id.top_Line);
        bottomLineView = convertView.findViewById(R.id.bottom_Line);
        spacerView = convertView.findViewById(R.id.spacer_View);
        titleContainer = convertView.findViewById(R.id.hor_title_con);
        recyclerView = convertView.findViewById(R.id.goods_lv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        me.everything.android.ui.overscroll.IOverScrollDecor scrollHost = me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll(recyclerView, 1);
        DragTracker dragTracker = new DragTracker(new DragTracker.DragCallback() {
            @Override
            public void onStateChanged(int state) {
                // Needed because the adapter is created only in setData; a drag before the first
                // bind finds it null.
                if (adapter != null) {
                    adapter.updateLoadMoreStatus(state);
                }
            }

            @Override
            public void onDragEnd() {
                if (goodsEntry != null) {
                    EventLogger.log("style", typeName, "clickNavi");
                    // openUri's boolean result decides the fallback: when it returns false,
                    // ProductsActivity opens instead, with 9 for module type 102 and 10 for any
                    // other type.
                    if (!DeepLinkRouter.openUri(goodsEntry.getMoreLink(), mContext)) {
                        ProductsActivity.Companion.start(mContext, goodsEntry.getModuleType() == 102 ? 9 : 10, false);
                    }
                    //模块点击上报
                    Analytics.INSTANCE.trackMainClick(typeName);
                }
            }
        });
        scrollHost.setOverScrollStateListener((IOverScrollStateListener) dragTracker);
        scrollHost.setOverScrollUpdateListener((IOverScrollUpdateListener) dragTracker);
    }

    @Override
    public void setData(GoodsEntryModel goodsEntry) {
        if (this.goodsEntry == goodsEntry) {
            return;
        }
        this.goodsEntry = goodsEntry;
        adapter = new DesignerProductAdapter(mContext, goodsEntry);
        // Only a type of exactly "hotGoods" gets the first label; a null or any other type gets
        // the second.
        if ("hotGoods".equals(goodsEntry.getType())) {
            typeName = "热卖单品";
        } else {
            typeName = "新品入荷";
        }
        // The adapter receives the same label through setTag before the list is filled.
        adapter.setTag(typeName);
        recyclerView.setAdapter(adapter);
        adapter.addData(goodsEntry.getList());
        adapter.notifyDataSetChanged();

        titleView.setText(goodsEntry.getTitle());
        subTitleView.setText(goodsEntry.getSubTitle());
        // Caps the title at screen width minus a fixed dimension; for example, on a 1080px screen
        // with a 300px dimension, the title is at most 780px wide.
        titleView.setMaxWidth(ScreenUtils.getScreenWidth() - (int) mContext.getResources().getDimension(R.dimen.dimen_010b));

        // The more link shows only when both title and link are non-empty; otherwise the text and
        // arrow are hidden and the listener below cannot be reached.
        if (TextUtils.isEmpty(goodsEntry.getMoreTitle()) || TextUtils.isEmpty(goodsEntry.getMoreLink())) {
            moreView.setVisibility(View.GONE);
            moreArrow.setVisibility(View.GONE);
        } else {
            moreView.setText(goodsEntry.getMoreTitle());
            moreView.setVisibility(View.VISIBLE);
            moreArrow.setVisibility(View.VISIBLE);
        }

        // Only a flag value of exactly 1 shows the view; any other value hides it.
        topLineView.setVisibility(goodsEntry.isShowTopLine() == 1 ? View.VISIBLE : View.GONE);
        titleContainer.setVisibility(goodsEntry.isShowTitle() == 1 ? View.VISIBLE : View.GONE);
        bottomLineView.setVisibility(goodsEntry.isShowTopLine() == 1 ? View.VISIBLE : View.GONE);
        // The spacer height is the dimension times marginTop, truncated; for example, 10px times 3
        // gives 30px. Setting the params back requests the layout.
        spacerView.getLayoutParams().height = (int) (mContext.getResources().getDimension(R.dimen.dimen_00da) * goodsEntry.getMarginTop());
        spacerView.setLayoutParams(spacerView.getLayoutParams());

        moreView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Unlike the drag path, this tap has no fallback when the link fails to open; the
                // label is reported either way.
                DeepLinkRouter.openUri(goodsEntry.getMoreLink(), mContext);
                //模块点击上报
                Analytics.INSTANCE.trackMainClick(typeName);
            }
        });
    }
}
