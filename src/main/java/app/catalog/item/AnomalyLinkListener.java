/*
 * Stateless shared listener that reports a hot-zone link tap as statistics event 273. It sends the
 * link id, or an empty string when the id is null, and ignores the url.
 */
package app.catalog.item;

import com.teldanex.icy.widget.AnomalyClickLay;

import app.core.StatisticsController;

public final class AnomalyLinkListener implements AnomalyClickLay.OnLinkClickListener {

    public static final AnomalyLinkListener INSTANCE = new AnomalyLinkListener();

    @Override
    public final void onLinkClick(String url, String linkId) {
        // 分类页的图片链接点击
        StatisticsController.track(
                273, linkId == null ? "" : linkId.toString(), "");
    }
}
