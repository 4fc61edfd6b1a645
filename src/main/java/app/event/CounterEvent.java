/*
 * Event with two int counters and a long stamp, each settable after construction. They start at 0
 * and the base text is empty. Only the EventID is passed in, so senders fill the values through
 * the setters.
 */
package app.event;

import com.teldanex.icy.event.EventID;

public final class CounterEvent extends BaseEvent {
    public int countA;
    public int countB;
    public long stamp;

    public final long getStamp() {
        return this.stamp;
    }

    public final void setStamp(long stamp) {
        this.stamp = stamp;
    }

    public final int getCountA() {
        return this.countA;
    }

    public final void setCountA(int countA) {
        this.countA = countA;
    }

    public final int getCountB() {
        return this.countB;
    }

    public final void setCountB(int countB) {
        this.countB = countB;
    }

    public CounterEvent(EventID id) {
        super(id, "");
    }
}
