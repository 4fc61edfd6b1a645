package app.event;

import com.teldanex.icy.event.EventID;

/**
 * Login finished (LOGIN_SUCCESS) or failed (LOGIN_FAILED); pages that show user data reload.
 */
public class LoginStateEvent extends BaseEvent {
    public LoginStateEvent(EventID id, String text) {
        super(id, text);
    }
}
