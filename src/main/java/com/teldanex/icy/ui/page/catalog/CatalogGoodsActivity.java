/*
 * Shows the catalog screen: showCatalogs builds a row of category tabs in listLayout, and a
 * pull-to-refresh list fed by CatalogGoodsAdapter shows the goods. Tapping a tab clears the old
 * tab's style, highlights the new one, passes the choice to the view model's onCatalogSelected and
 * stores the index in selectedPosition. Both the click handler and the first highlight read that
 * index. onCreate adds an item decoration that indents the sub-item cells (view type 3) by grid
 * column. Callers open the screen with goToPage, which hands off to Companion.start.
 */
package com.teldanex.icy.ui.page.catalog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.RecyclerMvvmActivity;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.catalog.adpater.CatalogGoodsAdapter;
import com.teldanex.icy.ui.page.catalog.models.CatalogModel;

import app.catalog.item.CatalogListFragment;
import app.catalog.item.CatalogTabViewModel;
import app.catalog.view.CatalogView;
import app.databinding.FragmentNavibarBinding;
import app.util.ScreenUtils;

import java.util.List;

/**
 * 功能描述: 分类商品列表的 activity
 */
public final class CatalogGoodsActivity extends RecyclerMvvmActivity<FragmentNavibarBinding, CatalogListFragment, CatalogGoodsAdapter> implements CatalogView {
    /**
     * Holds the launch helper that goToPage delegates to.
     */
    public static final Companion Companion = new Companion();
    /**
     * Index of the highlighted child in listLayout; it starts at 0, so the first tab is
     * highlighted after the first showCatalogs.
     */
    public int selectedPosition;

    @Override
    public int getLayoutId() {
        return com.teldanex.icy.R.layout.catalog_goods_activity;
    }

    @Override
    public CatalogGoodsAdapter createAdapter() {
        return new CatalogGoodsAdapter(this);
    }

    @Override
    public CatalogListFragment getViewModel() {
        // Returns a new CatalogListFragment on every call; this is the view model type that later
        // receives onCatalogSelected.
        return new CatalogListFragment();
    }

    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        // The same refresh layout whose inner RecyclerView gets the column decoration in onCreate.
        return binding.refreshLayout;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 按屏幕宽度减去固定间距后三等分，作为左侧偏移
        final float subMarginTop = (ScreenUtils.getScreenWidth() - getResources().getDimension(R.dimen.dimen_01e3)) / 3;

        // Offsets are worked out per item each time the list lays out, from subMarginTop computed
        // once above.
        binding.refreshLayout.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutManager layoutManager = null;
                // Each link is checked so the decoration does nothing if the binding or its
                // RecyclerView is not available.
                if (binding != null && binding.refreshLayout != null && binding.refreshLayout.getRecyclerView() != null) {
                    layoutManager = binding.refreshLayout.getRecyclerView().getLayoutManager();
                }
                // Only a GridLayoutManager has span indexes; with any other layout manager outRect
                // is left unchanged.
                GridLayoutManager manager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
                if (manager != null) {
                    int position = parent.getChildAdapterPosition(view);
                    RecyclerView.Adapter<?> adapter = parent.getAdapter();
                    // View type 3 is the catalog_name_item sub-item cell created by
                    // CatalogGoodsAdapter; other types get no offset.
                    if (adapter != null && adapter.getItemViewType(position) == 3) {
                        GridLayoutManager.SpanSizeLookup spanSizeLookup = manager.getSpanSizeLookup();
                        Integer spanIndex = null;
                        if (spanSizeLookup != null) {
                            spanIndex = spanSizeLookup.getSpanIndex(position, manager.getSpanCount());
                        }
                        // With no span lookup the item counts as a later column. Example: screen
                        // width 1080 and dimen 180 give subMarginTop (1080 - 180) / 3 = 300, so a
                        // column-0 cell gets left 300 and any other cell gets left 100.
                        if (spanIndex == null || spanIndex != 0) {
                            outRect.left = (int) (subMarginTop / 3);
                            outRect.right = 0;
                        } else {
                            outRect.left = (int) subMarginTop;
                            outRect.right = 0;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showCatalogs(List<CatalogModel> catalogList) {
        // An empty list shows titleView and returns early, so tabs from an earlier call stay in
        // listLayout.
        if (catalogList.isEmpty()) {
            binding.titleView.setVisibility(View.VISIBLE);
            return;
        } else {
            binding.titleView.setVisibility(View.GONE);
        }
        // Clearing first keeps a repeated call from adding a second set of tabs.
        binding.listLayout.removeAllViews();
        int index = 0;
        for (CatalogModel catalogModel : catalogList) {
            // Final copy of the loop index, captured by the click listener below.
            final int position = index;
            final CatalogTabViewModel viewModel = new CatalogTabViewModel();
            viewModel.context = this;
            // attachToRoot is false so that the addView call below adds the root exactly once.
            viewModel.binding = DataBindingUtil.inflate(LayoutInflater.from(this), com.teldanex.icy.R.layout.catalog_tabs_layout, binding.listLayout, false);
            binding.listLayout.addView(viewModel.binding.getRoot());
            viewModel.setData(catalogModel, index);

            // Binds the tab view model into the layout under binding variable id 37.
            viewModel.binding.setVariable(37, viewModel);
            // The tag lets the click handler and the first highlight get a tab's view model back
            // from its child index in listLayout.
            viewModel.binding.getRoot().setTag(viewModel);
            viewModel.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab that is already selected changes nothing and does not call
                    // the view model again.
                    if (getSelectedPosition() == position) { // 选中同一个 tab ，直接忽略
                        return;
                    }
                    // The previous tab is found by position; getChildAt returns null for an index
                    // outside the current children, and then no tab is cleared.
                    View view = binding.listLayout.getChildAt(getSelectedPosition());
                    CatalogTabViewModel tab = null;
                    if (view != null) {
                        Object tag = view.getTag();
                        tab = tag instanceof CatalogTabViewModel ? (CatalogTabViewModel) tag : null;
                    }
                    if (tab != null) { // 之前选中了某个 view
                        tab.applyTextStyle(false);
                    }
                    viewModel.applyTextStyle(true);
                    // The qualified this reaches the activity's view model, because the local
                    // CatalogTabViewModel named viewModel hides it.
                    CatalogGoodsActivity.this.viewModel.onCatalogSelected(viewModel, position);
                    setSelectedPosition(position);
                }
            });
            // Refreshes the bindings once setData has filled the tab.
            viewModel.notifyChange();
            index++;
        }

        // 初始化选中状态
        View view = binding.listLayout.getChildAt(selectedPosition);
        // selectedPosition is kept when the list is reloaded; if the new list is shorter, no child
        // exists at that index and no tab is highlighted.
        CatalogTabViewModel tab = null;
        if (view != null) {
            Object tag = view.getTag();
            tab = tag instanceof CatalogTabViewModel ? (CatalogTabViewModel) tag : null;
        }
        if (tab != null) {
            tab.applyTextStyle(true);
        }
    }

    public static final void goToPage(Context context) {
        Companion.start(context);
    }

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context) {
            final Intent intent = new Intent(context, CatalogGoodsActivity.class);
            // The intent is built first; with a null context nothing is started and no error is
            // raised.
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }
}
