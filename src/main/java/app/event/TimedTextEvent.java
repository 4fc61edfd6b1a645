/*
 * Event with a text and a millisecond time. The constructor always overwrites the -1 field
 * default.
 */
package app.event;

import com.teldanex.icy.event.EventID;

public class TimedTextEvent extends BaseEvent {

    public long timeMillis = -1;

    public TimedTextEvent(EventID id, long timeMillis, String text) {
        super(id, text);
        this.timeMillis = timeMillis;
    }
}
