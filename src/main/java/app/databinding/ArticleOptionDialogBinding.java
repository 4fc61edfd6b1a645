package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.community.article.dialog.ArticleOptionDialog;

/**
 * Abstract binding for the article option dialog layout. It exposes its title, divider, action
 * list, container and confirm text, along with the ArticleOptionDialog variable.
 */
public abstract class ArticleOptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final TextView confirmText;

  @Bindable
  public ArticleOptionDialog mViewModel;

  public ArticleOptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View divider, LinearLayout actionsLayout, RelativeLayout dialogLayout,
      TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.actionsLayout = actionsLayout;
    this.dialogLayout = dialogLayout;
    this.confirmText = confirmText;
  }
}
