/*
 * Binds one full-width designer card: a title, an optional subtitle, an optional goods-count badge
 * and a cover image that opens a deep link. findView looks up the child views once and attaches
 * the image click listener. setData fills them from a DesignerDataList and keeps that item in
 * mData. The click listener reads mData when it fires, so a tap acts on whatever item was bound
 * last. Before any item is bound, mData is null and a tap does nothing.
 */
package app.home.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerDataList;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.ShapeTextView;

import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.core.EventLogger;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.util.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设计师套组图
 */
public class DesignerCardHolder extends BaseViewHolder<DesignerDataList> {

    public TextView titleView;

    public TextView subTitleView;

    public ICYDraweeView imageView;

    public ShapeTextView countView;

    /**
     * Item from the last setData call, read later by the image click listener; setData also
     * compares against it to skip rebinding the same instance.
     */
    public DesignerDataList mData;

    public DesignerCardHolder(Context context, ViewGroup parent){
        super(context, parent, R.layout.adapter_designer_cardview);
    }

    @Override
    public void findView(View itemView) {
        titleView = (TextView)itemView.findViewById(R.id.adapter_designer_cardview_title);
        subTitleView = (TextView)itemView.findViewById(R.id.adapter_designer_cardview_subtitle);
        imageView = (ICYDraweeView)itemView.findViewById(R.id.adapter_designer_cardview_image);
        countView = (ShapeTextView)itemView.findViewById(R.id.adapter_designer_cardview_count);
        imageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A click acts only if an item is bound and its image carries a non-empty link;
                // otherwise it is ignored, with no logging and no navigation.
                if (mData != null && !TextUtils.isEmpty(mData.getImage().getLink())) {
                    EventLogger.log("style", "", "media", "click", null);
                    Map<String, String> params = new HashMap<>();
                    params.put("styleid", "" + mData.getStyleId());
                    EventLogger.log("style", "style", "clickNavi", "", params);
                    DeepLinkRouter.openUri(mData.getImage().getLink(), mContext);
                    Analytics.INSTANCE.trackMainClick("本周新内容");
                }
            }
        });
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void setData(DesignerDataList data) {
        // Compared by reference, so binding the same object again skips all view updates, while a
        // different object with equal content still rebinds.
        if(mData != data){
            mData = data;
            titleView.setText(data.getTitle());//标题
            if(!TextUtils.isEmpty(data.getSubTitle())){
                subTitleView.setVisibility(View.VISIBLE);
                subTitleView.setText(data.getSubTitle());
            }else{
                subTitleView.setVisibility(View.GONE);
            }
            if(data.getGoodsCount() > 0){
                countView.setVisibility(View.VISIBLE);
                // A trailing space is added for single-digit counts so the first line is as wide
                // as with two digits: count 5 gives "含5 \n件单品", count 12 gives "含12\n件单品".
                String text = "含" + data.getGoodsCount() + (data.getGoodsCount() < 10 ? " " : "") + "\n件单品";
                SpannableString spannableString = new SpannableString(text);
                // The 14sp size applies only to the prefix character plus the digits: the end
                // index is 2 for count 5 (covers "含5") and 3 for count 12 (covers "含12").
                spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtils.spToPx(14.0F)), 0, data.getGoodsCount() < 10 ? 2 : 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                countView.setText(spannableString);
            }else{
                countView.setVisibility(View.GONE);
            }
            // Runs on every rebind, even when the image URL has not changed.
            UIUtils.loadImageWithBgColorMedium(data.getImage().getImage(), imageView, 600);
        }
    }

}
