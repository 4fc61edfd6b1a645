package app.community.feed;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.tab.community.adapter.DiscoverAdapter;
import com.teldanex.icy.ui.page.tab.community.model.ArticleModel;

import app.loadmore.listener.RefreshListener;
import ui.community.discover.view.CommunityRefreshView;

/**
 * Rule: refresh versus load-more in DiscoverPresenter (seen article ids, pending-request guard),
 * against the stand-in's community.getDiscovery. Its screen, DiscoverFragment of the old community
 * tab, is reached by nothing in the app (and its rows have no bindings), so the presenter gets a
 * plain screen here with the app's feed adapter and refresh layout, not laid out.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverPresenterTest {

    public static class FeedScreen extends BaseActivity implements CommunityRefreshView {
        final DiscoverPresenter presenter = new DiscoverPresenter();
        DiscoverAdapter adapter;
        RecyclerPtrFrameLayout refreshLayout;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            adapter = new DiscoverAdapter(this);
            refreshLayout = new RecyclerPtrFrameLayout(this);
            refreshLayout.setAdapter(adapter);
            presenter.attach(this, (Bundle) null);
        }

        @Override public RefreshListener getPresenter() { return presenter; }
        @Override public app.loadmore.listener.LoadMoreView getRefreshLayout() { return refreshLayout; }
        @Override public RecyclerLoadMoreAdapter getAdapter() { return adapter; }
        @Override public void setRefreshing(boolean refreshing) { }
        @Override public void showRequestBadView(boolean canTry) { }
    }

    @Rule
    public final StandInServer server = new StandInServer();
    private FeedScreen feed;

    @Before
    public void start() throws Exception {
        feed = Robolectric.buildActivity(FeedScreen.class).setup().get();
        // attaching the presenter refreshes: the seed's post is listed once
        StandInServer.settle(20);
        assertEquals(1, listed(4001L));
    }

    private int listed(long articleId) {
        int n = 0;
        for (Object item : feed.adapter.getDataList()) {
            if (item instanceof ArticleModel && ((ArticleModel) item).getArticleId() == articleId) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aRefreshForgetsTheSeenIdsSoItsFirstPageIsListedAgainOnce() {
        feed.presenter.onRefresh();
        StandInServer.settle(20);
        assertEquals(1, listed(4001L));
    }

    @Test
    public void aLoadMoreWhileTheRefreshIsPendingIsDroppedAndRunsOnceItLanded() {
        feed.presenter.onRefresh();
        feed.presenter.onLoadMore();
        StandInServer.settle(20);
        assertEquals(1, feed.adapter.getDataState().page);
        assertEquals(1, listed(4001L));
        feed.presenter.onLoadMore();
        StandInServer.settle(20);
        assertEquals(2, feed.adapter.getDataState().page);
        assertEquals(1, listed(4001L));
    }
}
