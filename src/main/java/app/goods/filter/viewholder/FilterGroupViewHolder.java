/*
 * Renders a sort bar of four tabs plus a filter button, and keeps it in step with a
 * FilterVHModel's selected-position and selected-count observables. Clicks only write a new
 * position into the model; positionCallback then repaints through applySelection and reports the
 * change to the TabListener, so view state always follows the model rather than the click. setData
 * must run after findView and before any click, since both the click handler and the callbacks
 * read model. Companion converts positions 0–4 into the numeric types passed on to the listener.
 */
package app.goods.filter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.FilterVHModel;
import com.yourdream.common.utils.StringUtils;

import app.base.adapter.holder.BaseViewHolder;
import app.binding.adapters.BindingAdapters;
import app.goods.tab.listener.TabListener;

/**
 * The price tab uses two positions, 3 and 4, for its two arrow directions.
 */
public final class FilterGroupViewHolder extends BaseViewHolder<FilterVHModel> implements View.OnClickListener {
  public static final Companion Companion = new Companion();

  private final TabListener listener;

  public FilterGroupViewHolder(Context context, ViewGroup parent, TabListener listener) {
    super(context, parent, R.layout.view_filter_group);
    this.listener = listener;
  }

  /**
   * Assigned only in setData; onClick and both callbacks read it.
   */
  private FilterVHModel model;
  // : common
  private TextView allText;
  private View allBar;
  // : new
  private TextView newText;
  private View newBar;
  // : sales
  private TextView salesText;
  private View salesBar;
  // : price
  private TextView priceText;
  private View priceBar;

  /**
   * Its selected state marks the price tab as current, and its activated state tells position 3
   * (true) from 4 (false).
   */
  private ImageView sortArrow;
  private TextView filterButton;
  private View sortArrowContainer;

  @Override
  public void findView(View itemView) {
    allText = (TextView) itemView.findViewById(R.id.textTabFilterGroupAll);
    allBar = itemView.findViewById(R.id.barTabFilterGroupAll);

    newText = (TextView) itemView.findViewById(R.id.textTabFilterGroupNew);
    newBar = itemView.findViewById(R.id.barTabFilterGroupNew);

    salesText = (TextView) itemView.findViewById(R.id.textTabFilterGroupSales);
    salesBar = itemView.findViewById(R.id.barTabFilterGroupSales);

    priceText = (TextView) itemView.findViewById(R.id.textTabFilterGroupPrice);
    priceBar = itemView.findViewById(R.id.barTabFilterGroupPrice);

    sortArrow = (ImageView) itemView.findViewById(R.id.imageTabFilterGroupPriceArrow);
    filterButton = (TextView) itemView.findViewById(R.id.textTabFilterGroupSelect);
    // The price tab is clicked through this container, not through priceText, which gets no
    // listener.
    sortArrowContainer = itemView.findViewById(R.id.layoutTabFilterGroupSortArrow);

    // Five click targets share the single onClick below.
    allText.setOnClickListener(this);
    newText.setOnClickListener(this);
    salesText.setOnClickListener(this);
    filterButton.setOnClickListener(this);
    sortArrowContainer.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    if (view == null) {
      return;
    }

    // An ObservableInt only notifies when its value changes, so clicking the tab that is already
    // selected triggers no repaint and no listener call.
    switch (view.getId()) {
      case R.id.textTabFilterGroupAll: // all
        model.getSelectedPosition().set(0);
        break;
      case R.id.textTabFilterGroupNew: // new
        model.getSelectedPosition().set(1);
        break;
      case R.id.textTabFilterGroupSales: // sales
        model.getSelectedPosition().set(2);
        break;
      case R.id.textTabFilterGroupSelect: // filter
        // The filter button leaves the position alone and only notifies the listener.
        listener.onLoadComplete();
        break;
      case R.id.layoutTabFilterGroupSortArrow: // price
        // Toggles price direction: from another tab it goes to 3; from 3 (arrow activated) it goes
        // to 4; from 4 it goes back to 3.
        if (!sortArrow.isSelected()) {
          model.getSelectedPosition().set(3);
        } else {
          if (sortArrow.isActivated()) {
            model.getSelectedPosition().set(4);
          } else {
            model.getSelectedPosition().set(3);
          }
        }
        break;
    }
  }

  private Observable.OnPropertyChangedCallback positionCallback = new Observable.OnPropertyChangedCallback() {
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      final int value = model.getSelectedPosition().get();
      applySelection(value);
      // The final argument is always true here; for example, position 4 reports filter type 3.
      listener.onPagePositionChanged(Companion.toFilterType(value), value, true);
    }
  };

  private Observable.OnPropertyChangedCallback countCallback = new Observable.OnPropertyChangedCallback() {
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      updateFilterButton();
    }
  };

  @Override
  public void setData(FilterVHModel data) {
    this.model = data;

    applySelection(StringUtils.toInt(data.getSelectedPosition().get()));

    // Removing before adding keeps a rebind with the same model from registering the callback
    // twice.
    model.getSelectedPosition().removeOnPropertyChangedCallback(positionCallback);
    model.getSelectedPosition().addOnPropertyChangedCallback(positionCallback);

    model.getSelectedCount().removeOnPropertyChangedCallback(countCallback);
    model.getSelectedCount().addOnPropertyChangedCallback(countCallback);
  }

  /**
   * Positions outside 0–4 match no case and leave the four tab selection states as they were,
   * while the lines after the switch still run.
   */
  private void applySelection(final int position) {
    switch (position) {
      case 0:
        allText.setSelected(true);
        newText.setSelected(false);
        salesText.setSelected(false);
        priceText.setSelected(false);
        break;
      case 1:
        allText.setSelected(false);
        newText.setSelected(true);
        salesText.setSelected(false);
        priceText.setSelected(false);
        break;
      case 2:
        allText.setSelected(false);
        newText.setSelected(false);
        salesText.setSelected(true);
        priceText.setSelected(false);
        break;
      case 3:
        allText.setSelected(false);
        newText.setSelected(false);
        salesText.setSelected(false);
        priceText.setSelected(true);
        sortArrow.setActivated(true);
        break;
      case 4:
        allText.setSelected(false);
        newText.setSelected(false);
        salesText.setSelected(false);
        priceText.setSelected(true);
        sortArrow.setActivated(false);
        break;
    }

    // Runs after the switch so the arrow is selected exactly when the price tab is.
    sortArrow.setSelected(priceText.isSelected());

    filterButton.setSelected(model.getSelectedCount().get() > 0);

    // Each underline bar is shown only under the selected tab and collapsed otherwise.
    allBar.setVisibility(allText.isSelected() ? View.VISIBLE : View.GONE);
    newBar.setVisibility(newText.isSelected() ? View.VISIBLE : View.GONE);
    salesBar.setVisibility(salesText.isSelected() ? View.VISIBLE : View.GONE);
    priceBar.setVisibility(priceText.isSelected() ? View.VISIBLE : View.GONE);

    BindingAdapters.setBold(allText, allText.isSelected());
    BindingAdapters.setBold(newText, newText.isSelected());
    BindingAdapters.setBold(salesText, salesText.isSelected());
    BindingAdapters.setBold(priceText, priceText.isSelected());
    BindingAdapters.setBold(filterButton, filterButton.isSelected());

    // : 更新选择过滤器的UI
    updateFilterButton();
  }

  /**
   * Also driven by countCallback, so a count change repaints only the button without touching the
   * tabs.
   */
  private void updateFilterButton() {
    filterButton.setSelected(model.getSelectedCount().get() > 0);
    BindingAdapters.setBold(filterButton, filterButton.isSelected());
  }

  // Maps a selected tab position to the type values used elsewhere; unknown positions map to 0.
  public static final class Companion {
    /**
     * 0→0, 1→1, 2→3, 3→4, 4→2; any other value returns 0.
     */
    public final int toSortType(int position) {
      int sortType = 0;
      switch (position) {
        case 0:
          sortType = 0; // all
          break;
        case 1:
          sortType = 1;
          break;
        case 2:
          sortType = 3;
          break;
        case 3:
          sortType = 4;
          break;
        case 4:
          sortType = 2;
          break;
      }
      return sortType;
    }

    /**
     * 0→0, 1→1, 2→4, 3→2, 4→3; any other value returns 0. This is the mapping positionCallback
     * sends to the listener.
     */
    public final int toFilterType(int position) {
      int filterType = 0;
      switch (position) {
        case 0:
          filterType = 0; // all
          break;
        case 1:
          filterType = 1;
          break;
        case 2:
          filterType = 4;
          break;
        case 3:
          filterType = 2;
          break;
        case 4:
          filterType = 3;
          break;
      }
      return filterType;
    }
  }
}
