/*
 * Drives a paged list of suit items for one goods item and the share flow of its navigation bar.
 * attach reads the goods id from the launching intent and starts a refresh. onRefresh and
 * onLoadMore both go through loadData, which fetches pages of 20, maps each response through
 * ItemMapper and fills the adapter. The share button opens a dialog with this presenter as its
 * listener, and didClickSharePlatform builds the shared content from that dialog's data. detach
 * disposes any running request.
 */
package d.g.a.i0.i.s.f.delegate

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.base.recycler.model.ListItem
import app.api.ApiObserver
import d.g.a.i0.f.view.LoadMoreView
import d.g.a.i0.f.viewmodel.BaseListPresenter
import app.goods.request.GoodsApi
import d.g.a.i0.i.s.f.model.IconSuitItemsBuilder
import app.navibar.NavibarListener
import app.share.ShareHelper
import app.media.Analytics
import com.teldanex.icy.ui.model.ShareObject
import com.teldanex.icy.ui.page.icon.suit.model.IconSuitModel
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.share.ShareDialogFragment
import com.teldanex.icy.ui.page.share.ShareDialogGoodsFragment
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.lang.ref.WeakReference

class ShareListPresenter : BaseListPresenter<LoadMoreView>(), ShareDialogFragment.ShareDialogListener {

    private var loadDisposable: Disposable? = null
    private var shareFragment: ShareDialogGoodsFragment? = null

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    var goodsId: String = ""
        private set

    fun createNavibarListener(): NavibarListener {
        return object : DefaultNavibarViewListener(activity) {
            override fun onShareClick() {
                shareFragment = ShareDialogGoodsFragment.Companion().newInstance(goodsId)
                shareFragment?.updateVisibility(arrayOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE))
                // The dialog gets only a weak reference to this presenter, so it does not keep the
                // presenter alive. The activity must be a FragmentActivity for show to work.
                shareFragment?.setListener(WeakReference<ShareDialogFragment.ShareDialogListener>(this@ShareListPresenter as ShareDialogFragment.ShareDialogListener))
                shareFragment?.show((this@ShareListPresenter.activity as FragmentActivity).supportFragmentManager, "share")
                Analytics.INSTANCE.trackMoreIconClick("分享")
            }

            override fun onCartClick() {
                super.onCartClick()
                Analytics.INSTANCE.trackMoreIconClick("购物车")
            }
        }
    }

    override fun attach(view: LoadMoreView?, savedState: Bundle?) {
        super.attach(view, savedState)
        // A missing extra leaves goodsId empty, and requests are still sent with it.
        goodsId = activity?.intent?.extras?.getString("extra_goods_id") ?: ""
        hideLoading()
        onRefresh()
    }

    fun loadData(refresh: Boolean) {
        // Only one request runs at a time: a call made while one is pending is dropped, whether it
        // is a refresh or a load more.
        if (adapter.dataState.hasPendingRequest()) {
            return
        }

        if (refresh) {
            adapter.dataState.currentPage()
        } else {
            adapter.dataState.nextPage()
        }

        // The page is marked as loading before the request is built, so a second call made before
        // the response arrives hits the guard above.
        adapter.dataState.markLoadStarted(adapter.dataState.page)

        val apiObserver = object : ApiObserver<List<ListItem>>() {
            override fun onNext(t: List<ListItem>) {
                if (isViewDetached()) {
                    return
                }

                dismissLoadingDialog()

                // A refresh clears the old items before adding the new page; load more appends.
                if (refresh) {
                    adapter.clean()
                }

                adapter?.addData(t)
                adapter?.notifyDataSetChanged()

                finishLoading(refresh, true)
            }

            // Errors end the loading state the same way as success, before the base error handling
            // runs.
            override fun onError(e: Throwable) {
                if (isViewDetached()) {
                    return
                }

                dismissLoadingDialog()

                finishLoading(refresh, true)

                super.onError(e)
            }
        }

        GoodsApi.getCollocation(adapter.dataState.page, 20, goodsId, IconSuitModel::class.java).map(ShareListPresenter.ItemMapper).subscribe(apiObserver)
        // The observer is kept as the disposable so detach can cancel a response that is still in
        // flight.
        loadDisposable = apiObserver
    }

    override fun didClickSharePlatform(platform: Int, extInfo: Any?) {
        // Nothing is shared while no dialog is open or its share info is absent. Otherwise the
        // fields are copied from that info, and a Bitmap passed as extInfo becomes the card image.
        if (shareFragment?.shareInfo == null) {
            return
        }

        var shareObject = ShareObject()
        shareObject.title = shareFragment!!.shareInfo?.name
        shareObject.content = shareFragment!!.shareInfo?.subName
        shareObject.imageUrl = shareFragment!!.shareInfo?.image?.image
        shareObject.qrCodeSwitch = shareFragment!!.shareInfo!!.qrCodeSwitch
        shareObject.shareLink = shareFragment!!.shareInfo?.shareLink
        shareObject.path = shareFragment!!.shareInfo?.path
        shareObject.platform = platform
        if (extInfo is Bitmap) {
            shareObject.cardBitmap = extInfo
        }
        ShareHelper.share(activity, shareObject)
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {}

    override fun willDismiss(dialog: DialogFragment?) {
        // Clearing the reference makes later platform clicks return early until a new dialog is
        // opened.
        shareFragment = null
    }

    override fun onRefresh() {
        loadData(true)
    }

    override fun onLoadMore() {
        loadData(false)
    }

    override fun detach() {
        loadDisposable?.dispose()
        loadDisposable = null
        super.detach()
    }

    private object ItemMapper : Function<IconSuitModel, List<ListItem>> {

        override fun apply(model: IconSuitModel): List<ListItem> {
            return IconSuitItemsBuilder.INSTANCE.build(model)
        }
    }
}
