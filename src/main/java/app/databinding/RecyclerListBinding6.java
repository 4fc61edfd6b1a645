/*
 * Exposes a RecyclerView and its ConstraintLayout root from one layout bound to an
 * IconSuitGoodsDelegate. The constructor forwards its first three arguments to ViewDataBinding.
 * The list and the root are the second and third of its four view arguments, between divider and
 * statusText, so their position matters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import d.g.a.i0.i.s.f.delegate.IconSuitGoodsDelegate;

public abstract class RecyclerListBinding6 extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout root;

  @Bindable
  public IconSuitGoodsDelegate mViewModel;

  public RecyclerListBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView list, ConstraintLayout root, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.root = root;
  }
}
