/*
 * Drives the buy, add-to-cart and collect actions of a goods detail page for the attached
 * GoodsDetailView. onActionClick and onBuyClick pick an action code, requestAction maps the code
 * to a network Observable, subscribe tracks the observer, and dispatchResult applies the response
 * to the cart count, the collect state and posted events. clickType and mGoodsList carry the
 * user's choice from the click into the SKU-confirm callback, so they must be set before the
 * dialog confirms. collectState and goodsInfoModel.isCollected are updated together after each
 * collect response.
 */
package app.goods.detail.action

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableField
import app.core.base.model.BaseModel
import app.cart.api.CartController
import app.shop.core.domain.controller.DefaultDisposableObserver
import app.api.CollectApi
import app.event.ShareBundleEvent
import app.event.TitledTextEvent
import d.g.a.i0.f.viewmodel.BasePresenter
import app.goods.detail.view.GoodsDetailView
import app.media.Disposables
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.model.CartCount
import com.teldanex.icy.ui.page.dialog.GoodsDetailDialog
import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.ui.page.order.confirm.ConfirmOrderActivity
import com.teldanex.icy.util.UIUtils
import com.yourdream.common.utils.StringUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class GoodsActionPresenter(val goodsInfoModel: GoodsInfoModel, private val traceId: String?): BasePresenter<GoodsDetailView>() {

	/**
	 * Starts from goodsInfoModel.isCollected and is written back to it after each collect or
	 * uncollect response.
	 */
	var collectState = ObservableField<Int>(goodsInfoModel.isCollected)
	private val mGoodsList by lazy {
		ArrayList<GoodsSKUModel>()
	}

	private var disposable: Disposable? = null
	private val disposables = CompositeDisposable()
	// 1 加入购物车，2 立即购买
	private var clickType = 0

	fun onBuyClick() {
		// Anonymous users are sent to login, and no request is made.
		if (ICYApplication.getUser().isAnonymousUser == 1) {
			LoginActivity.start(activity, true, false)
			return
		}
		// Null or any value other than 1 counts as not collected, so code 5 (collect) is sent;
		// only 1 sends code 6 (cancel).
		var isCollected = collectState.get()
		if (isCollected == null || isCollected != 1) {
			requestAction(5)
		} else {
			requestAction(6)
		}
	}

	fun onActionClick(content: String) {
		// Defaults to add-to-cart; only a label equal to the buy string switches to 2, and only
		// that path requires a logged-in user.
		clickType = 1
		if (content == activity?.getString(R.string.string_buy)) {
			clickType = 2
			if (ICYApplication.getUser().isAnonymousUser == 1) {
				LoginActivity.start(activity, true, false)
				return
			}
		}
		// The listener is registered only when SKUs exist, and the dialog's confirm later reads
		// clickType as it is at that moment.
		if ((goodsInfoModel.sku?.size ?: 0) > 0) {
			view.setListener(object :
					GoodsDetailDialog.OnSkuConfirmListener {
				override fun onConfirm(sku: GoodsSKUModel, count: Int) {
					sku.apply {
						this.count = count
						goodsId = goodsInfoModel.goodsId
						traceId = this@GoodsActionPresenter.traceId
					}
					// The list is replaced, not appended to, so the cart request sends just the
					// confirmed SKU.
					mGoodsList.clear()
					mGoodsList.add(sku)
					// With clickType 2 and an empty shoppingLink, confirming only updates the SKU
					// and the list.
					if (clickType == 1) {
						// 只加入购物车
						requestAction(3)
					} else if (!TextUtils.isEmpty(goodsInfoModel.shoppingLink)) {
						// 跳转下单页
						ConfirmOrderActivity.startConfirmOrderForSku(activity, sku, 1)
						view.refresh()
					}
				}
			})
		} else {
			UIUtils.showToast(activity?.getString(R.string.string_dress))
		}
	}

	override fun detach() {
		// Disposing both the latest observer and the composite stops pending responses from
		// reaching a detached view.
		Disposables.disposeQuietly(disposable)
		disposables.clear()
		super.detach()
	}

	override fun attach(view: GoodsDetailView?, savedState: Bundle?) {
		super.attach(view, savedState)
		notifyChange()
	}

	// 3 加入购物车，5 收藏，6 取消收藏
	fun requestAction(action: Int) {
		// Codes other than 3, 5 and 6 fall through with no request.
		when(action) {
			3 -> {
				val observable = CartController.cartAdd(mGoodsList, CartCount::class.java)
				subscribe(observable, action)
			}
			5 -> {
				val observable = CollectApi.collectGoods(goodsInfoModel.goodsId, traceId, SuccessModel::class.java)
				subscribe(observable, action)
			}
			6 -> {
				val observable = CollectApi.cancelCollectGoods(goodsInfoModel.goodsId, traceId, SuccessModel::class.java)
				subscribe(observable, action)
			}
		}
	}

	fun <T : BaseModel> subscribe(observable: Observable<T>, action: Int): Disposable {
		val observer = object : DefaultDisposableObserver<T>() {
			override fun onNext(t: T) {
				super.onNext(t)
				dispatchResult(t, action)
			}
		}
		observable.subscribeWith(observer)
		// Every observer is tracked, and detach disposes all of them.
		disposables.add(observer)
		// Only the latest observer is kept here; earlier ones stay reachable through disposables.
		disposable = observer
		return observer
	}

	fun dispatchResult(result: BaseModel?, action: Int) {
		when(action) {
			3 -> {
				// The cast relies on requestAction pairing code 3 with CartCount; codes 5 and 6
				// deliver SuccessModel.
				val cartCount = result as CartCount
				if (cartCount.success == 1) {
					ICYApplication.getCartCount().apply {
						count = cartCount.count
					}
					EventBus.getDefault().post(ShareBundleEvent(EventID.CART_REFRESH, null))
					UIUtils.showToast("加车成功~")
				}
				// Refresh runs whatever the success value is, while the count update, cart event
				// and toast need success 1.
				view.refresh()
			}
			5, 6 -> {
				val collectResult = result as SuccessModel
				// On success the state toggles, e.g. 1 xor 1 = 0 after uncollect and 0 xor 1 = 1
				// after collect; on failure it is kept, and the event is still posted with the
				// unchanged value.
				collectState.set(if (collectResult.success == 1)
									 collectState.get()!! xor 1
								 else
									 collectState.get())
				EventBus.getDefault().post(TitledTextEvent(EventID.GOODS_COLLECT, goodsInfoModel.goodsId, collectState.get().toString()))
				goodsInfoModel.isCollected = collectState.get()!!
			}
		}
	}

	fun getDisplayPrice(): String? {
		val timeLimitDiscount = goodsInfoModel.timeLimitDiscount
		if (timeLimitDiscount != null) {
			// The discount price applies only while the window is open: startTimeLeft 0 with
			// endTimeLeft 3600 gives the prefixed discount price, while endTimeLeft 0 falls back
			// to showPrice.
			if (timeLimitDiscount.startTimeLeft <= 0 && timeLimitDiscount.endTimeLeft > 0) {
				return "\u00A5" + StringUtils.formatDecimal(timeLimitDiscount.price, 2)
			}
		}
		return goodsInfoModel.showPrice
	}
}
