/*
 * Holds the banner, the horizontal goods list and the header views of a layout whose bindable
 * variable is a FashionRecommendGoodsVM1.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.fashion.viewmodel.FashionRecommendGoodsVM1;
import com.teldanex.icy.widget.HorizontalRecyclerView;

public abstract class FashionRecommendBinding extends ViewDataBinding {
  @Bindable
  public FashionRecommendGoodsVM1 mViewModel;

  @NonNull
  public final ICYDraweeView banner;

  @NonNull
  public final HorizontalRecyclerView goodsList;

  @NonNull
  public final View header;

  /**
   * The adv1 argument is stored as header; adv2 and adv3 are accepted but not kept as fields.
   */
  public FashionRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adv1, ICYDraweeView banner, RelativeLayout adv2, View adv3,
      HorizontalRecyclerView goodsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = adv1;
    this.banner = banner;
    this.goodsList = goodsList;
  }
}
