/*
 * Drives the wallet detail list. onCreateViewHolder maps view types 1 to 4 to tip, filter, month
 * and detail view models. getHeaderView is called through the sticky-header decoration and keeps a
 * floating year-month filter row in step with scrolling. That row is a BalanceHeaderView, created
 * lazily in headerContainer once the list holds more than two items. It is shown only after the
 * first completely visible position passes 1, and it is rebound to the BalanceModel after the
 * current header position. Year-month picks from the floating row update its own model and go to
 * the context when it implements BalanceFilterCallback; picks from the in-list filter row go to
 * balanceFilter.
 */
package app.balance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.balance.adapter.callback.BalanceFilterCallback;
import app.balance.adapter.callback.YearMonthListener;
import app.balance.detail.BalanceDetailViewModel;
import app.balance.detail.BalanceFilterViewModel;
import app.balance.detail.BalanceMonthViewModel;
import app.balance.detail.BalanceTipViewModel;
import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.databinding.ImageOverlayBinding;
import com.app.core.base.recycler.model.ListItem;
import app.vip.list.StickyHeaderDecoration;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.balance.model.BalanceModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 钱包明细的adapter
 */

public final class BalanceAdapter extends RecyclerLoadMoreAdapter implements StickyHeaderDecoration.StickyHeaderAdapter {

    /**
     * Floating header, null until getHeaderView first sees more than two data items; after that
     * the same instance is reused for the adapter's lifetime.
     */
    public BalanceHeaderView header;

    /**
     * Listener handed to each filter row view model created for view type 2.
     */
    public final YearMonthListener balanceFilter;

    /**
     * Receives the floating header's view; getHeaderView itself returns nothing to draw.
     */
    public final android.widget.FrameLayout headerContainer;

    static {
        new Companion(null);
    }

    public BalanceAdapter(Context context, YearMonthListener balanceFilter, android.widget.FrameLayout headerContainer) {
        super(context);
        this.balanceFilter = balanceFilter;
        this.headerContainer = headerContainer;
    }

    /**
     * Floating copy of the filter row. It passes itself as the listener of its own
     * BalanceFilterViewModel, so picks made in the filter dialog come back to onYearMonthChanged
     * here.
     */
    public static final class BalanceHeaderView implements YearMonthListener {

        public Context context;

        public BaseBindingViewHolder<ImageOverlayBinding, BalanceFilterViewModel> viewHolder;

        public BalanceModel model;

        public ImageOverlayBinding binding;

        public View itemView;

        /**
         * Must run before setModel, setItemVisible or onYearMonthChanged, because it creates the
         * viewHolder, binding and itemView they use. Each call adds another view to the container,
         * so the adapter calls it once per header.
         */
        public final void bind(Context context, FrameLayout frameLayout) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(frameLayout, "container");
            this.context = context;

            viewHolder = new BaseBindingViewHolder<>(context, frameLayout, new BalanceFilterViewModel(this), R.layout.account_balance_filter_item);
            ViewDataBinding holderBinding = viewHolder.binding2;
            Intrinsics.checkExpressionValueIsNotNull(holderBinding, "viewHolder.binding");
            binding = (ImageOverlayBinding) holderBinding;
            // Hands the holder's view model to binding variable 37 so the layout can read from it
            // before the root is added.
            binding.setVariable(37, viewHolder.getViewModel());
            View root = binding.getRoot();
            Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
            itemView = root;
            frameLayout.addView(itemView);
        }

        public final void setItemVisible(boolean visible) {
            // INVISIBLE rather than GONE keeps the row's space in the container while it is
            // hidden.
            itemView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }

        public final void setModel(BalanceModel model) {
            // Skips rebinding when an equal model comes in with the same year and month; two nulls
            // also return here. A null replacing a non-null model is stored and then throws
            // NullPointerException.
            if (Intrinsics.areEqual(this.model, model) && Intrinsics.areEqual(this.model != null ? Integer.valueOf(this.model.getYear()) : null, model != null ? Integer.valueOf(model.getYear()) : null) && Intrinsics.areEqual(this.model != null ? Integer.valueOf(this.model.getMonth()) : null, model != null ? Integer.valueOf(model.getMonth()) : null)) {
                return;
            }
            this.model = model;
            if (this.model == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // BalanceFilterViewModel.bind shows the bottom line and hides the shadow, so the two
            // visibility changes after it must come later to give the floating row a shadow and no
            // divider.
            viewHolder.getViewModel().bind(this.model, 0);
            View bottomLine = binding.bottomLineView;
            Intrinsics.checkExpressionValueIsNotNull(bottomLine, "binding.bottomLineView");
            bottomLine.setVisibility(View.GONE);
            View shadowView = binding.shadowView;
            Intrinsics.checkExpressionValueIsNotNull(shadowView, "binding.shadowView");
            shadowView.setVisibility(View.VISIBLE);
        }

        /**
         * Writes year and month into the stored model and rebinds so the date text updates, then
         * forwards the change to the context when it is a BalanceFilterCallback.
         * BalanceFilterViewModel.onYearMonthChanged calls this first and afterwards notifies the
         * context itself when it is a YearMonthListener. With no model set it throws
         * NullPointerException.
         */
        @Override
        public void onYearMonthChanged(int year, int month) {
            if (model != null) {
                model.setYear(year);
            }
            if (model != null) {
                model.setMonth(month);
            }

            if (model == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            viewHolder.getViewModel().bind(model, 0);

            BalanceFilterCallback callback = null;
            if (context instanceof BalanceFilterCallback) {
                callback = (BalanceFilterCallback) context;
            }

            if (callback != null) {
                callback.onYearMonthChanged(year, month);
            }
        }
    }


    public final void onItemHidden(int position) {

    }

    public final void onItemShown(int position) {

    }

    /**
     * 是否是HEADER
     */
    @Override
    public boolean isHeader(int itemType) {
        // Only view type 1 is reported to the sticky-header decoration as a header.
        return itemType == 1;
    }

    /**
     * 返回header的位置
     */
    @Override
    public int getHeaderPosition(int itemPosition) {
        // Each item is its own header position, so headerPosition in getHeaderView is the same
        // adapter position the decoration asked about.
        return itemPosition;
    }

    /**
     * 返回header的view
     */
    @Override
    public View getHeaderView(RecyclerView listView, int headerPosition) {

        // the month header is a real view in headerContainer, so nothing is returned to draw
        LinearLayoutManager mLayoutManager;
        int firstVisible;
        // Positions at or beyond the data list size return without touching the floating header.
        if (headerPosition >= getDataList().size()) {
            return null;
        } else {
            LinearLayoutManager linearManager = null;
            if (listView != null) {
                RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    linearManager = (LinearLayoutManager) layoutManager;
                }
                mLayoutManager = linearManager;
            } else {
                mLayoutManager = null;
            }

            Integer position;
            if (mLayoutManager != null) {
                // Returns RecyclerView.NO_POSITION (-1) when no item is fully shown, which falls
                // into the hiding branch below.
                position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
            } else {
                position = null;
            }

            // A null listView or a layout manager that is not a LinearLayoutManager leaves no
            // position, and NullPointerException is thrown.
            if (position != null) {
                firstVisible = position;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }


            // The header is seeded from index 2. With two or fewer items it stays null, and the
            // later show and hide calls do nothing.
            if (header == null && getDataList().size() > 2) {
                header = new BalanceHeaderView();
                BalanceHeaderView newHeader = header;
                if (newHeader != null) {
                    Context context = this.context;
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    newHeader.bind(context, headerContainer);
                }

                // If item 2 is not a BalanceModel, setModel receives null. On a fresh header that
                // returns early and leaves the view model unbound.
                Object firstItem = getDataList().get(2);
                BalanceModel firstModel = null;
                if (firstItem instanceof BalanceModel) {
                    firstModel = (BalanceModel) firstItem;
                }

                newHeader = header;
                if (newHeader != null) {
                    newHeader.setModel(firstModel);
                }
            }

            // Example: with firstVisible 3 and headerPosition 3, the header is shown and bound to
            // item 4 if that item is a BalanceModel; with firstVisible 0, 1 or -1 it is hidden.
            if (firstVisible > 1) {
                BalanceHeaderView visibleHeader = header;
                if (visibleHeader != null) {
                    visibleHeader.setItemVisible(true);
                }

                ObservableList<ListItem> dataList = getDataList();
                Intrinsics.checkExpressionValueIsNotNull(dataList, "dataList");
                // getOrNull gives null past the end, and items that are not BalanceModels are
                // ignored, so in those cases the header keeps its previous month.
                Object nextItem = CollectionsKt.getOrNull(dataList, headerPosition + 1);

                BalanceModel nextModel = null;
                if (nextItem instanceof BalanceModel) {
                    nextModel = (BalanceModel) nextItem;
                }


                visibleHeader = header;
                if (visibleHeader != null && nextModel != null) {
                    visibleHeader.setModel(nextModel);
                }

                return null;
            } else {
                BalanceHeaderView hiddenHeader = header;
                if (hiddenHeader != null) {
                    hiddenHeader.setItemVisible(false);
                }

                return null;
            }
        }
    }

    /**
     * 创建viewHolder
     */
    @Override
    public BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        BaseBindingViewHolder holder;
        // Type 1 gives the tip row (account_balance_detail_item), 2 the in-list filter row wired
        // to balanceFilter, 3 the month title, and 4 the detail row (account_balance_header_item);
        // any other type goes to RecyclerLoadMoreAdapter.
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType != 3) {
                    if (viewType != 4) {
                        holder = super.onCreateViewHolder(parent, viewType);
                        Intrinsics.checkExpressionValueIsNotNull(holder, "super.onCreateViewHolder(parent, viewType)");
                    } else {
                        holder = new BaseBindingViewHolder(context, parent, new BalanceDetailViewModel(), R.layout.account_balance_header_item);
                    }
                } else {
                    holder = new BaseBindingViewHolder(context, parent, new BalanceMonthViewModel(), R.layout.account_balance_month_item);
                }
            } else {
                holder = new BaseBindingViewHolder(context, parent, new BalanceFilterViewModel(balanceFilter), R.layout.account_balance_filter_item);
            }
        } else {
            holder = new BaseBindingViewHolder(context, parent, new BalanceTipViewModel(), R.layout.account_balance_detail_item);
        }

        return holder;

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
