/*
 * Binds one GoodsModel into the publish picture item layout: its image, name and brand, plus two
 * click handlers. The remove icon asks the hosting ArticlePublishActivity to drop this goods
 * entry, and a tap on the whole row asks it to refresh. Both handlers are debounced and do nothing
 * when the holder's context is not that activity. setData skips all work when given a model equal
 * to the one already shown.
 */
package app.community.publish.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.community.publish.ArticlePublishActivity;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.teldanex.icy.util.UIUtils;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.binding.adapters.BindingAdapters;

import java.util.Objects;

public final class GoodsItemHolder extends BaseViewHolder<GoodsModel> {
    public GoodsModel goods;
    public ICYDraweeView image;
    public TextView nameText;
    public TextView brandText;
    public ImageView removeButton;
    public final Context hostContext;

    public GoodsItemHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_publish_picture_layout);
        hostContext = context;
    }

    public final Context getHostContext() {
        return hostContext;
    }

    @Override
    public void findView(View itemView) {
        View imageView = findViewById(R.id.image);
        // Each view is kept only if it has the expected type; otherwise the field stays null.
        // setData guards the two texts, but a null removeButton makes it throw at requireNonNull.
        image = imageView instanceof ICYDraweeView ? (ICYDraweeView) imageView : null;
        View nameView = findViewById(R.id.goods_name);
        nameText = nameView instanceof TextView ? (TextView) nameView : null;
        View brandView = findViewById(R.id.goods_brand);
        brandText = brandView instanceof TextView ? (TextView) brandView : null;
        View removeView = findViewById(R.id.remove_image);
        removeButton = removeView instanceof ImageView ? (ImageView) removeView : null;
    }

    @Override
    public void setData(final GoodsModel data) {
        // data must not be null, since equals is called on it. An equal model returns early, so
        // the listeners from the earlier bind stay attached and keep the earlier model object.
        if (data.equals(goods)) {
            return;
        }
        this.goods = data;
        ImageModel imageModel = data.getImage();
        // A missing ImageModel is passed on as a null URL rather than skipping the load.
        UIUtils.loadImageWithBgColorMedium(imageModel != null ? imageModel.getImage() : null, image, 200);
        if (nameText != null) {
            nameText.setText(data.getGoodsName());
        }
        if (brandText != null) {
            brandText.setText(data.getBrand());
        }

        BindingAdapters.setOnClick(Objects.requireNonNull(removeButton), new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                Context context = getHostContext();
                ArticlePublishActivity act =
                        context instanceof ArticlePublishActivity ? (ArticlePublishActivity) context : null;
                if (act != null) {
                    act.removeGoods(data);
                }
            }
        });

        // The row listener ignores the bound model and only asks the activity to refresh.
        BindingAdapters.setOnClick(itemView, new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                Context context = getHostContext();
                ArticlePublishActivity act =
                        context instanceof ArticlePublishActivity ? (ArticlePublishActivity) context : null;
                if (act != null) {
                    act.refresh();
                }
            }
        });
    }
}
