// Stand-in for androidx.databinding.ObservableInt (databinding-runtime, not served by the registry).
package androidx.databinding;

/**
 * An int holder that tells its callbacks (property id 0) when set to a different value.
 */
public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }

    public ObservableInt() {
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
