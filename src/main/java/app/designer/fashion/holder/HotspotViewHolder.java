/*
 * Builds the hotspot section's views in code. Each link entry with an image becomes a frame as
 * wide as the screen, with height taken from the image's aspect ratio. The frame holds the image,
 * a clickable-area overlay and, optionally, a countdown placed by a percentage rectangle. setData
 * clears the root container first, so rebinding replaces views instead of appending them, and it
 * skips all work when an equal model is bound again. Each frame's bottom margin combines the
 * model's left margin in dp with marginBottom from the constructor.
 */
package app.designer.fashion.holder;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.fashion.model.CountDownModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionHotspotModel;
import com.teldanex.icy.ui.page.tab.fashion.model.LinksModel;
import com.teldanex.icy.ui.page.tab.fashion.widget.CountDownLayout;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.AnomalyClickLay;
import com.teldanex.icy.widget.FitWidthImageView;

import app.databinding.ListItemBinding;
import app.media.DeepLinkRouter;
import app.util.ScreenUtils;

import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HotspotViewHolder extends BaseViewModel<ListItemBinding, FashionHotspotModel> {

    public FashionHotspotModel hotspot;

    /**
     * Pixels added to every frame's bottom margin; the no-argument constructor leaves it 0.
     */
    private final int marginBottom;

    public HotspotViewHolder() {
        // Passing mask 1 makes the three-argument constructor substitute the default 0.
        this(0, 1, (DefaultConstructorMarker) null);
    }

    public HotspotViewHolder(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public HotspotViewHolder(int marginBottom, int mask, DefaultConstructorMarker marker) {
        // If bit 0 of mask is set, the passed value is ignored and 0 is used: mask 1 gives 0, mask
        // 0 keeps marginBottom.
        this((mask & 1) != 0 ? 0 : marginBottom);
    }

    public final FashionHotspotModel getHotspot() {
        return this.hotspot;
    }

    public final void onMoreClick() {
        DeepLinkRouter.openUri((hotspot!=null)?hotspot.getMoreLink():null, this.context);
    }

    @Override
    public void setData(FashionHotspotModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        if (!Intrinsics.areEqual(this.hotspot, model)) {
            this.hotspot = model;
            // Removes the previous model's frames before adding new ones, so views do not pile up
            // across rebinds.
            this.binding.root.removeAllViews();

            for (LinksModel links : model.getList()) {
                // Entries without an image are skipped entirely, including any countdown they
                // carry.
                if (links.getImage() != null) {
                    ImageModel image = links.getImage();
                    // images with a zero width are skipped
                    if (image == null || image.getWidth() != 0) {
                        float width = (float) ScreenUtils.getScreenWidth();

                        ImageModel sizeImage = links.getImage();
                        if (sizeImage == null) throw null;
                        // Height follows the image's aspect ratio at full screen width: 1080 * 600
                        // / 900 = 720. The zero-width check above keeps the divisor non-zero.
                        int height = (int) (width * (float) sizeImage.getHeight() / (float)
                                sizeImage.getWidth());
                        FitWidthImageView imageView = new FitWidthImageView(this.context);
                        int screenWidth = (int) width;
                        ImageModel imageModel = links.getImage();
                        if (imageModel == null) throw null;
                        int imageWidth = imageModel.getWidth();
                        ImageModel imageModel1 = links.getImage();
                        if (imageModel1 == null) throw null;
                        imageView.setDefheight(screenWidth, imageWidth, imageModel1.getHeight());

                        ImageModel loadedImage = links.getImage();
                        if (loadedImage == null) throw null;
                        UIUtils.loadImage(loadedImage.getImage(), imageView, 800);
                        // Tapping the image opens this entry's own link.
                        imageView.setOnClickListener(new HotspotLinkClickListener(links, this, model));
                        FrameLayout frame = new FrameLayout(this.context);
                        frame.addView(imageView);
                        AnomalyClickLay clickLay = new AnomalyClickLay(this.context);
                        // The overlay receives the entry's sub-links and the frame's pixel width
                        // and height.
                        clickLay.setClickLinks(links.getLinks(), null, screenWidth, height);
                        frame.addView(clickLay);
                        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);

                        // Frames are stacked full width at the computed height, separated by the
                        // dp-converted left margin plus marginBottom.
                        frameParams.bottomMargin = ScreenUtils.dpToPx((float) model
                                .getMarginLeft()) + this.marginBottom;
                        this.binding.root.addView(frame, frameParams);
                        if (links.getCountDown() != null) {
                            CountDownModel countDown = links.getCountDown();
                            if (countDown == null) throw null;
                            float frameHeight = (float) height;
                            // Rectangle coordinates are percentages of the frame. With y1 20, y2
                            // 50 and height 720, the area is 216 pixels tall.
                            int areaHeight = (int) ((countDown.getRect().getY2() - countDown
                                    .getRect()
                                    .getY1()) / 100.0F * frameHeight);
                            int areaWidth = (int) ((countDown.getRect().getX2() - countDown
                                    .getRect()
                                    .getX1()) / 100.0F * width);
                            // A countdown is added only when its area is positive in both
                            // directions.
                            if (areaHeight > 0 && areaWidth > 0) {
                                // width that keeps the countdown's aspect ratio for its type
                                int fitWidth;
                                // Example for type 0: areaHeight 264 gives 264/132*351 = 702.
                                // Unknown types simply fill the area width.
                                switch (countDown.getType()) {
                                    case 0:
                                        fitWidth = (int) ((float) areaHeight / 132.0F * 351.0F);
                                        break;
                                    case 1:
                                        fitWidth = (int) ((float) areaHeight / 121.0F * 402.0F);
                                        break;
                                    case 2:
                                        fitWidth = (int) ((float) areaHeight / 126.0F * 560.0F);
                                        break;
                                    default:
                                        fitWidth = areaWidth;
                                }

                                // Taking the smaller width keeps the countdown inside its
                                // rectangle.
                                int countDownWidth = Math.min(areaWidth, fitWidth);
                                CountDownLayout countDownLayout = new CountDownLayout(this.context);
                                FrameLayout.LayoutParams countDownParams = new FrameLayout
                                        .LayoutParams(countDownWidth, FrameLayout.LayoutParams.WRAP_CONTENT);

                                // The left edge of the rectangle plus half the unused width
                                // centres the countdown. Width 1080 and x1 10 give 108; area 400
                                // with countdown 300 adds 50, for 158.
                                countDownParams.leftMargin = (int) ((width * countDown.getRect().getX1()) / 100.0F + ((float) areaWidth - (float) countDownWidth) / 2.0F);
                                // Top-aligned with the rectangle's top edge in frame pixels.
                                countDownParams.topMargin = (int) (frameHeight * countDown.getRect().getY1() / 100.0F);
                                countDownLayout.setData(countDown, countDownWidth);
                                frame.addView(countDownLayout, countDownParams);
                            }
                        }
                    }
                }
            }

            // Observers are notified only when a different model was bound.
            notifyChange();
        }
    }
}
