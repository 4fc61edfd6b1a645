/*
 * Event passing an EventID and a Bundle to the base class; the text stays null.
 */
package app.event;

import android.os.Bundle;

import com.teldanex.icy.event.EventID;

public class ActionBundleEvent extends BaseEvent {
	public ActionBundleEvent(EventID id, Bundle bundle) {
		super(id, bundle);
	}
}
