/*
 * Abstract binding for a vote layout: an avatar, name, description and time views, an option
 * container with an UnSpecifiedLinearLayout list inside the layout's binding, and count and status
 * views. It carries a bindable VoteInfoVM and no binding logic of its own. The constructor
 * forwards the local field count to ViewDataBinding and stores the views it keeps.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.community.vote.viewmodel.VoteInfoVM;
import com.teldanex.icy.widget.UnSpecifiedLinearLayout;

public abstract class VoteInfoBinding extends ViewDataBinding {

  @NonNull
  public final ICYDraweeView avatarView;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView descView;
  @NonNull
  public final TextView timeView;
  @NonNull
  public final LinearLayout optionLayout;
  @NonNull
  public final UnSpecifiedLinearLayout optionList;
  @NonNull
  public final TextView countView;
  @NonNull
  public final TextView statusView;
  @Bindable
  public VoteInfoVM mVoteInfo;

  public VoteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ICYDraweeView avatarView,
      TextView nameView, View boundaryView, TextView descView, TextView timeView, LinearLayout optionLayout,
      UnSpecifiedLinearLayout optionList, TextView countView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.descView = descView;
    this.timeView = timeView;
    this.optionLayout = optionLayout;
    this.optionList = optionList;
    this.countView = countView;
    this.statusView = statusView;
  }
}
