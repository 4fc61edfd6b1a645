/*
 * Turns the keyword typed into the hosting search screen into a new topic and opens it.
 * createTopic reads the keyword from the activity when it implements TopicSearchView. It sends the
 * save request on the IO scheduler and handles the reply on the main thread, where a positive
 * topic id leads back to the view's openTopic. Paging is handed to the host: onLoadMore asks a
 * TopicSearchActivity to refresh, and onRefresh does nothing.
 */
package app.community.search.tip;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiObserver;
import d.g.a.i0.f.view.LoadMoreView;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.community.api.CommunityController;
import topic.search.view.TopicSearchView;

import com.teldanex.icy.ui.page.community.search.TopicSearchActivity;
import com.teldanex.icy.ui.page.community.search.model.TopicCreateResultModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class TopicCreatePresenter extends BaseListPresenter<LoadMoreView> {

    @Override
    public RecyclerView.LayoutManager getLayoutManager2() {

        return new LinearLayoutManager(this.getActivity());
    }

    @Override
    public void onRefresh() {

    }

    public final void createTopic() {

        Activity activity = this.getActivity();
        // Stays null when the host activity is not a TopicSearchView, and that null keyword is
        // then passed to saveTopic as is.
        String keyword = null;
        TopicSearchView searchView = activity instanceof TopicSearchView ? (TopicSearchView) activity : null;
        if (searchView != null) {
            keyword = searchView.getKeyword();
        }

        // Final copy so the callback passes openTopic the same name that was sent with the
        // request.
        final String topicName = keyword;
        CommunityController.saveTopic(keyword, TopicCreateResultModel.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<TopicCreateResultModel>() {
            @Override
            public void onNext(TopicCreateResultModel successModel) {

                TopicCreatePresenter.this.dismissLoadingDialog();
                // An id of 0 or less counts as no topic created, and a missing activity means the
                // screen is gone, so nothing is opened in either case.
                if (TopicCreatePresenter.this.getActivity() != null && successModel.getTopicId() > 0L) {
                    Activity current = TopicCreatePresenter.this.getActivity();
                    TopicSearchView view = current instanceof TopicSearchView ? (TopicSearchView) current : null;
                    if (view != null) {
                        view.openTopic(successModel.getTopicId(), topicName);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

                // Dismisses the loading dialog before handing the error to ApiObserver's own
                // handling, as the success path also dismisses it first.
                TopicCreatePresenter.this.dismissLoadingDialog();
                super.onError(e);
            }
        });
    }

    @Override
    public void onLoadMore() {

        // No page is loaded here: a TopicSearchActivity host is asked to refresh, and with any
        // other host the call has no effect.
        Activity activity = this.getActivity();
        TopicSearchActivity searchActivity = activity instanceof TopicSearchActivity ? (TopicSearchActivity) activity : null;
        if (searchActivity != null) {
            searchActivity.refresh();
        }
    }
}
