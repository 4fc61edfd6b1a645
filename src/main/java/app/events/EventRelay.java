/*
 * Each instance emits into and observes one static PublishSubject, so all EventRelays share a
 * single stream. Subscribers see only events emitted after they subscribe.
 */
package app.events;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public class EventRelay {

    public static final PublishSubject<Object> relay = PublishSubject.create();

    public static EventRelay create() {
        return new EventRelay();
    }

    public void emit(Object event) {
        relay.onNext(event);
    }

    public Observable<Object> observe() {
        return relay;
    }
}
