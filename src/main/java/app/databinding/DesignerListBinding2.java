/*
 * Abstract binding for a list screen that keeps a RecyclerView and an included header binding of
 * type SkuItemBinding, with a DesignerListVM as its bindable variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.page.tab.designer.viewmodel.DesignerListVM;

public abstract class DesignerListBinding2 extends ViewDataBinding {
  @Bindable
  public DesignerListVM designerList;

  @NonNull
  public final SkuItemBinding header;

  @NonNull
  public final RecyclerView recycler;

  public DesignerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, SkuItemBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recycler = recycler;
    // Registering the header as a contained binding ties its rebinding to this one. It runs after
    // the field is assigned, so the reference it receives is set.
    setContainedBinding(this.header);
  }
}
