/*
 * Gives access to a photo, a FlowLayout and a horizontal tag list, plus a bindable
 * TalentGoodsItem. The constructor also receives a goods LinearLayout but does not store it, so
 * that view has no field here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.widget.FlowLayout;
import com.teldanex.icy.widget.HorizontalRecyclerView;

import app.talent.goods.TalentGoodsItem;

@SuppressWarnings("unchecked")
public abstract class ItemFlowBinding extends ViewDataBinding {
  @NonNull
  public final ICYDraweeView photo;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final HorizontalRecyclerView tagList;

  /**
   * Null until a caller assigns it.
   */
  @Bindable
  public TalentGoodsItem itemVm;

  public ItemFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView photo, FlowLayout flowLayout, LinearLayout goods, HorizontalRecyclerView tagList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
    this.flowLayout = flowLayout;
    this.tagList = tagList;
  }
}
