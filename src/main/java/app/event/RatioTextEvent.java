/*
 * Event with a text and a double ratio, stored as given with no range check.
 */
package app.event;

import com.teldanex.icy.event.EventID;

public class RatioTextEvent extends BaseEvent {

    public double ratio;

    public RatioTextEvent(EventID id, double ratio, String text) {
        super(id, text);
        this.ratio = ratio;
    }
}
