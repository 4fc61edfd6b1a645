/*
 * Gives typed access to a topic list view and its ConstraintLayout root in one layout, and
 * declares no bindable model field. The constructor forwards its first three arguments to
 * ViewDataBinding and keeps the list and the root as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.recyclerview.CommunityTopicRecyclerView;

public abstract class CommunityTopicBinding extends ViewDataBinding {
  @NonNull
  public final CommunityTopicRecyclerView topicList;

  @NonNull
  public final ConstraintLayout root;

  public CommunityTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CommunityTopicRecyclerView topicList, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicList = topicList;
    this.root = root;
  }
}
