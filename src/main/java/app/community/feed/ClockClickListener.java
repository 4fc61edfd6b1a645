/*
 * Handles a tap on one clock row. It opens the clock's link through DeepLinkRouter, using the
 * context of the owning ClockListItem, then records the tap three ways: in StatisticsController,
 * as a find-click label, and as a built event that carries the clock name.
 */
package app.community.feed;

import android.view.View;

import com.teldanex.icy.ui.page.tab.community.model.ClockModel;

import app.core.StatisticsController;
import app.common.ui.recycler.DebouncedClickListener;
import app.media.Analytics;
import app.media.Analytics.EventBuilder;
import app.media.DeepLinkRouter;

import org.jetbrains.annotations.NotNull;

public final class ClockClickListener extends DebouncedClickListener {
    public final ClockModel clockModel;
    public final ClockListItem clockListItem;

    public ClockClickListener(ClockModel clockModel, ClockListItem clockListItem) {
        this.clockModel = clockModel;
        this.clockListItem = clockListItem;
    }

    @Override
    public void onSingleClick(@NotNull View view) {
        DeepLinkRouter.openUri(clockModel.getLink(), clockListItem.context);
        // Event code 284 receives the topic id as a string, and the third argument is left empty.
        StatisticsController.track(284, String.valueOf(clockModel.getTopicId()), "");
        Analytics.INSTANCE.trackFindClick("热门打卡");
        EventBuilder builder = Analytics.newEvent();
        builder.setEventId("click_find_hot");
        builder.putParam("module", clockModel.getName());
        builder.send();
    }

}
