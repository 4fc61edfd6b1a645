/*
 * Event locating a comment by list index, parent and child ids and a kind code, along with its
 * CommentModel. All fields are public and mutable, the boxed Long ids may be null, and the base
 * text is empty.
 */
package app.event;

import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.community.article.model.CommentModel;

public class CommentEvent extends BaseEvent {
    public int index, kind;
    public Long parentId, childId;
    public CommentModel comment;

    public CommentEvent(EventID eventID, int index, Long parentId, Long childId, int kind, CommentModel comment) {
        super(eventID, "");
        this.index = index;
        this.parentId = parentId;
        this.childId = childId;
        this.kind = kind;
        this.comment = comment;
    }
}
