/*
 * Fills a collocation card with the first image, the user name, an attribute line built from
 * height, weight and size, and an icon group label. Tapping the card logs the click and opens the
 * collocation's link. setData returns early for the same instance, and findView must already have
 * filled the four view fields. The attribute pieces are added in a fixed order, with separators
 * placed only between pieces that are actually present.
 */
package goods.detail.extra;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.goods.model.bottom.GoodsExtraCollocationModel;
import com.teldanex.icy.util.UIUtils;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.core.EventLogger;
import app.base.adapter.holder.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class CollocationHolder extends BaseViewHolder<GoodsExtraCollocationModel> {
    public GoodsExtraCollocationModel collocation;

    public ICYDraweeView imageView;
    public TextView attrView;
    public TextView userNameView;
    public TextView iconGroupView;

    public CollocationHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_goods_detail_extra_collocation);
    }

    @Override
    public void setData(GoodsExtraCollocationModel data) {
        // Reference equality: rebinding the identical model is a no-op.
        if (this.collocation == data) {
            return;
        }
        this.collocation = data;


        // Only the first image is shown, and an empty list yields an empty URL; getImages() has to
        // return a list, not null.
        UIUtils.loadImageWithBgColorMedium(collocation.getImages().isEmpty() ? "" : collocation.getImages().get(0).getImage(), imageView, 600);
        StringBuffer buffer = new StringBuffer();
        userNameView.setText(collocation.getUserName());
        // A height of zero or less is left out of the line.
        if (collocation.getHeight() > 0) {
            buffer.append(mContext.getString(R.string.goods_collocation_height, collocation.getHeight()));
        }

        if (collocation.getWeight() > 0) {
            // The "、" separator only joins weight to a height that was already written; with no
            // height, the weight starts the line.
            if (collocation.getHeight() > 0) {
                buffer.append("、");
            }
            buffer.append(mContext.getString(R.string.goods_collocation_weight, collocation.getWeight()));
        }

        if (!TextUtils.isEmpty(collocation.getSize())) {
            // Three spaces separate the size part from height and weight. For example, height 170
            // with size M gives the height text, three spaces, then the model label and the size
            // text. With neither height nor weight, the size part starts the line with no leading
            // spaces.
            if (!TextUtils.isEmpty(buffer.toString())) {
                buffer.append("   ");
            }
            buffer.append(mContext.getString(R.string.goods_collocation_model));
            buffer.append(mContext.getString(R.string.goods_collocation_size, collocation.getSize()));
        }

        // An empty buffer leaves the attribute view showing empty text rather than hiding it.
        attrView.setText(buffer);

        // INVISIBLE rather than GONE keeps the label's space in the layout when there is no group
        // name.
        iconGroupView.setVisibility(TextUtils.isEmpty(this.collocation.getIconGroupName()) ? View.INVISIBLE : View.VISIBLE);
        iconGroupView.setText(this.collocation.getIconGroupName());
        //整体点击
        setAfterClickListener(() -> {
            Map<String, String> params = new HashMap<>();
            // Concatenating with "" turns the id into text for the string map.
            params.put("collocationid", "" + collocation.getCollocationId());
            EventLogger.log("", "", "goods", "iconClick", params);
            Analytics.INSTANCE.trackGoodsModuleClick("ICON示范");
            DeepLinkRouter.openUri(collocation.getLink(), mContext);
        });
    }

    @Override
    public void findView(View itemView) {
        iconGroupView = (TextView) itemView.findViewById(R.id.icon_group);
        imageView = (ICYDraweeView) itemView.findViewById(R.id.goods_collocation_image);
        attrView = (TextView) itemView.findViewById(R.id.goods_detail_user_attr);
        userNameView = (TextView) itemView.findViewById(R.id.goods_detail_user_namex);
    }
}
