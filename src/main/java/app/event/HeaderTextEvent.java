/*
 * Event storing an EventID together with one string as its text.
 */
package app.event;

import com.teldanex.icy.event.EventID;

public class HeaderTextEvent extends BaseEvent {
    public HeaderTextEvent(EventID eventID, String value) {
        super(eventID, value);
    }
}
