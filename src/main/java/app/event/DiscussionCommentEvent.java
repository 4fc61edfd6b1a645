package app.event;

import com.teldanex.icy.event.EventID;

/**
 * Asks the discussion page to open its comment input (DISCUSSION_COMMENT_EVENT) or to reload.
 */
public class DiscussionCommentEvent extends BaseEvent {
    public DiscussionCommentEvent(EventID id) {
        super(id, (String) null);
    }
}
