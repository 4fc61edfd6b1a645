/*
 * Event with a text, a millisecond time, and start and end ints stored as given. No ordering
 * between start and end is checked.
 */
package app.event;

import com.teldanex.icy.event.EventID;

public class RangeTextEvent extends BaseEvent {

    public long timeMillis;
    public int start, end;

    public RangeTextEvent(EventID id, String text, long timeMillis, int start, int end) {
        super(id, text);
        this.timeMillis = timeMillis;
        this.start = start;
        this.end = end;
    }
}
