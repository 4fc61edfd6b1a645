/*
 * Renders the recent search keywords as a row of tappable tags and lets the user drop the history
 * row. The keywords come from the shared search presenter, not from the bound model, and bind only
 * decides when to rebuild them. Tapping a tag copies the keyword into the hosting search activity
 * when there is one and starts a search through the presenter. Removing the row edits the list
 * adapter directly and then clears the presenter's stored history.
 */
package icon.search.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.icon.search.IconSearchActivity;
import com.teldanex.icy.ui.page.icon.search.model.IconSearchHistoryModel;
import com.teldanex.icy.widget.ShapeTextView;

import app.common.ui.recycler.DebouncedClickListener;
import com.app.core.base.recycler.model.ListItem;
import app.databinding.FlowLayoutBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.ui.icon.adapter.VideoListAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HistoryHolder extends BaseViewModel<FlowLayoutBinding, IconSearchHistoryModel> {
    public final VideoListAdapter adapter;
    public IconSearchHistoryModel history;
    public final IconSearchPresenter viewModel;

    /**
     * Both collaborators are required: removeFirstItem edits the adapter's list, and the presenter
     * supplies and clears the keywords.
     */
    public HistoryHolder(VideoListAdapter videoListAdapter, IconSearchPresenter searchViewModel) {
        Intrinsics.checkParameterIsNotNull(videoListAdapter, "adapter");
        Intrinsics.checkParameterIsNotNull(searchViewModel, "viewModel");
        this.adapter = videoListAdapter;
        this.viewModel = searchViewModel;
    }

    public final void renderTags() {
        Iterable<String> lastSearchHistory = this.viewModel.getLastSearchHistory();
        // Old tags are removed first, so each render shows the current history exactly once.
        this.binding.flowLayout.removeAllViews();
        for (final String keyword : lastSearchHistory) {
            ShapeTextView shapeTextView = new ShapeTextView(this.context);
            shapeTextView.setIncludeFontPadding(false);
            shapeTextView.setMaxLines(1);
            shapeTextView.setEllipsize(TextUtils.TruncateAt.END);
            Context context = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // The w_12 dimension is used as padding on both sides, truncated from float pixels to
            // int.
            int dimension = (int) context.getResources().getDimension(R.dimen.w_12);
            Context context2 = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context2, "context");
            shapeTextView.setPadding(dimension, 0, (int) context2.getResources().getDimension(R.dimen.w_12), 0);
            shapeTextView.setGravity(Gravity.CENTER);
            shapeTextView.setTextColor(ContextCompat.getColor(this.context, R.color.icon_search_tag_color));
            shapeTextView.setTextSize(12.0f);
            shapeTextView.setBackgroundColor(Color.WHITE);
            shapeTextView.setText(keyword);
            shapeTextView.setStrokeColor(ContextCompat.getColor(this.context, R.color.w4));
            Context context3 = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context3, "context");
            shapeTextView.setStrokeWidth((int) context3.getResources().getDimension(R.dimen.w_1));
            Context context4 = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context4, "context");
            int tagHeight = (int) context4.getResources().getDimension(R.dimen.h_22);
            // The width fits the text and the height is fixed to h_22.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
            this.binding.flowLayout.addView(shapeTextView, layoutParams);
            shapeTextView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View view) {
                    Context context = HistoryHolder.this.context;
                    // Any other context type is treated as no activity, so only the search is
                    // started.
                    if (!(context instanceof IconSearchActivity)) {
                        context = null;
                    }
                    IconSearchActivity iconSearchActivity = (IconSearchActivity) context;
                    if (iconSearchActivity != null) {
                        iconSearchActivity.setKeyword(keyword);
                    }
                    // Each tag captures its own keyword, so it searches its own text with search
                    // type 0.
                    HistoryHolder.this.getViewModel().search(0, keyword);
                }
            });
        }
    }

    public final IconSearchPresenter getViewModel() {
        return this.viewModel;
    }

    /**
     * Expects the history row at adapter position 0. It removes that item, reports the removal at
     * 0, then clears the presenter's history. A non-null but empty list makes remove(0) throw.
     */
    public final void removeFirstItem() {
        List<ListItem> dataList = this.adapter.getDataList();
        if (dataList != null) {
            ListItem removed = dataList.remove(0);
        }
        this.adapter.notifyItemRemoved(0);
        this.viewModel.clearLastSearch();
    }

    @Override
    public void bind(IconSearchHistoryModel iconSearchHistoryModel, int position) {
        Intrinsics.checkParameterIsNotNull(iconSearchHistoryModel, "model");
        // Rebuilds when a different model arrives or the same one is flagged for refresh. The flag
        // is cleared first, so later binds of that model are skipped until it is flagged again.
        if (!Intrinsics.areEqual(this.history, iconSearchHistoryModel) || iconSearchHistoryModel.getNeedRefresh()) {
            iconSearchHistoryModel.setNeedRefresh(false);
            this.history = iconSearchHistoryModel;
            renderTags();
            notifyChange();
        }
    }
}
