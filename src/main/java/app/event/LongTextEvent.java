/*
 * Event holding an EventID and text through the base text constructor.
 */
package app.event;

import com.teldanex.icy.event.EventID;

public class LongTextEvent extends BaseEvent {
    public LongTextEvent(EventID eventID, long value, String text) {
        super(eventID, text);
    }
}
