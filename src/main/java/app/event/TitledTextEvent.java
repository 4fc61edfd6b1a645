/*
 * Event with a text and an optional title. The two-argument constructor leaves the title null, and
 * the three-argument one takes the title before the text.
 */
package app.event;

import com.teldanex.icy.event.EventID;

public class TitledTextEvent extends BaseEvent {

    public String title;

    public TitledTextEvent(EventID id, String text) {
        super(id, text);
    }

    public TitledTextEvent(EventID id, String title, String text) {
        super(id, text);
        this.title = title;
    }
}
