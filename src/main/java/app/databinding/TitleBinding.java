/*
 * Abstract data-binding base holding one TextView title and a bindable VoteOptionViewModel. The
 * constructor stores the title once ViewDataBinding has taken the root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vote.viewmodel.VoteOptionViewModel;

public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @Bindable
    public VoteOptionViewModel titleModel;

    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
}
