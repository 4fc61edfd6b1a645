// Stand-in for androidx.databinding.ObservableField (databinding-runtime, not served by the registry).
package androidx.databinding;

/**
 * A value holder that tells its callbacks (property id 0) when set to a different value.
 */
public class ObservableField<T> extends BaseObservable implements java.io.Serializable {
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
