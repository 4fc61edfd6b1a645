/*
 * Holds a ProgressBar, a status TextView and their LinearLayout container from one layout bound to
 * a LoadMoreViewModel. The constructor forwards its first three arguments to ViewDataBinding and
 * stores the three views in the order they are passed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import d.g.a.i0.f.viewmodel.LoadMoreViewModel;

public abstract class ProgressStatusBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout container;

  @Bindable
  public LoadMoreViewModel mViewModel;

  public ProgressStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, TextView statusText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.statusText = statusText;
    this.container = container;
  }
}
