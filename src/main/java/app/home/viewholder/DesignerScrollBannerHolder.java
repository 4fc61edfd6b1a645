/*
 * Renders a titled, horizontally scrolling banner module from a DesignerScrollBannerModel.
 * findView sets the horizontal layout manager once. For each new model instance, setData builds a
 * fresh DesignerHorizontalAdapter over the model's list, fills the header texts, decides whether
 * the "more" link shows, toggles divider and title visibility from int flags, and sizes a top
 * spacer. Tapping "more" reports a tracking label chosen by module type and then opens the more
 * link.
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
import com.teldanex.icy.ui.page.tab.designer.model.DesignerScrollBannerModel;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.designer.adapter.DesignerHorizontalAdapter;
import app.media.Analytics;
import app.media.DeepLinkRouter;

/**
 * 设计师模块banner  水平滑动
 */
public class DesignerScrollBannerHolder extends BaseViewHolder<DesignerScrollBannerModel> {
    /**
     * The same context that is passed to the base constructor, kept here for findView and setData.
     */
    public Context context;

    public DesignerScrollBannerModel banner;

    public TextView titleView;
    public TextView subTitleView;
    public TextView moreView;
    public ImageView moreArrow;
    public View topLineView;
    public View bottomLineView;
    public View spacerView;
    public View titleContainer;

    public RecyclerView recyclerView;

    public DesignerScrollBannerHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.designer_scroll_banner_holder);
        this.context = context;
    }


    @Override
    public boolean getFullSpan() {
        return true;
    }


    @Override
    public void findView(View convertView) {
        recyclerView = convertView.findViewById(R.id.img_designer);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        titleView = convertView.findViewById(R.id.hor_title);
        subTitleView = convertView.findViewById(R.id.hor_subtitle);
        moreView = convertView.findViewById(R.id.hor_more);
        moreArrow = convertView.findViewById(R.id.hor_more_icon);
        topLineView = convertView.findViewById(R.id.top_Line);
        bottomLineView = convertView.findViewById(R.id.bottom_Line);
        spacerView = convertView.findViewById(R.id.spacer_View);
        titleContainer = convertView.findViewById(R.id.hor_title_con);
    }


    @Override
    public void setData(DesignerScrollBannerModel model) {
        // Comparison is by reference, so rebinding the same instance leaves the list and header
        // untouched.
        if (banner == model) {
            return;
        }
        this.banner = model;

        // A new adapter is created for each model instead of being reused, so no items from a
        // previous banner survive; the model itself is also handed to the adapter.
        DesignerHorizontalAdapter adapter = new DesignerHorizontalAdapter(context, model);
        recyclerView.setAdapter(adapter);
        adapter.addData(banner.getList());
        adapter.notifyDataSetChanged();

        titleView.setText(model.getTitle());
        subTitleView.setText(model.getSubTitle());

        // The more link shows only when both title and link are non-empty; otherwise the text and
        // arrow are hidden, which also makes the listener below unreachable.
        if (TextUtils.isEmpty(model.getMoreTitle()) || TextUtils.isEmpty(model.getMoreLink())) {
            moreView.setVisibility(View.GONE);
            moreArrow.setVisibility(View.GONE);
        } else {
            moreView.setText(model.getMoreTitle());
            moreView.setVisibility(View.VISIBLE);
            moreArrow.setVisibility(View.VISIBLE);
        }
        // The flags are ints: only exactly 1 shows the view, and any other value hides it.
        topLineView.setVisibility(model.isShowTopLine() == 1 ? View.VISIBLE : View.GONE);
        titleContainer.setVisibility(model.isShowTitle() == 1 ? View.VISIBLE : View.GONE);
        bottomLineView.setVisibility(model.isShowTopLine() == 1 ? View.VISIBLE : View.GONE);
        // The height is the dimension in pixels times marginTop, truncated to int; for example, a
        // 10px dimension with marginTop 2 gives 20px, and marginTop 0 collapses the spacer.
        spacerView.getLayoutParams().height = (int) (context.getResources().getDimension(R.dimen.dimen_00da) * model.getMarginTop());
        // Changing the height in place does not relayout the view, so the params are set back to
        // request a layout.
        spacerView.setLayoutParams(spacerView.getLayoutParams());

        moreView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                //模块点击上报
                Analytics.INSTANCE.trackMainClick((model.getModuleType() == 108) ? "明星演绎" : "横滑图模块");
                // Module type 108 selects the first tracking label and any other type the second;
                // the report is sent before navigation.
                DeepLinkRouter.openUri(model.getMoreLink(), context);
            }
        });
    }
}
