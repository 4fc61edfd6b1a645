/*
 * Event wrapping an EventID and a single string as its text.
 */
package app.event;

import com.teldanex.icy.event.EventID;

public class PlainTextEvent extends BaseEvent {
    public PlainTextEvent(EventID id, String value) {
        super(id, value);
    }
}
