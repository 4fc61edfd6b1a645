/*
 * Shows one Filter as a name and a selection box, coloured by whether the filter is selected.
 * Clicking the box writes into the filter's selected-position observable, and selectionCallback,
 * registered on that observable, repaints the box and text colour from filter.isSelected()
 * whenever the position changes. setData moves the callback from the previous filter's observable
 * to the new one so a recycled holder follows only its current filter.
 */
package app.goods.filter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.Filter;

import app.base.adapter.holder.BaseViewHolder;
import app.goods.tab.listener.TabListener;

public final class FilterItemViewHolder extends BaseViewHolder<Filter> {
  private final TabListener listener;

  public FilterItemViewHolder(Context context, ViewGroup parent, TabListener listener) {
    super(context, parent, R.layout.view_filter_item);
    this.listener = listener;
  }

  private TextView nameText;
  private View selectedView;
  private Filter filter;
  /**
   * Null checks let it run safely even if notified before findView or setData.
   */
  private Observable.OnPropertyChangedCallback selectionCallback =
    new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        boolean selected = filter != null && filter.isSelected();
        if (selectedView != null) {
          selectedView.setSelected(selected);
        }
        if (nameText != null) {
          nameText.setTextColor(ContextCompat.getColor(ICYApplication.baseContext,
                                                       selected ? R.color.iscb_E10239 : R.color.color_tv_4));
        }
      }
    };

  @Override
  public void findView(View itemView) {
    nameText = (TextView) itemView.findViewById(R.id.textTabFilterItem);
    selectedView = itemView.findViewById(R.id.imageTabFilterItemSelectBox);
  }

  @Override
  public void setData(Filter data) {
    // Kept so its callback can be removed after the switch to the new filter.
    Filter previous = this.filter;
    this.filter = data;
    nameText.setText(data.getName());
    // Paints the initial state directly, because the callback only fires on later changes.
    selectedView.setSelected(data.isSelected());
    nameText.setTextColor(ContextCompat.getColor(mContext, data.isSelected() ? R.color
                                                                                  .iscb_E10239 : R.color.color_tv_4));

    selectedView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(final View view) {
        if (filter == null) {
          return;
        }
        ObservableInt selectedPosition = filter.getSelectedPosition();
        if (selectedPosition != null) {
          // A selected filter clears the position to -1; an unselected one sets it to its own data
          // index, e.g. index 2 becomes the position 2.
          selectedPosition.set(filter != null && filter.isSelected() ? -1 : filter.getDataIndex());
        }
        // isSelected() is read after the position has been written.
        listener.onLoadingChanged(filter != null && filter.isSelected());
      }
    });

    // Without this removal the old filter's observable would keep repainting this holder after it
    // is rebound.
    if (previous != null) {
      BaseObservable selectedPosition = previous.getSelectedPosition();
      if (selectedPosition != null) selectedPosition.removeOnPropertyChangedCallback(this.selectionCallback);
    }

    if (filter != null) {
      BaseObservable selectedPosition = filter.getSelectedPosition();
      if (selectedPosition != null) selectedPosition.addOnPropertyChangedCallback(this.selectionCallback);
    }
  }
}
