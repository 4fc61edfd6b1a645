// Stand-in for androidx.databinding.ObservableBoolean (databinding-runtime, not served by the registry).
package androidx.databinding;

/**
 * A boolean holder that tells its callbacks (property id 0) when set to a different value.
 */
public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
