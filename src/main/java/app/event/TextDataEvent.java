/*
 * Event carrying both text and a Bundle: the base text constructor runs, then setBundle stores the
 * bundle.
 */
package app.event;

import android.os.Bundle;

import com.teldanex.icy.event.EventID;

public class TextDataEvent extends BaseEvent {
	public TextDataEvent(EventID id, String str, Bundle bundle) {
		super(id, str);
		this.setBundle(bundle);
	}
}
