/*
 * Binds a full-width section header for a fashion module: title, subtitle, an optional "more"
 * entry, an optional top divider with its gap, and a top margin scaled from the module. Each
 * setData call rewrites all of these, so a recycled holder keeps nothing from its previous module.
 * The more-container click listener is rebuilt on every bind and captures that module. Clicking it
 * opens the more-link with the title as an extra, logs the module's statistics type if there is
 * one, and tracks a label from getModuleTitle.
 */
package app.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.core.EventLogger;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.util.ScreenUtils;

import java.util.HashMap;

public class FashionModuleHolder extends BaseViewHolder<FashionModule> {

    public TextView titleView;

    public TextView subTitleView;

    public TextView moreTitleView;

    public ImageView moreArrowView;

    public View moreContainer;

    public View topLine;

    public View topLineGap;

    public View marginView;

    public View titleContainer;

    public FashionModuleHolder(Context context, ViewGroup parent){
        super(context, parent, R.layout.adapter_fashion_module);
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void findView(View itemView) {
        titleView = (TextView)itemView.findViewById(R.id.adapter_fashion_module_title_tv);
        subTitleView = (TextView)itemView.findViewById(R.id.adapter_fashion_module_subtitle_tv);
        moreTitleView = (TextView)itemView.findViewById(R.id.adapter_fashion_module_more_tv);
        moreArrowView = (ImageView)itemView.findViewById(R.id.adapter_fashion_module_more_arrow_iv);
        moreContainer = itemView.findViewById(R.id.adapter_fashion_module_more_ll);
        topLine = itemView.findViewById(R.id.adapter_fashion_module_top_line_View);
        topLineGap = itemView.findViewById(R.id.fashion_holder_paddingTop);
        marginView = itemView.findViewById(R.id.fashion_holder_marginTop);
        titleContainer = itemView.findViewById(R.id.adapter_fashion_module_title_ll);
    }

    @Override
    public void setData(final FashionModule module) {
        titleView.setText(module.getTitle());
        subTitleView.setText(module.getSubTitle());
        // Caps the title at the screen width minus 100dp, which leaves space on the same row for
        // the more entry.
        titleView.setMaxWidth(ScreenUtils.getScreenWidth() - (int)mContext.getResources().getDimension(R.dimen.size_100dp));
        // The more label and arrow appear only when both the text and the link are non-empty; if
        // either is missing, both are hidden.
        if (!TextUtils.isEmpty(module.getMoreTitle()) && !TextUtils.isEmpty(module.getMoreLink())) {
            moreTitleView.setText(module.getMoreTitle());
            moreTitleView.setVisibility(View.VISIBLE);
            moreArrowView.setVisibility(View.VISIBLE);
        } else {
            moreTitleView.setVisibility(View.GONE);
            moreArrowView.setVisibility(View.GONE);
        }
        // A show flag counts as on only when it equals 1. The same top-line flag controls both the
        // divider and its gap, so the two always appear or hide together.
        topLine.setVisibility((module.isShowTopLine() == 1) ? View.VISIBLE : View.GONE);
        titleContainer.setVisibility((module.isShowTitle() == 1) ? View.VISIBLE : View.GONE);
        topLineGap.setVisibility((module.isShowTopLine() == 1) ? View.VISIBLE : View.GONE);

        // The top margin is a whole multiple of one dimension unit: if that dimension resolves to
        // 30px, marginTop 2 gives a height of 60px, and marginTop 0 collapses the view. The cast
        // to int truncates any fraction.
        marginView.getLayoutParams().height = (int) (module.getMarginTop() * mContext.getResources().getDimension(R.dimen.size_10dp_ds));
        // The modified params are set back on the view so the new height is laid out.
        marginView.setLayoutParams(marginView.getLayoutParams());

        // The listener is set on the container even when the more label is hidden, so a tap on
        // that area still opens the module's more-link.
        moreContainer.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("extra_title", module.getTitle());
                DeepLinkRouter.openUri(module.getMoreLink(), mContext, params);
                if(!TextUtils.isEmpty(module.getStatisticsType())) {//处理模块的更多点击
                    EventLogger.log("home", "", module.getStatisticsType(), "click", null);
                }
                Analytics.INSTANCE.trackMainClick(getModuleTitle(module.getModuleType()));
            }
        });
    }

    /**
     * Maps a module type to the label sent to Analytics: 105 gives the designer-works label. Any
     * type not listed, such as 108, returns an empty string.
     */
    public final String getModuleTitle(int moduleType) {
        switch (moduleType) {
            case 103:
                return "本周新内容";
            case 104:
                return "主题模块";
            case 105:
                return "设计师作品";
            case 106:
                return "大家说";
            case 107:
                return "单品合集模块";
            case 116:
                return "手动主题模块";
            default:
                return "";
        }
    }
}
