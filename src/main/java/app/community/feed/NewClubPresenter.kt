/*
 * Loads the article list page by page into a vertical list and fills a second adapter with
 * decorative background blocks. Refresh and load-more both go through loadData, which skips the
 * call while a request is pending, moves the page and fetches 20 articles. On the main thread the
 * builder turns the response into list items. The observer clears the adapter on refresh, appends
 * the items and ends loading. attach fills the background adapter first, then starts the first
 * refresh and calls initList.
 */
package app.community.feed

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiObserver
import app.binding.adapters.autoDetach
import d.g.a.i0.f.viewmodel.BaseListPresenter
import app.community.api.CommunityController
import com.app.core.base.recycler.model.ListItem
import com.teldanex.icy.ui.page.tab.community.adapter.NewClubBgAdapter
import com.teldanex.icy.ui.page.tab.community.model.NewClubBgModel
import com.teldanex.icy.ui.page.tab.community.model.NewClubModel
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.community.discover.model.NewClubListBuilder
import ui.community.discover.view.CommunityView
import app.util.ScreenUtils

class NewClubPresenter : BaseListPresenter<CommunityView>() {
    val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this.getActivity())
    }

    val bgLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this.getActivity())
    }

    val bgAdapter: NewClubBgAdapter by lazy {
        // The !! throws if there is no activity at first access. attach is the first place that
        // reads this adapter.
        NewClubBgAdapter(this.getActivity()!!.baseContext)
    }

    fun loadData(refresh: Boolean) {
        // Stops a refresh and a load-more from both changing the page while one request is still
        // running.
        if (getAdapter().getDataState().hasPendingRequest()) {
            return
        }

        if (refresh) {
            getAdapter().getDataState().currentPage()
        } else {
            getAdapter().getDataState().nextPage()
        }
        // Marked before the request so the pending check sees it until the request finishes.
        getAdapter().getDataState().markLoadStarted(getAdapter().getDataState().page)
        CommunityController.getArticle(getAdapter().getDataState().page, 20, NewClubModel::class.java)
                .observeOn(AndroidSchedulers.mainThread()).map {
                    // This runs on the main thread after observeOn. The activity's base context is
                    // passed on each call, so this throws if there is no activity.
                    NewClubListBuilder.instance.buildNewClubItems(refresh, this.getActivity()!!.baseContext, it)
                }.subscribeWith(object : ApiObserver<List<ListItem>>() {
                    override fun onNext(t: List<ListItem>) {
                        dismissLoadingDialog()
                        if (!isViewDetached() && this@NewClubPresenter.getView() != null) {
                            if (refresh) {
                                // Old items stay on screen until the new first page has arrived.
                                this@NewClubPresenter.getAdapter().clean()
                            }
                            this@NewClubPresenter.getAdapter().addData(t)
                            finishLoading(refresh, t.isEmpty())
                            this@NewClubPresenter.getAdapter()?.notifyDataSetChanged()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissLoadingDialog()
                        if (!isViewDetached() && this@NewClubPresenter.getView() != null) {
                            // On error the empty flag is always false, unlike onNext, which passes
                            // whether the page was empty.
                            finishLoading(refresh, false)
                        }
                    }

                }).autoDetach(this)
    }

    override fun onRefresh() {
        this.loadData(true)
    }

    // Alternating colored background blocks; the first one is shorter
    fun buildBackgroundList(): List<NewClubBgModel> {
        val list = mutableListOf<NewClubBgModel>()
        // Makes 100 blocks. An odd i gets "#3D65D4" and an even i gets "#FFC442", so the first
        // block gets the first color.
        for (i in 1..100) {
            val model = NewClubBgModel()
            if (i % 2 == 0) {
                model.backgroundColor = "#FFC442"
            } else {
                model.backgroundColor = "#3D65D4"
            }
            model.height = ScreenUtils.dpToPx(700f)
            list.add(model)
        }
        // Index 0 is the block for i = 1. The total height is 250 + 99 × 700 = 69550 dp.
        list[0].height = ScreenUtils.dpToPx(250f)
        return list
    }

    override fun onLoadMore() {
        this.loadData(false)
    }


    override fun attach(view: CommunityView?, bundle: Bundle?) {
        super.attach(view, bundle)
        // Backgrounds are added before the first refresh starts.
        this.bgAdapter.addData(this.buildBackgroundList())
        this.onRefresh()
        this.initList()
    }
}
