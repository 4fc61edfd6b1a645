/*
 * Abstract binding holding a LinearLayout container, a RecyclerPtrFrameLayout and a RelativeLayout
 * header, plus a bindable TaoCodeListViewModel item. The constructor forwards the local field
 * count to ViewDataBinding and stores the three views, and a subclass does any binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.talent.code.item.TaoCodeListViewModel;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

public abstract class RecyclerBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;
  @NonNull
  public final RecyclerPtrFrameLayout recyclerLayout;
  @NonNull
  public final RelativeLayout headerLayout;
  @Bindable
  public TaoCodeListViewModel mItem;

  public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container,
      RecyclerPtrFrameLayout recyclerLayout, RelativeLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerLayout = recyclerLayout;
    this.headerLayout = headerLayout;
  }
}
