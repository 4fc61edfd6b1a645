/*
 * Binds one card-style icon item: a single cover image, half the screen width, that opens the
 * item's link when tapped. setData keeps the bound model in a field, and the click listener reads
 * that field at tap time, so it follows whichever model was bound last.
 */
package app.tab.icon.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.icon.model.IconModel;
import com.teldanex.icy.util.UIUtils;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.media.ScaleTypes;
import app.util.ScreenUtils;

/**
 * 图标汇
 * 卡片类型的图片
 */
public class IconCardViewHolder extends BaseViewHolder<IconModel> {

    public ICYDraweeView cover;
    public IconModel model;
    public int itemWidth;

    /**
     * itemWidth is one of two columns: the screen width minus three 15dp gaps, halved; e.g. a
     * 1080px screen with 45px gaps gives (1080 - 135) / 2 = 472.
     */
    public IconCardViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.view_icon_card_item);
        //计算宽度
        itemWidth = (ScreenUtils.getScreenWidth()
                - context.getResources().getDimensionPixelOffset(R.dimen.dimen_15) * 3) / 2;
    }

    @Override
    public void findView(View itemView) {
        cover = (ICYDraweeView) itemView.findViewById(R.id.cover);

        if (cover.getHierarchy() != null) {
            cover.getHierarchy().setActualImageScaleType(ScaleTypes.cropScaleType);
        }
    }

    @Override
    public void setData(IconModel data) {
        // The same model skips the rebind; an item without an image clears the cover and keeps
        // the listener, which reads the current model.
        if (model == data) return;
        model = data;
        if (data.getImage() == null) {
            cover.setController(null);
            return;
        }

        //set height
        cover.setDefheight(itemWidth, 173, 200);
        //pic
        UIUtils.loadImage(data.getImage().getImage(), cover, 600);

        // Each bind that has an image replaces the old listener with a new debounced one; a null
        // or empty link does nothing and tracks no click.
        cover.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (model != null && !TextUtils.isEmpty(model.getLink())) {
                    DeepLinkRouter.openUri(model.getLink(), mContext);
                    Analytics.INSTANCE.trackIconClick("卡片点击");
                }
            }
        });
    }
}
