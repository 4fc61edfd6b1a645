/*
 * Presenter for a media page that fetches the first page of a media list for categoryId and turns
 * its categories into pager tabs. Each attach calls loadMedia. Only the first successful response
 * fills categories, sets singleCategory and stores shareInfo. The adapter from createAdapter reads
 * that same categories list for its page count, fragments and titles. The request's Disposable is
 * kept in one field, and both detach and onDestroy dispose it.
 */
package app.comment.media

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import app.api.ApiObserver
import app.api.ContentApi
import d.g.a.i0.f.viewmodel.BasePresenter
import app.media.Disposables
import app.navibar.NavibarListener
import com.teldanex.icy.ui.model.ShareInfo
import com.teldanex.icy.ui.page.comment.media.fragment.MediaListFragment
import com.teldanex.icy.ui.page.comment.model.CategoryItemModel
import com.teldanex.icy.ui.page.comment.model.CommonMediaListModel
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import io.reactivex.disposables.Disposable

/**
 * categoryId defaults to 0L. It is both the category sent with the request and the id matched
 * against each returned category to find the current tab.
 */
class MediaCategoryPresenter(private val categoryId: Long = 0L) : BasePresenter<ShareView>() {
    private var shareInfo: ShareInfo? = null
    private var disposable: Disposable? = null
    /**
     * The list object is never replaced, only filled, so the adapter built by createAdapter sees
     * the same items.
     */
    private var categories: MutableList<CategoryItemModel> = mutableListOf()
    /**
     * Stays false until a response arrives, then becomes true when the response held zero or one
     * category.
     */
    var singleCategory = ObservableField(false)

    override fun onDestroy() {
        super.onDestroy()
        Disposables.disposeQuietly(disposable)
    }

    fun loadMedia() {
        hideLoading()

        // Asks for offset 0 and 20 items. The returned Disposable is stored so detach and
        // onDestroy can cancel the request.
        disposable = ContentApi.getMediaList(categoryId, 0, 20, CommonMediaListModel::class.java)
                .subscribeWith(object : ApiObserver<CommonMediaListModel>() {
                    override fun onNext(result: CommonMediaListModel) {
                        // Later responses, such as the reload on the next attach, leave the stored
                        // tabs unchanged. If 2 categories are stored and a reload returns 3, the
                        // list keeps 2.
                        if (categories.isEmpty()) {
                            categories.addAll(result.categories)

                            singleCategory.set(categories.size <= 1)
                        }
                        if (shareInfo == null) {
                            shareInfo = result.shareInfo
                            view.showShareDialog(shareInfo)
                        }

                        // With stored ids [5, 9, 12] and categoryId 9, this calls updateCounts(1,
                        // 3). With no match there is no call, and with duplicate ids there is one
                        // call per match.
                        categories.forEachIndexed { index, item ->
                            if (item.categoryId == categoryId) {
                                view.updateCounts(index, categories.size)
                            }
                        }
                        view.showProgress()

                        showRequestBadView(false)
                        dismissLoadingDialog()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A failure shows the bad-request view and leaves categories and shareInfo
                        // as they were.
                        showRequestBadView(true)
                        dismissLoadingDialog()
                    }
                })
    }

    fun createNavibarListener(): NavibarListener {
        return object : DefaultNavibarViewListener(activity) {
            override fun onShareClick() {
                view.hideProgress()
            }
        }
    }

    fun createAdapter(): FragmentStatePagerAdapter {
        return object : FragmentStatePagerAdapter((activity as FragmentActivity).supportFragmentManager) {
            /**
             * This is 0 until the first successful response fills categories.
             */
            override fun getCount(): Int {
                return categories.size
            }

            override fun getItem(position: Int): Fragment {
                // Page position is used directly as the index into categories.
                return MediaListFragment.Companion().newInstance(categories[position].categoryId)
            }

            override fun getPageTitle(position: Int): CharSequence {
                return categories[position].name
            }
        }
    }

    /**
     * Every attach starts a new request, and detach passes the stored disposable to
     * Disposables.disposeQuietly.
     */
    override fun attach(shareView: ShareView?, bundle: Bundle?) {
        super.attach(shareView, bundle)
        loadMedia()
    }

    override fun detach() {
        super.detach()
        Disposables.disposeQuietly(disposable)
    }
}
