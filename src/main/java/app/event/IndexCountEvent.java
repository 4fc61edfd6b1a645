/*
 * Event with an index, a count and a long timestamp, all public and copied from the constructor,
 * with an empty base text. The constructor takes timestamp before index and count.
 */
package app.event;

import com.teldanex.icy.event.EventID;

public class IndexCountEvent extends BaseEvent {
    public int index, count;
    public long timestamp;

    public IndexCountEvent(EventID eventID, long timestamp, int index, int count) {
        super(eventID, "");
        this.index = index;
        this.timestamp = timestamp;
        this.count = count;
    }
}
