/*
 * Event carrying an EventID and a text string through the base constructor.
 */
package app.event;

import com.teldanex.icy.event.EventID;

public class GroupTextEvent extends BaseEvent {
    public GroupTextEvent(EventID id, String text) {
        super(id, text);
    }
}
