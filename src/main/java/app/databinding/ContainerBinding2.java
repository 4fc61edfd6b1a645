/*
 * Wraps one LinearLayout in a final container field and has no bindable variable, so it carries
 * only a view reference.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    public ContainerBinding2(Object obj, View view, int i, LinearLayout linearLayout) {
        super(obj, view, i);
        this.container = linearLayout;
    }
}
