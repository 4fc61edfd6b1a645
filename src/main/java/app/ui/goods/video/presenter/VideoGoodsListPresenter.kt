/*
 * Loads the sort types for one video-goods category and turns them into tabbed pages. On attach it
 * requests the sort types. When they arrive it builds one tab title and one VideoGoodsFragment per
 * sort type, then passes both to the view. A FragmentStatePagerAdapter, created lazily, serves
 * those pages from the sortNames and fragments fields. Both fields are replaced together, so the
 * page count and the page list keep the same length. detach disposes any request still running.
 */
package app.ui.goods.video.presenter

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import app.api.ApiObserver
import app.goods.request.GoodsApi
import app.media.Analytics
import app.ui.goods.detail.view.SortView
import com.teldanex.icy.ui.page.goods.video.VideoGoodsFragment
import com.teldanex.icy.ui.page.goods.video.model.SortTypeModel
import com.teldanex.icy.ui.page.goods.video.model.VideoGoodsListModel
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import d.g.a.i0.f.viewmodel.BasePresenter
import app.navibar.NavibarListener
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * categoryId may be null by type, but loadSortTypes and its onNext both apply !! to it, so it must
 * be non-null before attach.
 */
class VideoGoodsListPresenter(private var categoryId: Int? = 0) : BasePresenter<SortView>() {

    private val sortTypes = ArrayList<SortTypeModel>()
    /**
     * Created on first request and then reused; it reads sortNames and fragments each time it is
     * asked, so a reload shows up without building a new adapter.
     */
    private var pagerAdapter: FragmentStatePagerAdapter? = null
    /**
     * Replaced as a whole by every sort-type load; instantiateItem casts it to MutableList, which
     * works because onNext builds it with MutableList.
     */
    var fragments: List<VideoGoodsFragment> = ArrayList()
    private var sortNames: Array<String> = arrayOf()
    /**
     * Holds the sort-type request so detach can cancel it.
     */
    var disposable: Disposable? = null

    override fun attach(view: SortView?, bundle: Bundle?) {
        super.attach(view, bundle)
        // Runs after super.attach so getView in onNext can reach the view just attached.
        loadSortTypes()
    }

    override fun detach() {
        disposable?.dispose()
        disposable = null
        super.detach()
    }

    fun createNavibarListener(): NavibarListener {
        return object : DefaultNavibarViewListener(getActivity()) {
            override fun onServiceClick() {
                super.onServiceClick()
                // Adds tracking on top of the default service-click behaviour, which runs first.
                Analytics.INSTANCE.trackServiceClick("视频列表页")
            }
        }
    }

    fun getPagerAdapter(): FragmentStatePagerAdapter {
        if (pagerAdapter == null) {
            // The activity must be a FragmentActivity or this cast throws.
            pagerAdapter = object : FragmentStatePagerAdapter((getActivity() as FragmentActivity).supportFragmentManager) {
                override fun getCount(): Int = sortNames.size
                override fun getItem(position: Int): Fragment = fragments[position]
                override fun getPageTitle(position: Int): CharSequence = sortNames[position]
                // After state restoration the FragmentManager can return a fragment other than the
                // one in the list. Writing it back makes refreshFragment reload the page actually
                // shown. For example, if page 1 is restored, fragments[1] is replaced by the
                // restored instance.
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val fragment = super.instantiateItem(container, position)
                    // The size check keeps the write inside the list when it is shorter than the
                    // page the pager asks for.
                    if (fragments.size > position && fragment != fragments[position] && fragment is VideoGoodsFragment) {
                        (fragments as MutableList<VideoGoodsFragment>)[position] = fragment
                    }
                    return fragment
                }
            }
        }
        return pagerAdapter as FragmentStatePagerAdapter
    }

    fun getCategoryId(): Int? = categoryId

    //-----------------------------load types----------------------------------------
    //加载 类型排序
    fun loadSortTypes() {
        val observer = object : ApiObserver<VideoGoodsListModel>() {
            override fun onNext(model: VideoGoodsListModel) {
                sortTypes.clear()
                sortTypes.addAll(model.getSortTypes())
                // Sort type i becomes page i. For example, 3 sort types give 3 titles and
                // fragments created with indices 0, 1 and 2 for the same category.
                sortNames = Array(sortTypes.size) { i -> sortTypes[i].name }
                fragments = MutableList(sortTypes.size) { i -> VideoGoodsFragment.newInstance(i, getCategoryId()!!) }
                val goodsDetailView = getView()
                goodsDetailView?.showSortOptions(sortTypes, sortNames)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // On failure only the loading dialog is closed; the earlier titles and fragments
                // stay as they were.
                dismissLoadingDialog()
            }
        }
        // Only the sort types in the response are used here.
        GoodsApi.getVideoList(1, 1, VideoGoodsListModel::class.java, 0, categoryId!!)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        // The observer is stored as the Disposable so detach can cancel the request.
        disposable = observer as Disposable
    }

    /**
     * selectedIndex must be a valid index into fragments, which holds one entry per sort type.
     */
    fun refreshFragment(selectedIndex: Int) {
        fragments[selectedIndex].reloadData()
    }
}
