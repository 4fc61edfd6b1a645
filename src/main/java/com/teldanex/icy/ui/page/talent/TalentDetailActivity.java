/*
 * Shows one user's talent detail as a two-column grid that loads page by page, under a navigation
 * bar with a gradient. The user id comes from the intent extra that start puts in. loadData asks
 * for 20 items of the current page, subscribeTo maps the response into list items on an IO thread,
 * and the observer from createObserver appends them on the main thread and advances the page.
 * Pull-down and pull-up refresh both go through loadData, and onDestroy disposes the last
 * subscription.
 */
package com.teldanex.icy.ui.page.talent;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import app.api.ApiObserver;
import app.media.Disposables;
import app.share.ShareHelper;
import app.talent.detail.data.TalentDetailItems;
import app.talent.net.TalentApi;
import app.util.ScreenUtils;

import com.teldanex.icy.R;
import com.teldanex.icy.base.BaseRecyclerViewActivity;
import com.teldanex.icy.ui.model.ShareInfo;
import com.teldanex.icy.ui.model.ShareObject;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.talent.adapter.TalentDetailAdapter;
import com.teldanex.icy.ui.page.talent.model.TalentDetailModel;

import app.core.base.model.BaseModel;
import app.common.ui.recycler.helper.DividerDecoration;
import com.app.core.base.recycler.model.ListItem;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

public class TalentDetailActivity extends BaseRecyclerViewActivity<TalentDetailAdapter> {

    /**
     * getExtraData replaces this with the "extra_user_id" extra. If the extras exist but lack that
     * key, the value becomes null.
     */
    public String userId = "";

    /**
     * Taken from the first response that carries it and then kept; both share entry points read
     * it.
     */
    public ShareInfo shareInfo;

    public NavibarGradientView navibarView;

    /**
     * Each subscribeTo call overwrites this, so onDestroy disposes only the most recent request.
     */
    public Disposable disposable;

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public void didClickSharePlatform(int platform, Object dataObject) {
        // Sets the chosen platform, which the navigation bar's share handler leaves unset.
        ShareObject shareObject = new ShareObject(shareInfo);
        shareObject.setPlatform(platform);
        ShareHelper.share(this, shareObject);
    }

    @Override
    public void getExtraData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            userId = getIntent().getExtras().getString("extra_user_id");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Disposables.disposeQuietly(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads each time the activity becomes visible, unless mDataState reports itself active.
        if (!mDataState.isActive()) {
            loadData();
        }
    }

    @Override
    public void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerDecoration(ScreenUtils.dpToPx(10.0F), 1, getResources().getColor(R.color.divider_color), 2, true));
        mRecyclerView.setAdapter(getAdapter());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 8 product cells take one of the two columns and sit two per row. Every
                // other type, such as banner, title and the type 9 empty state, spans both
                // columns.
                int type = mRecyclerView.getAdapter().getItemViewType(position);
                //只有类型8占一列，其余占满整行
                if (type != 8) {
                    return layoutManager.getSpanCount();
                }
                return 1;
            }
        });
    }

    @Override
    public void setupTitleView(FrameLayout container) {
        navibarView = new NavibarGradientView(this);
        navibarView.setRight2Style(2);
        navibarView.setScrollView(mRecyclerView);
        // The navigation bar's gradient runs over the first 100dp of scrolling.
        navibarView.setScrollValue(ScreenUtils.dpToPx(100.0F));
        navibarView.setNavibarViewListener(new DefaultNavibarViewListener(this) {
            @Override
            public void onShareClick() {
                if (shareInfo == null) {
                    return;
                }
                ShareObject shareObject = new ShareObject(shareInfo);
                ShareHelper.share(TalentDetailActivity.this, shareObject);
            }
        });
        container.addView(navibarView);
    }

    @Override
    public TalentDetailAdapter createAdapter() {
        return new TalentDetailAdapter(this);
    }

    @Override
    public void setPullDownRefresh() {
        navibarView.setCurrentScrollValue(0);
        loadData();
    }

    @Override
    public void setPullUpRefresh() {
        loadData();
    }

    public void loadData() {
        // Stops overlapping requests while one is still pending.
        if (mDataState.hasPendingRequest()) return;
        mDataState.markLoadStarted(mDataState.page);

        subscribeTo(TalentApi.getTalentDetail(mDataState.page, 20, userId, TalentDetailModel.class));
    }

    public ApiObserver<List<ListItem>> createObserver() {
        return new ApiObserver<List<ListItem>>() {
            @Override
            public void onNext(List<ListItem> listItems) {
                //refresh
                if (mDataState.page == 1) {
                    // Page 1 means a fresh load, so the old rows are cleared before new ones are
                    // appended.
                    getAdapter().clean();
                    getAdapter().notifyDataSetChanged();
                }

                if (listItems != null && listItems.size() > 0) {
                    if (mDataState.page == 1) {
                        // A first page with exactly one item gets a type 9 empty-state row
                        // appended. Both flags are set so no further pages are requested.
                        if (listItems.size() == 1) {
                            TalentDetailModel empty = new TalentDetailModel();
                            empty.setItemType(9);
                            listItems.add(empty);
                            mDataState.emptyData = true;
                            mDataState.noMoreData = true;
                        }
                    }

                    // The page advances only when items arrived. An empty or null list instead
                    // marks that there is no more data.
                    mDataState.page++;
                    getAdapter().addData(listItems);
                    // The insert range starts after the items already shown: with 5 shown and 20
                    // added, the count is 25 and the range is positions 5 to 24.
                    getAdapter().notifyItemRangeInserted(getAdapter().getItemCount() - listItems.size(), listItems.size());
                } else {
                    mDataState.noMoreData = true;
                }
                loadComplete(1);

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On failure the navigation bar switches to style 2, and loadComplete gets 2
                // instead of the 1 used on success.
                navibarView.setStyle(2);
                loadComplete(2);
            }

        };
    }

    public <T extends BaseModel> Disposable subscribeTo(Observable<T> observable) {
        ApiObserver<List<ListItem>> observer;
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<T, List<ListItem>>() {
                    @Override
                    public List<ListItem> apply(T model) throws Exception {

                        if (shareInfo == null) {
                            // Any model that is not a TalentDetailModel makes this cast throw, and
                            // RxJava passes that error to onError.
                            shareInfo = ((TalentDetailModel) model).getShareInfo();
                        }

                        // The page number is read before onNext increments it, so items are built
                        // for the page that was requested.
                        return TalentDetailItems.buildItems((TalentDetailModel) model, mDataState.page);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(observer = createObserver());

        // The observer itself is kept as the Disposable that onDestroy releases.
        return disposable = (Disposable) observer;
    }

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, TalentDetailActivity.class);
        intent.putExtra("extra_user_id", userId);
        context.startActivity(intent);
    }

}
