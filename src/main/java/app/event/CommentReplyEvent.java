/*
 * Event carrying a CommentModel and a ChildCommentModel in final fields. The EventID is stored
 * twice: in the base eventId, which stays settable, and in the final eventKey. As a result,
 * getEventKey keeps the construction value even if setEventId later changes what getEventId
 * returns.
 */
package app.event;

import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.community.article.model.ChildCommentModel;
import com.teldanex.icy.ui.page.community.article.model.CommentModel;

public final class CommentReplyEvent extends BaseEvent {
    public final CommentModel comment;
    public final ChildCommentModel childComment;
    public final EventID eventKey;

    public final CommentModel getComment() {
        return this.comment;
    }

    public final ChildCommentModel getChildComment() {
        return this.childComment;
    }

    public final EventID getEventKey() {
        return this.eventKey;
    }

    public CommentReplyEvent(CommentModel comment, ChildCommentModel childComment, EventID eventID) {
        super(eventID, "");
        this.comment = comment;
        this.childComment = childComment;
        this.eventKey = eventID;
    }
}
