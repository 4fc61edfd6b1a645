package app.event;

import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.community.discussion.model.DiscussionDetailItemModel;

/**
 * The options of one discussion item were asked for: the page offers delete to its author and
 * report to anyone else.
 */
public class DiscussionOptionEvent extends BaseEvent {
    public final DiscussionDetailItemModel detailModel;
    public final int position;

    public DiscussionOptionEvent(EventID id, DiscussionDetailItemModel detailModel, int position) {
        super(id, (String) null);
        this.detailModel = detailModel;
        this.position = position;
    }

    public DiscussionDetailItemModel getDetailModel() {
        return detailModel;
    }

    public int getPosition() {
        return position;
    }
}
