/*
 * View model for one talent entry. On a model that differs from the current one, it builds a
 * one-line summary from introduction, height, weight and size, and exposes that summary with a
 * matching visibility. It also returns image URLs by index and provides a click listener that
 * opens the model's link. An equal model is ignored entirely.
 */
package app.talent.goods;

import android.text.TextUtils;
import android.view.View;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.common.ui.recycler.DebouncedClickListener;
import app.databinding.ItemFlowBinding;
import app.media.DeepLinkRouter;

import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.talent.goods.model.TalentItemModel;

import java.util.List;

public final class TalentItemPresenter extends BaseViewModel<ItemFlowBinding, TalentItemModel> {

    /**
     * Replaced, not cleared, by each buildSummary; it starts empty, so the summary stays hidden
     * until a model is set.
     */
    public StringBuilder summary = new StringBuilder();
    public TalentItemModel item;
    public View.OnClickListener linkClickListener;

    public final CharSequence getSummary() {
        return summary;
    }

    /**
     * The summary hides when nothing was appended.
     */
    public final int getSummaryVisibility() {
        return TextUtils.isEmpty(this.summary.toString()) ? View.GONE : View.VISIBLE;
    }

    public final TalentItemModel getItem() {
        return this.item;
    }

    public final void setAge(Integer age) {
    }

    public final void setName(String name) {
    }

    /**
     * Requires item to be set: only the introduction read handles null. With introduce "Hi",
     * height 170, weight 55 and size "M" it builds "Hi  170cm 55kg M码"; a height or weight of 0 or
     * less is skipped.
     */
    public final void buildSummary() {
        this.summary = new StringBuilder();
        if (!TextUtils.isEmpty(this.item != null ? item.getIntroduce() : null)) {
            this.summary.append(this.item != null ? item.getIntroduce() : null).append("  ");
        }

        if (item.getHeight() > 0) {
            this.summary.append(this.item.getHeight()).append("cm").append(" ");
        }

        if (this.item.getWeight() > 0) {
            this.summary.append(this.item.getWeight()).append("kg").append(" ");
        }

        if (!TextUtils.isEmpty(this.item.getSize())) {
            this.summary.append(this.item.getSize()).append("码");
        }
    }

    public final View.OnClickListener getLinkClickListener() {
        return this.linkClickListener;
    }

    @Override
    public void setData(TalentItemModel model, int position) {
        // An equal model does nothing here, not even notifyChange, unlike TalentGoodsItem.
        if (!(this.item != null && this.item.equals(model))) {
            this.item = model;
            this.buildSummary();
            this.notifyChange();
        }
    }

    /**
     * Returns "" when there is no image list or position is at or past its end; with two images,
     * position 2 gives "". A null entry gives null, and a negative position reaches get and
     * throws.
     */
    public final String getImageUrl(int position) {
        if ((item != null ? item.getImages() : null) != null) {
            int size = this.item.getImages().size();
            if (size > position) {
                String image = null;
                if (this.item != null) {
                    List<ImageModel> images;
                    if ((images = this.item.getImages()) != null) {
                        ImageModel model;
                        if ((model = images.get(position)) != null) {
                            image = model.getImage();
                        }
                    }
                }

                return image;
            }
        }

        return "";
    }

    public TalentItemPresenter(Integer age, String name) {
        super();

        // Reads the model when clicked; with no model, openUri receives a null link.
        linkClickListener = new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                TalentItemModel model = TalentItemPresenter.this.getItem();
                DeepLinkRouter.openUri(model != null ? model.getLink() : null, TalentItemPresenter.this.context);
            }
        };
    }

    public TalentItemPresenter(Integer age, String name, int mask, kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
        // Kotlin default-argument bridge: bit 1 of mask defaults age to 0 and bit 2 defaults name
        // to "".
        this((mask & 1) != 0 ? Integer.valueOf(0) : age, (mask & 2) != 0 ? "" : name);
    }

    public TalentItemPresenter() {
        // Mask 3 applies both defaults.
        this((Integer)null, (String)null, 3, (kotlin.jvm.internal.DefaultConstructorMarker)null);
    }
}
