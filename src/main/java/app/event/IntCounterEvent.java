/*
 * Event with a text and three int slots that start at 0 and are filled through setters after
 * construction. Each getter returns its slot's last set value, and the slots are independent of
 * each other.
 */
package app.event;

import com.teldanex.icy.event.EventID;

public class IntCounterEvent extends BaseEvent {
    public int first;
    public int second;
    public int third;

    public IntCounterEvent(EventID eventID, String text) {
        super(eventID, text);
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    public int getThird() {
        return third;
    }

    // Accepts a value but stores nothing.
    public void setIgnored(int value) {
    }
}
