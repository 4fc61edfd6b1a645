/*
 * Abstract binding for a countdown layout that holds day, hour and minute views inside a linear
 * container, with bindable countdown model and progress fields; subclasses supply the views and
 * implement setProgress.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.tab.fashion.model.CountDownModel;

public abstract class CountDownBinding extends ViewDataBinding {

    // variables
    @Bindable
    public CountDownModel countDown;
    /**
     * Boxed Float, so it can hold null when no progress is given.
     */
    @Bindable
    public Float progress;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView dayView;
    @NonNull
    public final AppCompatTextView hourView;
    @NonNull
    public final TextView minuteView;
    public CountDownBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView dayView
            , AppCompatTextView hourView
            , TextView minuteView
            , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.dayView = dayView;
        this.hourView = hourView;
        this.minuteView = minuteView;
    }

    /**
     * Progress is the only field with an abstract setter in this class; countDown has none
     * declared here.
     */
    public abstract void setProgress(@Nullable Float progress);
}
