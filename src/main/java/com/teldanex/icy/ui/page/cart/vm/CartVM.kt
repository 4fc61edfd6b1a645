/*
 * Runs a shopping-cart list screen: it loads the cart, fills the RecyclerView adapter with a
 * banner, promotion headers, goods rows and dividers, and then pages recommended goods in below
 * them. Two selection lists hold checked goods, one for buying mode and one for edit mode. Each
 * change to the buying selection adjusts local totals, regroups the selected goods by userId or
 * promotionId and asks the server to compute a price, which then fills the observable bindings.
 * Buying passes through a check-compute request and maybe a confirm dialog before login or SKU
 * display, while deleting passes through a confirm dialog, a delete request and a full reload.
 * loadCart always starts loadGuessList itself once the cart rows are in place.
 */
package com.teldanex.icy.ui.page.cart.vm

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldanex.icy.BaseActivity
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.base.recyclerview.divider.DividerInfo
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter
import com.teldanex.icy.ui.page.cart.dialog.CartCheckComputeDialog
import com.teldanex.icy.ui.page.cart.dialog.CartDeleteDialog
import com.teldanex.icy.ui.page.cart.model.CartCheckCompute
import com.teldanex.icy.ui.page.cart.model.CartComputePrice
import com.teldanex.icy.ui.page.cart.model.CartGoodsList
import com.teldanex.icy.ui.page.cart.model.CartGroups
import com.teldanex.icy.ui.page.cart.model.CartModel
import com.teldanex.icy.ui.page.cart.model.CartResult
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.tab.designer.model.DesignerRecommendGoodsModel
import com.teldanex.icy.util.UIUtils
import com.yourdream.common.utils.StringUtils
import app.api.ApiObserver
import app.binding.adapters.autoDetach
import d.g.a.i0.f.viewmodel.BaseListPresenter
import app.cart.contract.CartOperationContract
import app.cart.contract.CartReloadable
import app.cart.api.CartController
import app.goods.sku.view.GoodsSkuView
import app.navibar.NavibarListener
import app.media.Analytics
import app.common.ui.recycler.DebouncedClickListener
import app.core.base.model.BaseModel
import com.app.core.base.recycler.model.ListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * context must be a BaseActivity whenever a dialog is shown, because the click handlers cast it.
 * The optional RecyclerView becomes mRecyclerView, which gates every adapter notification.
 */
class CartVM(val context: Context?, view: RecyclerView? = null) :
    BaseListPresenter<GoodsSkuView>(), CartOperationContract {

    companion object

    /**
     * Goods checked in buying mode. After each reload only buyable rows stay in it, and it is the
     * only list that feeds regroupGoods, totals and the SKU list.
     */
    private val mNormalSelectedGoodsList: MutableList<CartGoodsList> by lazy { ArrayList<CartGoodsList>() }
    /**
     * Goods checked in edit mode. Any row may be kept, and this is the list that btn_delete sends
     * for deletion.
     */
    private val mEditedSelectedGoodsList: MutableList<CartGoodsList> by lazy { ArrayList<CartGoodsList>() }
    /**
     * Rebuilt on each cart load from goods that are sold out and whose foreshow is not 1.
     */
    private val mIsSoldOutGoodsList: MutableList<CartGoodsList> by lazy { ArrayList<CartGoodsList>() }
    /**
     * Groups built from the buying selection by regroupGoods and sent to computePrice and
     * checkCompute.
     */
    private val mSelectedGroups: MutableList<CartGroups> by lazy { ArrayList<CartGroups>() }
    /**
     * Every group from the last load, promotions first and then ordinary groups; computePrice
     * writes its promotion text into these groups.
     */
    private val mGroups: MutableList<CartGroups> by lazy { ArrayList<CartGroups>() }
    /**
     * Registered by setReloadable without duplicates, and each one is reloaded once when the
     * presenter detaches.
     */
    private val mObserverList: MutableList<CartReloadable> by lazy { ArrayList<CartReloadable>() }
    /**
     * Two-column grid with predictive animations off. Any exception thrown while laying out
     * children is caught and printed, so that layout pass is dropped instead of ending the app.
     */
    val layoutManager by lazy {
        object : GridLayoutManager(context, 2) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }

            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * Starts at Int.MAX_VALUE and is set to 0 when the first guess page is mapped.
     */
    val guessPosition: ObservableInt = ObservableInt(Int.MAX_VALUE)
    var mRecyclerView: RecyclerView? = view
    val allSelected: ObservableField<Boolean> = ObservableField(false)
    val editMode: ObservableField<Boolean> = ObservableField(false)
    val totalText: ObservableField<CharSequence> = ObservableField("")// 合计
    val titleText: ObservableField<String> = ObservableField<String>("")
    val showPrice: ObservableField<Boolean?> = ObservableField<Boolean?>(true)
    val buttonText: ObservableField<String> = ObservableField("结算")
    val hasSoldOut: ObservableField<Boolean> = ObservableField(false)
    val showGuessList: ObservableField<Boolean> = ObservableField(false)
    /**
     * Handed to convert with every guess page and cleared only when page 1 is mapped, so it builds
     * up over the pages of one refresh.
     */
    private val guessIds = HashSet<Long>(48)
    val hasReserve = ObservableBoolean(false)
    val isAnonymous = ObservableBoolean(false)// 是否为准用户
    val cutDownText = ObservableField("")// 优惠金额
    val buttonTextColor = ObservableInt(Color.WHITE)// 按钮字体颜色
    private var priceInfo: CartComputePrice? = null
    /**
     * Cached result of shouldShowGuess, recomputed only while the data state is on page 1.
     */
    private var guessShown = false
    /**
     * Running sum of price * count over the buying selection, kept by adjustTotal. It is also
     * passed as the cut-down figure to the check-compute dialog.
     */
    private var totalPrice = 0.0
    private var priceDescription: String? = null
    private var selectedCount: Int = 0
    /**
     * Buyable goods in the last load; allSelected compares the buying selection size against it.
     */
    private var goodsCount: Int = 0
    /**
     * All goods in the last load, the edit-mode counterpart of goodsCount.
     */
    private var totalCount: Int = 0
    private var checkComputeDialog: CartCheckComputeDialog? = null
    private var deleteDialog: CartDeleteDialog? = null
    /**
     * Adapter size plus the view's selected index, computed in updateSummary and used as the range
     * for notifyItemRangeChanged.
     */
    private var itemOffset: Int = 0
    var isRefreshing: Boolean = false
    /**
     * Becomes true only when a non-empty first guess page arrives, and onRefresh resets it.
     */
    var hasData: Boolean = false
        private set

    /**
     * Does nothing while a request is pending, so repeated load-more calls can't overlap. It
     * inserts the header when needed, marks the page as started and fetches 20 goods. The mapping
     * runs on the io scheduler, and delivery runs on the main thread.
     */
    private fun loadGuessList() {
        if (adapter.dataState.hasPendingRequest()) {
            return
        }
        insertHeader()
        adapter.dataState.markLoadStarted(adapter.dataState.page)
        CartController.getGuessGoodsList(adapter.dataState.page, 20, DesignerRecommendGoodsModel::class.java)
            .observeOn(Schedulers.io())
            .map { designerRecommendGoodsModel ->
                if (adapter.dataState.page == 1) {
                    // On the first page the position and the id set are reset before convert runs,
                    // so a refresh does not carry ids over from the previous list.
                    guessPosition.set(0)
                    guessIds.clear()
                }
                designerRecommendGoodsModel.convert(adapter.dataState.page, guessIds)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiObserver<List<ListItem>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    isRefreshing = false
                    // The second argument is false, so loading ends without marking the list as
                    // exhausted.
                    finishLoading(adapter.dataState.page == 1, false)
                }

                override fun onNext(t: List<ListItem>) {
                    // The insertion is queued on the RecyclerView. When mRecyclerView is null the
                    // items are never added.
                    mRecyclerView?.post {
                        addGuessGoods(t)
                    }
                }
            }).autoDetach(this)
    }

    /**
     * Without a view the answer is false. On page 1 it is true when the adapter holds more than
     * one row, or exactly one row of itemType 1. For example, a list holding only a banner (type
     * 4) gives false. Later pages reuse the cached value.
     */
    private fun shouldShowGuess(): Boolean {
        if (view == null) return false
        if (adapter.dataState.page == 1) {
            guessShown = view.adapter.getDataList().size > 1 ||
                    (view.adapter.getDataList().size == 1 && view.adapter.getDataList()[0].itemType == 1)
        }
        return guessShown
    }

    private fun currentGoods(): MutableList<CartGoodsList> {
        return if (isEditing()) mEditedSelectedGoodsList else mNormalSelectedGoodsList
    }

    /**
     * A full rebind happens only when the list is idle and not in layout; otherwise the call is
     * dropped and not retried. A null mRecyclerView also skips it, since its scrollState is then
     * null.
     */
    private fun refreshRecycler() {
        if (mRecyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE && (!mRecyclerView!!.isComputingLayout)) {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Opens LoginActivity unconditionally with the flags true and false.
     */
    fun loginIfNeeded() {
        LoginActivity.start(this.context, true, false)
    }

    /**
     * Runs after a reload has rebuilt the adapter. Both selections are first matched to the fresh
     * rows, and regroupGoods must come after that because it reads the synced buying list. It then
     * recomputes the price, or resets it when nothing is selected.
     */
    private fun updateSummary() {
        syncSelection(mNormalSelectedGoodsList, false)
        syncSelection(mEditedSelectedGoodsList, true)

        hasSoldOut.set(mIsSoldOutGoodsList.size > 0)
        showGuessList.set(shouldShowGuess())
        itemOffset = adapter.getDataList().size + (view?.getSelectedIndex() ?: 0)
        refreshRecycler()
        regroupGoods()
        // True only for a non-empty selection equal in size to the mode's count. For example, with
        // 3 buyable goods of 5, selecting all 3 in buying mode gives true, but editing needs all
        // 5.
        allSelected.set((currentGoods().size > 0) && (currentGoods().size == if (!isEditing()) goodsCount else totalCount))
    }

    /**
     * If the server asks for confirmation and lists promotions, the dialog shows its total beside
     * the local totalPrice. Otherwise an anonymous user (flag 1) is sent to login, and anyone else
     * gets the SKUs of the buying selection.
     */
    private fun checkCompute() {
        CartController.checkCompute(mSelectedGroups, CartCheckCompute::class.java)
            .subscribeWith(object : ApiObserver<CartCheckCompute>() {
                override fun onNext(t: CartCheckCompute) {
                    if (t.isConfirm && !t.promotionList.isEmpty()) {
                        showCheckComputeDialog(t.totalPrice, totalPrice, t.promotionList)
                    } else if (ICYApplication.getUser().isAnonymousUser == 1) {
                        view?.showLogin()
                    } else {
                        view?.showSkus(ArrayList(mNormalSelectedGoodsList.map { it.convertGoodsSkuModel() }))
                    }
                }
            }).autoDetach(this)
    }

    /**
     * For each promotion of type 1 in the response, every group with the same promotionId takes
     * the non-null link and text fields; null fields keep the group's current values. regroupGoods
     * restores the saved originals before each request, so overrides from an older response do not
     * linger.
     */
    private fun computePrice() {
        CartController.computePrice(mSelectedGroups, CartComputePrice::class.java)
            .subscribeWith(object : ApiObserver<CartComputePrice>() {
                override fun onNext(t: CartComputePrice) {
                    priceInfo = t
                    updatePriceInfo(t)
                    for (promo in t.list) {
                        if (promo.type == 1) {
                            for (cart in mGroups) {
                                if (cart.promotionId == promo.id) {
                                    cart.link = promo.link ?: cart.link
                                    cart.typeName = promo.typeName ?: cart.typeName
                                    cart.message = promo.message ?: cart.message
                                    cart.linkName = promo.linkName ?: cart.linkName
                                    cart.linkType = promo.linkType ?: cart.linkType
                                }
                            }
                        }
                    }
                }
            }).autoDetach(this)
    }

    /**
     * Handles the cart's buttons by view id; DebouncedClickListener routes clicks to
     * onSingleClick.
     */
    fun createClickListener(): View.OnClickListener {
        return object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                when (v?.id) {
                    // Acts only when sold-out goods exist. The shared delete dialog gets a message
                    // with their count and a confirm action that deletes exactly that list.
                    R.id.btn_clear -> {
                        if (mIsSoldOutGoodsList.size > 0) {
                            deleteDialog = ensureDeleteDialog()
                            deleteDialog!!.setMessage(context?.getString(R.string.cart_delete_hint2, mIsSoldOutGoodsList.size))
                            deleteDialog?.setListener(object : CartDeleteDialog.ConfirmListener {
                                override fun onConfirm() {
                                    updateGoodsList(mIsSoldOutGoodsList)
                                    deleteDialog?.startAnimOut()
                                }
                            })
                            // Showing is skipped while the fragment is already added, visible or
                            // being removed, so a second tap cannot add it twice.
                            if (!deleteDialog!!.isAdded() && !deleteDialog!!.isVisible()
                                && !deleteDialog!!.isRemoving()
                            ) {
                                val transaction =
                                    (context as BaseActivity).supportFragmentManager.beginTransaction()
                                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                deleteDialog?.show(transaction, "CartDeleteDialog")
                            }
                        }
                    }
                    // Works on the edit selection; an empty selection only shows a toast.
                    R.id.btn_delete -> {
                        if (mEditedSelectedGoodsList.isEmpty()) {
                            UIUtils.showToast(context?.getString(R.string.cart_select_goods))
                        } else {
                            deleteDialog = ensureDeleteDialog()
                            deleteDialog!!.setMessage(context?.getString(R.string.cart_delete_hint1, mEditedSelectedGoodsList.size))
                            deleteDialog?.setListener(object :
                                CartDeleteDialog.ConfirmListener {
                                override fun onConfirm() {
                                    updateGoodsList(mEditedSelectedGoodsList)
                                    deleteDialog?.startAnimOut()
                                }
                            })
                            if (!deleteDialog!!.isAdded() && !deleteDialog!!.isVisible()
                                && !deleteDialog!!.isRemoving()
                            ) {
                                val transaction =
                                    (context as BaseActivity).supportFragmentManager.beginTransaction()
                                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                deleteDialog?.show(transaction, "CartDeleteDialog")
                            }
                        }
                    }
                    // Selecting all adds each group's goods that are not already present: any
                    // goods in edit mode, only buyable ones in buying mode. Each added goods is
                    // counted into the totals. Deselecting subtracts every current goods and then
                    // empties the list.
                    R.id.btn_one_key_select -> {
                        allSelected.set(!(allSelected.get())!!)
                        if (allSelected.get() == true) {
                            for (group in mGroups) {
                                for (shop in group.goodsList) {
                                    if (!currentGoods().contains(shop) && (isEditing() || shop.goodsCanBuy)) {
                                        shop.setSelected(isEditing(), true)
                                        adjustTotal(true, shop)
                                        currentGoods().add(shop)
                                    }
                                }
                            }
                        } else {
                            for (shop in currentGoods()) {
                                adjustTotal(false, shop); shop.setSelected(isEditing(), false)
                            }
                            currentGoods().clear()
                        }
                        // Only the buying selection affects grouping and price, so edit mode skips
                        // the regroup.
                        if (!isEditing()) {
                            regroupGoods()
                        }
                        // The top range is redrawn only when the item count is below itemOffset +
                        // 2. For example, with itemOffset 10, a count of 11 notifies rows 0 to 9,
                        // while a count of 12 skips it.
                        if ((view?.getItemCount() ?: 0) < itemOffset + 2) {
                            adapter.notifyItemRangeChanged(0, itemOffset)
                        }
                    }
                    // mNavibarListener is set in attach; a click before attach throws, because it
                    // is lateinit.
                    R.id.navi_title_text_right_1 -> mNavibarListener.onRightClick()
                    R.id.btn_buy -> {
                        if (mNormalSelectedGoodsList.isEmpty()) {
                            UIUtils.showToast(context?.getString(R.string.cart_select_goods))
                        } else {
                            // Sends the cart_buy event before the check-compute request, and only
                            // for a non-empty buying selection.
                            val event = Analytics.newEvent()
                            event.setEventId("cart_buy")
                            event.send()
                            checkCompute()
                        }
                    }
                    // Switches mode and recomputes allSelected against the new mode's list and
                    // count. Leaving edit mode reloads the whole cart.
                    R.id.btn_edit -> {
                        editMode.set(!isEditing())
                        allSelected.set((currentGoods().size > 0) && (currentGoods().size == if (!isEditing()) goodsCount else totalCount))
                        if (!isEditing()) {
                            onRefresh()
                        }
                        if ((view?.getItemCount() ?: 0) < itemOffset + 2) {
                            adapter.notifyItemRangeChanged(0, itemOffset)
                        }
                    }
                    R.id.navi_title_text_middle -> mNavibarListener.onTitleClick()
                }
            }
        }
    }

    /**
     * A goods joins every existing group that shares a non-zero userId or a non-zero promotionId,
     * so it can land in more than one group. With no match it starts a new group. For example, A
     * (user 5), B (user 5) and C (user 0, promo 7) give two groups: [A, B] and [C].
     */
    private fun regroupGoods() {
        mSelectedGroups.clear()
        for (shop in mNormalSelectedGoodsList) {
            var added: CartGroups? = null
            for (cart in mSelectedGroups) {
                if ((shop.userId.toString() != "0" && shop.userId == cart.userId) ||
                    (shop.promotionId.toString() != "0" && shop.promotionId == cart.promotionId)
                ) {
                    cart.goodsList.add(shop)
                    added = cart
                }
            }
            if (added == null) {
                added = CartGroups(ArrayList(), shop.userId, promotionId = shop.promotionId)
                added.goodsList.add(shop); mSelectedGroups.add(added)
            }
        }
        // Promotion groups are reset to their saved data before any new price response can
        // overwrite them.
        for (group in mGroups) {
            if (group.promotionId != 0L) {
                group.recoverOriginalPromotionData()
            }
        }
        if (mSelectedGroups.isNotEmpty()) {
            computePrice()
        } else {
            // With nothing selected, no request is made; the bindings fall back to zero totals and
            // plain button text.
            allSelected.set(false); updatePriceInfo()
        }
    }

    /**
     * Resets paging so the reload and the guess list start again from page 1.
     */
    override fun onRefresh() {
        isRefreshing = true
        hasData = false
        adapter?.dataState?.reset()
        loadCart()
    }

    /**
     * Only on page 1 and only when the guess list is not shown. The type-5 row goes at index 1
     * when rows exist, otherwise at index 0.
     */
    private fun insertHeader() {
        if (!shouldShowGuess()) {
            if (adapter.dataState.page == 1) {
                val header = BaseModel()
                header.itemType = 5
                adapter.getDataList().add(if (adapter.getDataList().size > 0) 1 else 0, header)
            }
        }
    }

    /**
     * Load-more only pages the guess list; the cart rows are not fetched again.
     */
    override fun onLoadMore() {
        isRefreshing = true
        loadGuessList()
    }

    /**
     * A single delete dialog is created once and reused by both delete buttons; each use replaces
     * its message and listener.
     */
    private fun ensureDeleteDialog(): CartDeleteDialog {
        if (deleteDialog == null) {
            deleteDialog = CartDeleteDialog()
        }
        return deleteDialog!!
    }

    /**
     * A non-empty first page is preceded by a type-3 header and sets hasData. The page number
     * advances even when goods is empty, and an empty result ends loading as the last page.
     */
    private fun addGuessGoods(goods: List<ListItem>) {
        val temp = arrayListOf<ListItem>()
        if (!goods.isEmpty()) {
            if (adapter.dataState.page == 1) {
                hasData = true
                val header = BaseModel()
                header.itemType = 3
                temp.add(header)
            }
            temp.addAll(goods)
        }
        isRefreshing = false
        finishLoading(adapter.dataState.page == 1, goods.isEmpty())
        adapter.dataState.nextPage()
        adapter?.addData(temp)
        // Notifies the row at the first new index, passing the count of added rows as the change
        // payload.
        notifyItemAt(adapter.getDataList().size - temp.size, temp.size)
    }

    /**
     * Appends a type-6 divider row that is 10 high with 20 of top padding; its colour resource
     * defaults to the cart card background.
     */
    private fun addDivider(colorRes: Int = R.color.cart_card_bg_color) {
        val info = DividerInfo().apply {
            setItemType(6)
            paddingLeft = 0f; paddingRight = 0f
            paddingTop = 20f; paddingBottom = 0f
            backgroundColor = Color.WHITE; dividerHeight = 10f
            dividerColor = ContextCompat.getColor(ICYApplication.baseContext, colorRes)
        }
        view?.getAdapter()?.addData(info)
    }

    /**
     * Does nothing once the view is detached. On success it clears the adapter and all counters
     * before rebuilding, because addGroups adds to the counters. Then comes the banner, the
     * promotion groups, a divider only when both kinds of group exist, the ordinary groups, and a
     * divider when guesses show. The guess list loads last.
     */
    private fun loadCart() {
        if (isViewDetached) {
            return
        }
        view?.setLoading(true)
        CartController.cartGet(CartModel::class.java).subscribeWith(object : ApiObserver<CartModel>() {
            override fun onNext(model: CartModel) {
                if (view == null) return
                priceDescription = model.priceComputeDescription ?: ""
                adapter.clean()
                mIsSoldOutGoodsList.clear()
                mGroups.clear()
                goodsCount = 0
                totalCount = 0
                totalPrice = 0.0
                selectedCount = 0
                buttonTextColor.set(StringUtils.parseColor(model.buttonTextColor, Color.WHITE))
                addBanner(model.specialService)
                addGroups(model.promotions)
                if (!model.promotions.isEmpty() && !model.groups.isEmpty()) addDivider()
                addGroups(model.groups)
                if (shouldShowGuess()) addDivider()
                updateSummary()
                view?.setLoading(false)
                showRequestBadView(false)
                adapter.setState(RecyclerLoadMoreAdapter.STATE.LOADING)
                // The pool of recycled holders is emptied before the full rebind of the new rows.
                mRecyclerView?.recycledViewPool?.clear()
                adapter?.notifyDataSetChanged()
                loadGuessList()
            }

            // The bad-request view is shown only while a view is still attached; isRefreshing is
            // cleared either way.
            override fun onError(e: Throwable) {
                isRefreshing = false
                if (view != null) {
                    view?.setLoading(false)
                    showRequestBadView(true)
                }
                super.onError(e)
            }
        }).autoDetach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun showEmpty() {
        view?.showEmpty()
    }

    /**
     * Throws if editMode is ever set to null; it starts as false.
     */
    override fun isEditing(): Boolean = editMode.get()!!

    override fun onDiscountEnd() {
        onRefresh()
    }

    /**
     * Like refreshRecycler, it does nothing unless the list is idle and not in layout. A null
     * change sends a plain item change; otherwise the value goes as the payload.
     */
    private fun notifyItemAt(position: Int, change: Int?) {
        if (mRecyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE && (!mRecyclerView!!.isComputingLayout)) {
            if (change == null) {
                adapter?.notifyItemChanged(position)
            } else {
                adapter?.notifyItemChanged(position, change)
            }
        }
    }

    /**
     * A missing banner, or one with an empty image, adds no row; otherwise it becomes a type-4
     * row.
     */
    private fun addBanner(policy: ImageModel?) {
        if (policy == null || TextUtils.isEmpty(policy.getImage())) return
        policy.itemType = 4
        adapter.addData(policy)
    }

    /**
     * Promotion groups (non-zero promotionId) save their original data and add a type-2 header
     * before their goods. Each goods copies the group's userId and promotionId, which regroupGoods
     * later matches on. A goods counts toward goodsCount only if it is buyable.
     */
    private fun addGroups(shops: List<CartGroups>) {
        mGroups.addAll(shops)
        for (cart in shops) {
            if (cart.promotionId != 0L) {
                cart.saveOriginalPromotionData()
                cart.itemType = 2
                view?.getAdapter()?.addData(cart)
            }
            for (shop in cart.goodsList) {
                shop.userId = cart.userId; shop.promotionId = cart.promotionId
                // 有会员价时以会员价作为当前价格
                if (shop.vipPrice != 0.0) {
                    // Swaps the two prices: price 100 with vipPrice 80 becomes price 80 and
                    // vipPrice 100.
                    val tmp = shop.price; shop.price = shop.vipPrice; shop.vipPrice = tmp
                }
                totalCount += 1
                if (shop.goodsCanBuy) {
                    goodsCount += 1
                }
                // Goods with foreshow 1 stay off the sold-out list even when sold out.
                if (shop.isSoldOut && shop.foreshow != 1) {
                    mIsSoldOutGoodsList.add(shop)
                }
            }
            view?.getAdapter()?.addData(cart.goodsList)
        }
    }

    /**
     * For each stored goods, every adapter row of type 1 with the same skuId replaces it. In the
     * buying list (select false) only buyable rows match, and each is added back into the totals
     * that loadCart zeroed. Goods missing from the new cart drop out, and duplicate skuIds can add
     * more than one row.
     */
    private fun syncSelection(models: MutableList<CartGoodsList>, select: Boolean) {
        val sync = arrayListOf<ListItem>()
        for (selected in models) {
            if (view != null) {
                val adapter = view!!.getAdapter()
                if (adapter != null) {
                    val dataList = adapter.getDataList()
                    if (dataList != null) {
                        val iterator: Iterator<ListItem> = dataList.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (item.itemType == 1 && item is CartGoodsList) {
                                val model = item as CartGoodsList
                                if (model.skuId == selected.skuId
                                    && (select || model.goodsCanBuy)
                                ) {
                                    sync.add(item)
                                    model.setSelected(select, true)
                                    if (!select) {
                                        adjustTotal(true, model)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        models.clear()
        models.addAll(sync as Collection<CartGoodsList>)
    }

    /**
     * With a null response every figure falls back to 0.0. The button shows the selected count
     * when it is above zero. The cut-down string depends on whether isAnonymousUser is 0.
     */
    private fun updatePriceInfo(computePriceInfo: CartComputePrice? = null) {
        totalText.set(context?.getString(R.string.cart_total_cost, computePriceInfo?.totalPrice ?: 0.0))
        if (selectedCount > 0) {
            buttonText.set(context?.getString(R.string.cart_buy_with_count, selectedCount))
        } else {
            buttonText.set(context?.getString(R.string.cart_buy))
        }
        showPrice.set(false)
        hasReserve.set((computePriceInfo?.hasReserveGoods ?: 0) != 0)
        isAnonymous.set(ICYApplication.getUser().isAnonymousUser != 0)
        cutDownText.set(
            context?.getString(if (ICYApplication.getUser().isAnonymousUser == 0) R.string.common_cut_down else R.string.cart_cut_down,
            computePriceInfo?.cutDownMediaPrice ?: 0.0)
        )
        if ((view?.getItemCount() ?: 0) < itemOffset + 2) {
            adapter.notifyItemRangeChanged(0, itemOffset)
        }
    }

    /**
     * Toggles membership; contained is true when the goods was just added, which tells adjustTotal
     * to add it. Only buying mode regroups and reprices.
     */
    override fun updateGoods(model: CartGoodsList) {
        val contained: Boolean
        if (currentGoods().contains(model)) {
            currentGoods().remove(model)
            contained = false
        } else { currentGoods().add(model); contained = true }
        adjustTotal(contained, model)
        if (!isEditing()) { regroupGoods() }
        allSelected.set(currentGoods().size == if (!isEditing()) goodsCount else totalCount)
    }

    /**
     * Has no effect in edit mode. For example, price 12.5 with count 2 adds 25.0 to totalPrice and
     * 2 to selectedCount.
     */
    private fun adjustTotal(enabled: Boolean, selected: CartGoodsList) {
        if (!isEditing()) {
            if (enabled) {
                totalPrice += selected.price * selected.count.toDouble(); selectedCount += selected.count
            } else {
                totalPrice -= selected.price * selected.count.toDouble(); selectedCount -= selected.count
            }
        }
    }

    /**
     * The dialog is created once and given fresh figures and a listener each time. Confirming
     * closes it and then sends anonymous users to login, or shows the buying selection's SKUs.
     */
    private fun showCheckComputeDialog(finalPrice: Double, cutDownPrice: Double, priceCombine: List<String>) {
        if (checkComputeDialog == null) { checkComputeDialog = CartCheckComputeDialog() }
        checkComputeDialog?.setPriceInfo(finalPrice, cutDownPrice, priceCombine)
        checkComputeDialog?.setListener(object : CartCheckComputeDialog.ConfirmListener {
            override fun onConfirm() {
                checkComputeDialog?.startAnimOut()
                if (ICYApplication.getUser().isAnonymousUser == 1) {
                    view?.showLogin()
                } else { view?.showSkus(ArrayList(mNormalSelectedGoodsList.map { it.convertGoodsSkuModel() })) }
            }
        })
        if (!checkComputeDialog!!.isAdded() && !checkComputeDialog!!.isVisible() && !checkComputeDialog!!.isRemoving()) {
            val transaction =
                (context as BaseActivity).supportFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            checkComputeDialog?.show(transaction, "CartCheckCompute")
        }
    }

    /**
     * Sends a delete request for the given goods. On success it sets the app-wide cart count from
     * the response, drops the goods from all three lists and reloads the cart.
     */
    override fun updateGoodsList(goodsList: List<CartGoodsList>) {
        CartController.delete(goodsList, CartResult::class.java).subscribeWith(object : ApiObserver<CartResult>() {
            override fun onNext(t: CartResult) {
                ICYApplication.getCartCount().count = t.count
                mEditedSelectedGoodsList.removeAll(goodsList); mNormalSelectedGoodsList.removeAll(goodsList)
                mIsSoldOutGoodsList.removeAll(goodsList); hasSoldOut.set(mIsSoldOutGoodsList.size > 0)
                onRefresh()
            }
        }).autoDetach(this)
    }

    override fun setReloadable(observer: CartReloadable) {
        if (!mObserverList.contains(observer)) {
            mObserverList.add(observer)
        }
    }

    /**
     * The navibar listener is assigned before loadCart, so clicks after attach can use it.
     */
    override fun attach(view: GoodsSkuView?, arguments: Bundle?) {
        super.attach(view, arguments); mNavibarListener = object : DefaultNavibarViewListener(context) {}
        hideLoading(); loadCart(); notifyChange()
    }

    /**
     * Every registered reloadable is reloaded once, then the list is emptied so a later detach
     * does not repeat it.
     */
    override fun detach() {
        super.detach()
        mObserverList.forEach { it.reload() }
        mObserverList.clear()
    }

    lateinit var mNavibarListener: NavibarListener
        private set
}
