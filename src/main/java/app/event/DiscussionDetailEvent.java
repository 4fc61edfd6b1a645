/*
 * Event carrying a DiscussionDetailItemModel and an int position, both fixed at construction in
 * final fields, with an empty base text. The position is stored as given with no range check.
 */
package app.event;

import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.community.discussion.model.DiscussionDetailItemModel;

public final class DiscussionDetailEvent extends BaseEvent {
    public final DiscussionDetailItemModel detailModel;
    public final int position;

    public final DiscussionDetailItemModel getDetailModel() {
        return this.detailModel;
    }

    public final int getPosition() {
        return this.position;
    }

    public DiscussionDetailEvent(EventID id, DiscussionDetailItemModel model, int position) {
        super(id, "");
        this.detailModel = model;
        this.position = position;
    }
}
