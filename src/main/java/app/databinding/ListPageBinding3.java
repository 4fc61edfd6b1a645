/*
 * Holds a list container, a pull-to-refresh RecyclerPtrFrameLayout and a row layout, plus a
 * bindable TopicCreatePresenter. The constructor stores all three views it receives, in the order
 * given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.community.search.tip.TopicCreatePresenter;

@SuppressWarnings("unchecked")
public abstract class ListPageBinding3 extends ViewDataBinding {
  @NonNull
  public final LinearLayout list;

  @NonNull
  public final RecyclerPtrFrameLayout refreshLayout;

  @NonNull
  public final RelativeLayout row;

  /**
   * Null until a caller assigns the presenter.
   */
  @Bindable
  public TopicCreatePresenter itemVm;

  public ListPageBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout list, RecyclerPtrFrameLayout refreshLayout, RelativeLayout row) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.row = row;
  }
}
