/*
 * Overlays a content view with empty tap regions and animated markers, all placed by percentage
 * coordinates. setClickLinks stores the models and the pixel size, then clears every child. It
 * re-adds the content view first, then the link regions, then the markers, so each later layer
 * draws above the earlier ones. A tap on a region first notifies the registered
 * OnLinkClickListener; when the link is non-empty it then logs an event and opens the link through
 * DeepLinkRouter. width and height must be set before regions or markers are added, since every
 * position is scaled by them.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.teldanex.icy.ui.page.media.model.LinkModel;
import com.teldanex.icy.ui.page.media.model.MarkModel;

import app.core.EventLogger;
import app.media.DeepLinkRouter;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class AnomalyClickLay extends FrameLayout {

    public List<LinkModel> linkModels;
    public List<MarkModel> MarkModels;
    public View disView;
    /**
     * Hold only the regions and markers this view created, so they can be removed without also
     * removing the content view.
     */
    public List<View> linkViews = new ArrayList<>();
    public List<View> markViews = new ArrayList<>();

    public OnLinkClickListener anomalyListener;
    public int width;
    public int height;

    public AnomalyClickLay(Context context) {
        super(context);
    }

    public AnomalyClickLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnomalyClickLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The content view becomes a child at once, before any regions or markers exist.
     */
    public AnomalyClickLay(Context context, View contentView) {
        super(context);
        disView = contentView;
        addDisView();
    }

    /**
     * Builds one empty View per LinkModel. Rect coordinates are taken as percentages of width and
     * height. The smaller value of each pair gives the margin and the absolute difference gives
     * the size, so corners may arrive in either order. Example: width 1000, x1 60 and x2 20 give a
     * 400px wide region with a 200px left margin. Null or empty models return before earlier
     * regions are removed.
     */
    public final void addLinkViews() {

        if (linkModels == null || linkModels.isEmpty()) {
            return;
        }
        removeLinkViews();
        View view;
        FrameLayout.LayoutParams layoutParams;
        for (LinkModel linkModel : linkModels) {

            view = new View(getContext());
            layoutParams = new FrameLayout.LayoutParams((int) (width * Math.abs((linkModel.getRect().getX1() - linkModel.getRect().getX2())) / 100F),
                    (int) (height * Math.abs((linkModel.getRect().getY1() - linkModel.getRect().getY2())) / 100F));
            layoutParams.leftMargin = (int) (width * (linkModel.getRect().getX1() > linkModel.getRect().getX2() ? linkModel.getRect().getX2() : linkModel.getRect().getX1()) / 100F);
            layoutParams.topMargin = (int) (height * (linkModel.getRect().getY1() > linkModel.getRect().getY2() ? linkModel.getRect().getY2() : linkModel.getRect().getY1()) / 100F);
            layoutParams.gravity = Gravity.TOP;

            // The numeric link id is turned into a String by concatenation before it reaches the
            // listener.
            view.setOnClickListener( createClickListener(linkModel.getLink(), linkModel.getLinkId()+""));
            linkViews.add(view);
            addView(view, layoutParams);
        }

    }

    public final void addDisView() {
        if (disView == null) {
            return;
        }
        addView(disView);
    }

    /**
     * Each marker's top-left is put at its x,y percentage point, then moved up and left by 22.5dp
     * converted to pixels. Example: with width 1000 and x 50, the left margin is 500px minus that
     * offset. Each marker's animation loop starts right after it is added.
     */
    public final void addMarkViews() {
        if (MarkModels == null || MarkModels.isEmpty()) {
            return;
        }
        removeMarkViews();
        MarkView view;
        FrameLayout.LayoutParams layoutParams;
        for (MarkModel MarkModel : MarkModels) {

            view = new MarkView(getContext());
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = (int) (width * MarkModel.x / 100D) - ScreenUtils.dpToPx(22.5f);
            layoutParams.topMargin = (int) (height * MarkModel.y / 100D) - ScreenUtils.dpToPx(22.5f);
            layoutParams.gravity = Gravity.TOP;
            addView(view, layoutParams);
            markViews.add(view);
            view.startAnimationLoop();
        }

    }

    public void removeLinkViews() {
        for (int i = 0; i < linkViews.size(); i++) {
            removeView(linkViews.get(i));
        }
        linkViews.clear();
    }

    public void removeMarkViews() {
        for (int i = 0; i < markViews.size(); i++) {
            removeView(markViews.get(i));
        }
        markViews.clear();
    }

    public static OnLinkClickListener getAnomalyListener(AnomalyClickLay anomalyClickLay) {
        return anomalyClickLay.anomalyListener;
    }

    /**
     * The listener is looked up when the tap happens, not when the region is built, so
     * setAnomalyListener works before or after setClickLinks. A null or empty link still notifies
     * the listener but skips logging and routing.
     */
    public final View.OnClickListener createClickListener(final String link, final String linkId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAnomalyListener(AnomalyClickLay.this) != null) {
                    getAnomalyListener(AnomalyClickLay.this).onLinkClick(link, linkId);
                }
                if (!TextUtils.isEmpty(link)) {
                    EventLogger.log("", "", "media", "goodsClick", null);
                    DeepLinkRouter.openUri(link, getContext());
                }
            }
        };
    }

    public void setAnomalyListener(OnLinkClickListener anomalyListener) {
        this.anomalyListener = anomalyListener;
    }

    /**
     * Replaces all earlier children, so calling it again rebuilds the regions and markers from the
     * new models.
     */
    public void setClickLinks(List<LinkModel> linkModels, List<MarkModel> MarkModels, int width, int height) {
        this.linkModels = linkModels;
        this.MarkModels = MarkModels;
        this.width = width;
        this.height = height;
        removeAllViews();
        addDisView();
        addLinkViews();
        addMarkViews();

    }

    /**
     * The view is added as a child right away; in FrameLayout's default order, a view added after
     * the regions and markers draws above them.
     */
    public void setDisView(View view) {
        disView = view;
        addDisView();
    }

    public interface OnLinkClickListener {
        void onLinkClick(String link, String linkId);
    }
}
