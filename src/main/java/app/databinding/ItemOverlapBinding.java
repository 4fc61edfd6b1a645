/*
 * Exposes three photos, an OverLapView, a container, and title and description texts, plus a
 * bindable ProductBannerHolder. Unlike most sibling bindings, it stores every view passed to the
 * constructor. The parameter order must therefore match the field assignments one for one.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.products.OverLapView;

import app.products.banner.ProductBannerHolder;

@SuppressWarnings("unchecked")
public abstract class ItemOverlapBinding extends ViewDataBinding {
  @NonNull
  public final ICYDraweeView photo1;

  @NonNull
  public final ICYDraweeView photo2;

  @NonNull
  public final ICYDraweeView photo3;

  @NonNull
  public final OverLapView overlap;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView desc;

  /**
   * Null until a caller assigns the holder; nothing in this class reads it.
   */
  @Bindable
  public ProductBannerHolder itemVm;

  public ItemOverlapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView photo1, ICYDraweeView photo2, ICYDraweeView photo3, OverLapView overlap,
      RelativeLayout container, TextView title, TextView desc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.overlap = overlap;
    this.container = container;
    this.title = title;
    this.desc = desc;
  }
}
