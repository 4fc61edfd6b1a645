/*
 * Holds eight views of one layout bound to a TopicSearchPresenter, among them a title TextView, a
 * back ImageView, a RecyclerPtrFrameLayout and a TextInputEditText. The constructor forwards its
 * first three arguments to ViewDataBinding and assigns those views to final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.topic.group.item.TopicSearchPresenter;

public abstract class SearchFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerPtrFrameLayout refreshLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextInputEditText input;

  @Bindable
  public TopicSearchPresenter mViewModel;

  public SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView backButton, FrameLayout frame, LinearLayout container,
      RecyclerPtrFrameLayout refreshLayout, RelativeLayout toolbar, LinearLayout noteColumn,
      ScrollView scrollView, TextInputEditText input, LinearLayout result, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backButton = backButton;
    this.frame = frame;
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    // The footer field receives the seventh view argument, the one named noteColumn, not an
    // argument named footer.
    this.footer = noteColumn;
    // input takes the ninth view argument, which comes after scrollView, and the result and
    // lineView arguments follow it. Inserting a parameter before it would change which view lands
    // here.
    this.input = input;
  }
}
