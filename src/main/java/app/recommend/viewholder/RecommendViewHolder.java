package app.recommend.viewholder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.recommend.ICYRecommendActivity;
import com.teldanex.icy.ui.page.recommend.model.ICYRecommendModel;

import app.base.adapter.holder.BaseViewHolder;
import app.util.ScreenUtils;

public final class RecommendViewHolder extends BaseViewHolder<ICYRecommendModel> {
    public static final Companion Companion = new Companion();
    /**
     * Screen width minus two card widths. It is computed in findView and reused by setData for the
     * image's default height.
     */
    public int imageWidth;
    /**
     * Horizontal padding on each side of the card, supplied by the adapter.
     */
    public final int padding;
    /**
     * A gap of 3.5 dp converted to pixels, subtracted twice from the width before the height is
     * derived.
     */
    public final int spacing;

    public static final class Companion {
        public Companion() {
        }

        // Drawable resource for a rank position; other positions get the default one.
        public final int getRankBadge(int position) {
            switch (position) {
                case 1:
                    return R.drawable.drawable_015c;
                case 2:
                    return R.drawable.drawable_015d;
                case 3:
                    return R.drawable.drawable_015e;
                case 4:
                    return R.drawable.drawable_015f;
                case 5:
                    return R.drawable.drawable_0160;
                case 6:
                    return R.drawable.drawable_0161;
                case 7:
                    return R.drawable.drawable_0162;
                case 8:
                    return R.drawable.drawable_0163;
                case 9:
                    return R.drawable.drawable_015a;
                case 10:
                    return R.drawable.drawable_015b;
                default:
                    return R.drawable.drawable_0159;
            }
        }

        /**
         * Follows the same 1 to 10 scheme as getRankBadge but with a separate set of drawables.
         * Any other value, including 0 or a negative number, gets the default.
         */
        public final int getRankIcon(int position) {
            switch (position) {
                case 1:
                    return R.drawable.drawable_0167;
                case 2:
                    return R.drawable.drawable_0168;
                case 3:
                    return R.drawable.drawable_0169;
                case 4:
                    return R.drawable.drawable_016a;
                case 5:
                    return R.drawable.drawable_016b;
                case 6:
                    return R.drawable.drawable_016c;
                case 7:
                    return R.drawable.drawable_016d;
                case 8:
                    return R.drawable.drawable_016e;
                case 9:
                    return R.drawable.drawable_0165;
                case 10:
                    return R.drawable.drawable_0166;
                default:
                    return R.drawable.drawable_0164;
            }
        }
    }

    public RecommendViewHolder(Context context, ViewGroup viewGroup, int padding) {
        super(context, viewGroup, R.layout.recommend_card_item);
        this.padding = padding;
        this.spacing = ScreenUtils.dpToPx(3.5f);
    }

    @Override
    public void findView(View view) {
        // setData reads imageWidth, so it depends on this method having run first.
        int screenWidth = ScreenUtils.getScreenWidth() - (ICYRecommendActivity.Companion.getCardWidth() * 2);
        this.imageWidth = screenWidth;
        // The image keeps a 270:378 aspect ratio.
        int scaledWidth = (((screenWidth - (this.padding * 2)) - this.spacing) - this.spacing) * 378;
        int ratioWidth = 270;
        ICYDraweeView imageView;
        // Null when there is no view or no image in it, in which case nothing is resized.
        ViewGroup.LayoutParams layoutParams = (view == null || (imageView = (ICYDraweeView) view.findViewById(R.id.recommendImage)) == null) ? null : imageView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = (int) (((float) scaledWidth) / ((float) ratioWidth));
        }
        if (view != null) {
            ICYDraweeView recommendImage = (ICYDraweeView) view.findViewById(R.id.recommendImage);
            if (recommendImage != null) {
                // Setting the params again makes the view lay out with the new height.
                recommendImage.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void setData(ICYRecommendModel model) {
        // A null model leaves the card untouched.
        if (model != null) {
            View view = this.itemView;
            if (view != null) {
                int padding = this.padding;
                // Only left and right padding is applied; top and bottom are set to zero.
                view.setPadding(padding, 0, padding, 0);
            }
            View itemView = this.itemView;
            ((ICYDraweeView) itemView.findViewById(R.id.recommendImage)).setDefheight(this.imageWidth, 270, 378);
            // Rank positions outside 1 to 10 get the default badge.
            Uri uri = Uri.parse("res:///" + Companion.getRankBadge(model.getPosition()));
            ((ICYDraweeView) itemView.findViewById(R.id.recommendImage)).setImageURI(uri, this.mContext);
        }
    }
}
