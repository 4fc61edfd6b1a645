package app.events;

import g.a.c0.a_2;
import g.a.j_2;

public class EventRelay {

    /**
     * Static, so every EventRelay instance emits into and observes this single shared stream.
     */
    public static final a_2<Object> relay = a_2.g();

    public static EventRelay create() {
        return new EventRelay();
    }

    public void emit(Object event) {
        relay.onNext(event);
    }

    public j_2<Object> observe() {
        return relay;
    }
}
