/*
 * Immutable wrapper around one float, set once in the constructor.
 */
package app.events.value;

public class FloatValue {
    public final float value;


    public FloatValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
