/*
 * Event handing an EventID and a Bundle to the base class; the text stays null.
 */
package app.event;

import android.os.Bundle;

import com.teldanex.icy.event.EventID;

public class ExtraBundleEvent extends BaseEvent {
	public ExtraBundleEvent(EventID id, Bundle bundle) {
		super(id, bundle);
	}
}
