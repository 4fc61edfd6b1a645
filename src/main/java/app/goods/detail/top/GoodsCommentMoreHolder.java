/*
 * Shows a "see all comments" row whose click opens the model's link and records an analytics
 * event. findView looks up the text view but keeps no reference to it.
 */
package app.goods.detail.top;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.goods.model.top.GoodsCommentMoreModel;

import app.base.adapter.holder.BaseViewHolder;
import app.media.Analytics;
import app.media.DeepLinkRouter;

public class GoodsCommentMoreHolder extends BaseViewHolder<GoodsCommentMoreModel> {

    public GoodsCommentMoreHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.goods_comment_more_item);
    }

    @Override
    public void findView(View itemView) {
        itemView.findViewById(R.id.tv_text_goods_comment_more);
    }

    @Override
    public void setData(final GoodsCommentMoreModel model) {
        // The listener is set again on every bind and captures that bind's model.
        setAfterClickListener(new AfterClickListener() {
            @Override
            public void afterClick() {
                // With a null or empty link, the click neither navigates nor records the event.
                if (!TextUtils.isEmpty(model.getLink())) {
                    DeepLinkRouter.openUri(model.getLink(), mContext);
                    Analytics.INSTANCE.trackGoodsModuleClick("查看全部评价");
                }
            }
        });
    }
}
