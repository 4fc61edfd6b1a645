/*
 * Event with a text and a millisecond time. The constructor always replaces the -1 default with
 * its third argument.
 */
package app.event;

import com.teldanex.icy.event.EventID;

public class TimedStringEvent extends BaseEvent {

    public long timeMillis = -1;

    public TimedStringEvent(EventID id, long ignored, long timeMillis, String text) {
        super(id, text);
        this.timeMillis = timeMillis;
    }
}
