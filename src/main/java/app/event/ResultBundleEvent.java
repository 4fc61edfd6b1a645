/*
 * Event handing an EventID and a Bundle to the base class, leaving the text null.
 */
package app.event;

import android.os.Bundle;

import com.teldanex.icy.event.EventID;

public class ResultBundleEvent extends BaseEvent {
	public ResultBundleEvent(EventID id, Bundle bundle) {
		super(id, bundle);
	}
}
