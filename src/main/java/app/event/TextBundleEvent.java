/*
 * Event holding both a text and a Bundle: the text constructor runs first, then setBundle fills
 * the bundle.
 */
package app.event;

import android.os.Bundle;

import com.teldanex.icy.event.EventID;

public class TextBundleEvent extends BaseEvent {
	public TextBundleEvent(EventID id, String str, Bundle bundle) {
		super(id, str);
		this.setBundle(bundle);
	}
}
