/*
 * Event passing an EventID and a string straight to the base text constructor.
 */
package app.event;

import com.teldanex.icy.event.EventID;

public class HintTextEvent extends BaseEvent {
	public HintTextEvent(EventID id, String value) {
		super(id, value);
	}
}
