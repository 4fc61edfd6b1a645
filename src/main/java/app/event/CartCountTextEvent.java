/*
 * Event holding an EventID and a text string through the base text constructor.
 */
package app.event;

import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.model.CartCount;

public class CartCountTextEvent extends BaseEvent {
    public CartCountTextEvent(EventID eventID, String text, CartCount count) {
        super(eventID, text);
    }
}
