/*
 * Base for the app's event objects: an EventID plus an optional text and an optional Bundle, all
 * public and mutable. The text constructor leaves the bundle null and the bundle constructor
 * leaves the text null, so subclasses needing both set the bundle afterwards.
 */
package app.event;

import android.os.Bundle;

import com.teldanex.icy.event.EventID;

public class BaseEvent {

	public String text;
	public EventID eventId;
	public Bundle bundle;

	public BaseEvent(EventID id, String text) {
		setEventId(id);
		setText(text);
	}

	public BaseEvent(EventID id, Bundle bundle) {
		this.eventId = id;
		this.bundle = bundle;
	}

	public BaseEvent() {
	}

	public EventID getEventId() {
		return eventId;
	}

	public void setEventId(EventID id) {
		eventId = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Bundle getBundle() {
		return bundle;
	}

	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}

}
