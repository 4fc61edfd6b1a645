/*
 * Carries a boolean enabled flag on top of the id and string value kept by the base event. The
 * boolean constructor passes an empty string.
 */
package app.event;

import com.teldanex.icy.event.EventID;

public class StatusEvent extends BaseEvent {
    public boolean enabled;

    public StatusEvent() {
    }

    public boolean getEnabled() {
        return enabled;
    }

    public StatusEvent(EventID eventID, String value) {
        super(eventID, value);
    }

    public StatusEvent(EventID id, boolean enabled) {
        super(id, "");
        this.enabled = enabled;
    }
}
