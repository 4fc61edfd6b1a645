/*
 * Abstract binding that keeps an image view and a text view, with a bindable DraweeItemModel item.
 * Its constructor hands the local field count to ViewDataBinding and stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.talent.share.DraweeItemModel;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class DraweeTextBinding extends ViewDataBinding {

  @NonNull
  public final ICYDraweeView imageView;
  @NonNull
  public final TextView textView;
  @Bindable
  public DraweeItemModel mItem;

  public DraweeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ICYDraweeView imageView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
}
