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
 * Abstract binding for the article option dialog layout. It exposes its cancel and close views,
 * the option container, the root layout and the title, along with the ArticleOptionDialog variable.
 */
public abstract class ArticleOptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final View closeView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @Bindable
  public ArticleOptionDialog viewModel;

  public ArticleOptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View divider, LinearLayout actionsLayout, RelativeLayout dialogLayout,
      TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = titleText;
    this.closeView = divider;
    this.container = actionsLayout;
    this.rootLayout = dialogLayout;
    this.titleView = confirmText;
  }
}
