/*
 * A paged list of comments or designers, chosen by the type extra that start puts in the Intent.
 * loadPage fetches a page through ContentApi into one shared observer. Page 1, which is loaded on
 * setup and on pull-down, replaces the adapter's items, and later pages append to them. The page
 * number and whether more pages exist are stored in mDataState, and setPullUpRefresh reads them to
 * request the next page.
 */
package com.teldanex.icy.ui.page.comment;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldanex.icy.base.BaseRecyclerViewActivity;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.comment.model.CommonCommentListModel;
import com.teldanex.icy.ui.page.comment.model.CommonDesignerListModel;

import java.util.List;

import app.api.ApiObserver;
import app.api.ContentApi;
import app.base.adapter.holder.BaseViewHolder;
import app.comment.list.CommentListUtil;
import app.core.base.model.BaseModel;
import app.home.viewholder.DesignerCommentViewHolder;
import app.home.viewholder.DesignerListHolder;
import com.app.core.base.recycler.model.ListItem;

/**
 * "See all" list of the designer page: every comment (TYPE_COMMENT, icy.getCommentList) or every
 * designer (TYPE_DESIGNER, icy.getDesignerList), page by page.
 */
public class CommonAllActivity extends BaseRecyclerViewActivity<ICYRecyclerLoadMoreAdapter> {
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_DESIGNER = 3;
    /**
     * Page size sent with each request, and also the threshold for hasNext.
     */
    private static final int PAGE_SIZE = 20;

    private String title;
    private int type;

    public static void start(Context context, String title, int type) {
        Intent intent = new Intent(context, CommonAllActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_type", type);
        context.startActivity(intent);
    }

    @Override
    public void getExtraData() {
        title = getIntent().getStringExtra("extra_title");
        // A missing extra gives TYPE_COMMENT, and any type other than TYPE_DESIGNER loads
        // comments.
        type = getIntent().getIntExtra("extra_type", TYPE_COMMENT);
    }

    @Override
    public ICYRecyclerLoadMoreAdapter createAdapter() {
        // View types other than 11 and 13 fall back to the base adapter's holders.
        return new ICYRecyclerLoadMoreAdapter(this) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Item types of DesignerCommentModel (11) and DesignerModel (13).
                if (viewType == 11) {
                    return new DesignerCommentViewHolder(context, parent);
                } else if (viewType == 13) {
                    return new DesignerListHolder(context, parent);
                }
                return super.onCreateViewHolder(parent, viewType);
            }
        };
    }

    @Override
    public void setupTitleView(RelativeLayout containerLay) {
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        titleView.setText(title);
        containerLay.addView(titleView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(getAdapter());
        // The first page is requested as soon as the adapter is in place.
        loadPage(1);
    }

    @Override
    public void setPullDownRefresh() {
        loadPage(1);
    }

    @Override
    public void setPullUpRefresh() {
        // The next page comes after the last one that loaded successfully; a failed load leaves
        // page unchanged, so pulling up again retries the same page.
        loadPage(mDataState.page + 1);
    }

    public final void loadPage(final int page) {
        mDataState.markLoadStarted(page);
        ApiObserver<BaseModel> observer = new ApiObserver<BaseModel>() {
            @Override
            public void onNext(BaseModel model) {
                super.onNext(model);
                // Both reply models go through the same CommentListUtil.collectItems call, so one
                // observer handles both types.
                List<ListItem> items = CommentListUtil.collectItems(model);
                if (page == 1) {
                    // Old items are cleared only after a reply arrives, so a failed refresh keeps
                    // the current list.
                    getAdapter().clean();
                }
                mDataState.page = page;
                // A short page is the last one.
                mDataState.hasNext = items != null && items.size() >= PAGE_SIZE;
                if (items != null) {
                    getAdapter().addData(items);
                }
                // The whole data set is refreshed, because page 1 may have removed earlier items.
                getAdapter().notifyDataSetChanged();
                loadComplete(LOAD_SUCCESS_TYPE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Ends the load as failed, so the loading state can clear.
                loadComplete(LOAD_FAIL_TYPE);
            }
        };
        if (type == TYPE_DESIGNER) {
            // Both requests are cast to BaseModel, so they can share the one observer built above.
            ContentApi.getDesignerList(page, PAGE_SIZE, CommonDesignerListModel.class)
                    .cast(BaseModel.class).subscribe(observer);
        } else {
            ContentApi.getCommentList(page, PAGE_SIZE, CommonCommentListModel.class)
                    .cast(BaseModel.class).subscribe(observer);
        }
    }
}
