/*
 * Drives a two-column product grid. attach reads the screen type and forecast flag from the
 * launching intent, picks a title and starts the first load. Each load requests a page of 20
 * products, which ProductListBuilder turns into list items on the io thread; on the main thread a
 * refresh clears the adapter and the items are appended. The type also chooses the decoration and
 * whether a group's last product spans both columns, so decoration and manager must first be read
 * after attach.
 */
package app.products.banner

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.ui.model.ShareInfo
import com.teldanex.icy.ui.model.ShareObject
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.products.model.ProductModel
import com.teldanex.icy.ui.page.products.model.ProductsModel
import app.api.ApiObserver
import app.api.GoodsApi2
import d.g.a.i0.f.viewmodel.BaseListPresenter
import app.goods.filter.viewholder.GridSpacingDecoration
import app.binding.adapters.autoDetach
import app.media.Analytics
import app.navibar.NavibarViewListener
import app.products.grouping.ProductListBuilder
import app.products.overlap.callback.OverLapStateCallback
import app.share.ShareHelper
import app.products.decoration.GridGroupDecoration
import app.common.ui.recycler.helper.SectionHeaderDecoration
import com.app.core.base.recycler.model.ListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import kotlin.lazy

class ProductsPresenter : BaseListPresenter<OverLapStateCallback>() {
    companion object {
        /**
         * Read when the class is first used, so ICYApplication.baseContext must already be set; it
         * is passed as the header height of GridGroupDecoration.
         */
        private val defaultSpacing = ICYApplication.baseContext!!.resources.getDimension(R.dimen.dimen_16)
    }

    private var type = 0
    private var forecast = false
    /**
     * goodsIds seen since the last refresh; ProductListBuilder skips products already in it, so
     * repeats across pages are dropped.
     */
    private var duplicateTable = HashSet<String>(16)
    private var title = ""
    private var shareInfo: ShareInfo? = null
    private val listBuilder = ProductListBuilder()

    private val decoration: RecyclerView.ItemDecoration by lazy {
        // Lazy, so type is read on first access; before attach sets it, type is 0 and the plain
        // spacing is chosen. Type 9 needs the adapter to implement HeaderCallback and
        // GroupPositionChecker; the ints map to header height, spacing and item offset.
        if (type == 9) GridGroupDecoration(
            (adapter as SectionHeaderDecoration.HeaderCallback),
            defaultSpacing.toInt(),
            activity!!.resources.getDimension(R.dimen.dimen_14).toInt(),
            activity!!.resources.getDimension(R.dimen.dimen_50).toInt()
        )
        else GridSpacingDecoration(
            Objects.requireNonNull<Activity>(activity),
            ObservableInt(0),
            activity!!.resources.getDimension(R.dimen.dimen_14).toInt()
        )
    }

    private val manager: GridLayoutManager by lazy {
        GridLayoutManager(activity, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions past the loaded data and non-product items such as the banner take
                    // both spans.
                    if (position >= adapter.dataList.size) return 2
                    val item = adapter.dataList[position]
                    if (item !is ProductModel) return 2
                    // With groupLength 3, the item at position 2 is last; the shared length grows
                    // when later pages add same-day items, so an earlier last item stops being
                    // last.
                    val isLastItemInGroup =
                        ((item as ProductModel).position == (item as ProductModel).groupLength.get() - 1)
                                && (item as ProductModel).position >= 0

                    // Only type 9 lets a group's last item fill both columns, and only when
                    // getPosition(position) is even; other products take one column.
                    return if (type == 9 && isLastItemInGroup && ((item as ProductModel).getPosition(
                            position
                        ) % 2 == 0)
                    ) {
                        2
                    } else {
                        1
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        loadData(true)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager = manager

    override fun onLoadMore() {
        loadData(false)
    }

    fun getItemDecoration(): RecyclerView.ItemDecoration {
        return decoration
    }

    fun createNavibarListener(): NavibarViewListener {
        return object : DefaultNavibarViewListener(activity) {
            /**
             * Logs the click before shareActivity, which does nothing until a refresh has supplied
             * share info.
             */
            override fun onShareClick() {
                val event = Analytics.newEvent()
                event.setEventId("click_new")
                event.putParam("module", "分享")
                event.send()
                shareActivity(activity)
            }
        }
    }

    fun getTitle() = title


    /**
     * Without share info neither the share nor the click_share event happens; the page name is the
     * title plus a suffix.
     */
    fun shareActivity(activity: Activity?) {
        if (shareInfo != null) {
            shareInfo?.let { ShareHelper.share(activity, ShareObject(it)) }
            val event = Analytics.newEvent()
            event.setEventId("click_share")
            event.putParam("page", "${title}页")
            event.send()
        }
    }

    private fun loadData(isRefresh: Boolean) {
        // Overlapping refresh or load-more triggers are ignored while a request is pending.
        if (adapter.dataState.hasPendingRequest()) {
            return
        }

        // The page chosen here is marked as started, which the pending check above relies on, and
        // sent with the request.
        if (isRefresh) {
            adapter.dataState.currentPage()
        } else {
            adapter.dataState.nextPage()
        }
        adapter.dataState.markLoadStarted(adapter.dataState.page)

        GoodsApi2.getHomeGoods(
            adapter.dataState.page,
            20,
            forecast,
            ProductsModel::class.java,
            type
        ).subscribeOn(Schedulers.io())
            .map { productsModel ->

                if (isRefresh) {
                    // Runs on the io thread. A response without share info keeps the old one; the
                    // duplicate set is replaced so a new first page is not filtered against old
                    // pages.
                    productsModel.shareInfo?.let { setShareInfo(it) }
                    duplicateTable.clear()
                    duplicateTable = HashSet(productsModel.list.size)
                }

                // ProductListBuilder also resets its own grouping state when isRefresh is true.
                listBuilder.buildList(isRefresh, productsModel, type, duplicateTable)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiObserver<List<ListItem>>() {
                override fun onNext(models: List<ListItem>) {
                    if (isRefresh) {
                        // The old list stays until new data arrives, and is kept if the request
                        // fails.
                        adapter.clean()
                    }
                    adapter.addData(models)
                    // The second argument is whether this page produced no items; after an error
                    // it is false.
                    finishLoading(isRefresh, models.isEmpty())
                    adapter?.notifyDataSetChanged()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    finishLoading(isRefresh, false)
                }
            }).autoDetach(this)
    }

    fun setShareInfo(shareInfo: ShareInfo) {
        this.shareInfo = shareInfo
    }

    override fun attach(mvvmView: OverLapStateCallback, savedInstanceState: Bundle?) {
        super.attach(mvvmView, savedInstanceState)
        // Missing extras give type 10 and no forecast; type 10 wins when choosing the title, even
        // if isForecastGoods is true.
        type = activity!!.intent.getIntExtra("type", 10)
        forecast = activity!!.intent.getBooleanExtra("isForecastGoods", false)
        title = if (type == 10) activity!!.getString(R.string.products_hot_title)
        else if (forecast) activity!!.getString(R.string.products_forecast_goods_title)
        else activity!!.getString(R.string.products_new_title)

        // The first page is requested as soon as the view attaches.
        onRefresh()
        hideLoading()
    }

    fun onBackTopClick(v: View) {
        val view = view
        view?.onActionTriggered()
        // Jumps to the first item without animation, then hides the tapped button.
        manager.scrollToPositionWithOffset(0, 0)
        v.visibility = View.INVISIBLE
    }

    /**
     * Like shareActivity but sets the target platform and logs no event.
     */
    fun shareToPlatform(platform: Int) {
        if (shareInfo != null) {
            shareInfo?.let {
                val shareObject = ShareObject(it)
                shareObject.platform = platform
                ShareHelper.share(activity, shareObject)
            }
        }
    }

}
