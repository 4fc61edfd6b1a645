/*
 * Event carrying an EventID and a Bundle through the base constructor; the text stays null.
 */
package app.event;

import android.os.Bundle;

import com.teldanex.icy.event.EventID;

public class ShareBundleEvent extends BaseEvent {
	public ShareBundleEvent(EventID id, Bundle bundle) {
		super(id, bundle);
	}
}
