/*
 * Edits an article draft made of images, a topic and a list of goods, passed in and out as a
 * PageDataModel parcelable under the key "page_data_model". getExtraData reads the incoming model
 * and hands it to the view model, and results from the picker pages come back through
 * onActivityResult into showImages, the topic setter and updateGoods. goodsList is the shared
 * state: getGoods exposes it, updateGoods replaces it, removeGoods trims it, and saveResult packs
 * it with the view model's state. Each finish() call stores that result first, while confirm()
 * closes through super.finish() and skips it. Scrolling, overscrolling or touching the content
 * area takes focus off the text input and hides the keyboard.
 */
package com.teldanex.icy.ui.page.community.publish

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.AppManager
import com.teldanex.icy.R
import app.databinding.ItemDetailBinding
import app.media.Analytics
import com.teldanex.icy.ui.base.MvvmActivity
import com.teldanex.icy.ui.custom.doublescroll.VerticalScrollView
import com.teldanex.icy.ui.page.camera.ImageChooserActivity
import com.teldanex.icy.ui.page.community.publish.adapter.SelectedGoodsAdapter
import com.teldanex.icy.ui.page.community.publish.adapter.SelectedImageAdapter
import app.community.publish.contract.GoodsSelectView
import app.community.publish.holder.DragSortCallback
import app.community.publish.holder.GestureTouchHelper
import com.teldanex.icy.ui.page.community.publish.model.LocalImageModel
import com.teldanex.icy.ui.page.community.publish.model.PageDataModel
import app.community.publish.goods.ArticlePublishViewModel
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel
import com.teldanex.icy.util.UIUtils
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

// Views of the page that ItemDetailBinding has no field for
private val ItemDetailBinding.addGoodsTipTextView: TextView get() = root.findViewById(R.id.addGoodsTipTextView)
private val ItemDetailBinding.contentLayout: View get() = root.findViewById(R.id.contentLayout)

class ArticlePublishActivity : MvvmActivity<ItemDetailBinding, ArticlePublishViewModel>(), GoodsSelectView {

    companion object {
        /**
         * Packs the model under the same key that getExtraData reads and saveResult writes, so the
         * caller gets back the shape it sent; a null model still puts the key in the bundle.
         */
        fun createIntent(ctx: Context?, model: PageDataModel?): Intent {
            val intent = Intent(ctx, ArticlePublishActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("page_data_model", model)
            intent.putExtras(bundle)
            return intent
        }
    }

    // Stays an empty model until getExtraData replaces it with the one from the intent.
    private var pageData: PageDataModel = PageDataModel()
    private var goodsAdapter: SelectedGoodsAdapter? = null
    private var imageTouchHelper: ItemTouchHelper? = null
    private var imageTouchListener: RecyclerView.OnItemTouchListener? = null
    // Replaced by reference in updateGoods, and its positions must line up with the goods
    // adapter's list, because removeGoods removes the same index from both.
    private var goodsList: ArrayList<GoodsModel> = ArrayList()
    override fun getGoods(): ArrayList<GoodsModel> {
        return goodsList
    }

    // The work is posted to the input view's queue; super.finish() bypasses the overridden
    // finish(), so no result is saved on this path, and only the first ImageChooserActivity found
    // in the AppManager list is closed, with no transition.
    override fun confirm() {
        binding?.input?.post {
            super.finish()
            for (activity in AppManager.getAppManager().activityArrayList) {
                if (activity is ImageChooserActivity) {
                    activity.finish()
                    activity.overridePendingTransition(0, 0)
                    break
                }
            }
        }
    }

    // isAssignedTopic is read once, on first access, so pageData must already hold the intent's
    // model by then; later changes to pageData never reach the view model.
    private val articlePublishViewModel: ArticlePublishViewModel by lazy {
        ArticlePublishViewModel(pageData.isAssignedTopic)
    }

    // Sets RESULT_OK with the view model's rebuilt page data for the current goodsList; finish()
    // calls it, so every normal close reports OK.
    fun saveResult() {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable("page_data_model", getViewModel().buildPageData(goodsList))
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
    }

    fun refresh() {
        viewModel?.openGoodsSelector()
    }

    // A null list is ignored. The adapter and its vertical LinearLayoutManager are created only on
    // the first call; later calls clear it and refill it in full, then refresh the goods summary.
    fun updateGoods(goods: ArrayList<GoodsModel>?) {
        if (goods == null) {
            return
        }
        if (goodsAdapter == null) {
            goodsAdapter = SelectedGoodsAdapter(this)
            goodsAdapter?.setHasStableIds(true)
            val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.list.layoutManager = manager
            binding.list.adapter = goodsAdapter
        }

        goodsList = goods
        goodsAdapter?.let {
            it.clean()
            it.addData(goods)
            it.notifyDataSetChanged()
        }
        viewModel?.updateGoodsSummary(goodsList)
    }

    // Saving before super.finish() lets the result reach the caller, including when an image tap
    // in showPhotos closes the page.
    override fun finish() {
        saveResult()
        super.finish()
    }

    // Only the length of content is used: after pending layout work, the cursor is put at that
    // offset in the input.
    override fun showMessage(content: String) {
        binding.input.post {
            binding.input.setSelection(content.length)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.article_publish_activity
    }

    override fun getViewModel(): ArticlePublishViewModel {
        return articlePublishViewModel
    }

    // A missing extra gives an empty PageDataModel, so pageData is never null after this.
    override fun getExtraData() {
        super.getExtraData()
        pageData = intent.extras?.getParcelable("page_data_model") ?: PageDataModel()

        articlePublishViewModel.setSelectedImagePaths(pageData.selectImageList)
    }

    // An empty or null title does nothing; otherwise the tip text is shown and both it and the
    // divider bounce and then fade.
    override fun showTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            binding.addGoodsTipTextView.text = title
            shakeView(binding.addGoodsTipTextView)
            shakeView(binding.divider)
        }
    }

    // Hides the soft keyboard for the input; the scroll and touch handlers call it right before
    // moving focus from the input to the icon.
    override fun refreshList() {
        UIUtils.hideSoftKeyboard(this, binding.input)
    }

    override fun showImages(images: ArrayList<String>?) {
        if (images == null) {
            return
        }
        getViewModel().setSelectedImagePaths(images)
        val models: MutableList<LocalImageModel> = ArrayList()
        for (file in images) {
            val model = LocalImageModel()
            model.path = "file://$file"

            models.add(model)
        }
        if (images.isNotEmpty() && images.size < 9) {
            val add = LocalImageModel()
            add.path = "res:///${R.mipmap.plus_img_icon}"
            add.draggable = false
            models.add(add)
        }

        showPhotos(models)
    }

    // Each call builds a new adapter in a 3-column staggered grid, and the previous
    // ItemTouchHelper and touch listener are detached first, so only one set ever handles gestures
    // on the grid.
    fun showPhotos(images: List<LocalImageModel>) {
        val adapter = SelectedImageAdapter(this)
        adapter.setHasStableIds(true)
        adapter.addData(images)
        //设置列表布局
        val manager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.grid.adapter = adapter
        binding.grid.layoutManager = manager
        adapter.notifyDataSetChanged()

        val list = adapter.dataList

        val callback = DragSortCallback(adapter, list)
        imageTouchHelper?.attachToRecyclerView(null)
        imageTouchListener?.let { binding.grid.removeOnItemTouchListener(it) }
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.grid)
        imageTouchHelper = touchHelper
        val touchListener = object : GestureTouchHelper(binding.grid) {
            // Only items of view type 0 can be dragged with a long press.
            override fun onItemLongPress(vh: RecyclerView.ViewHolder) {
                if (adapter.getItemViewType(vh.adapterPosition) == 0) {
                    touchHelper.startDrag(vh)
                }
            }

            // Tapping any tile logs one of two labels, chosen by view type 0 or not, and then
            // closes the page through finish(), which saves the result.
            override fun onItemTap(vh: RecyclerView.ViewHolder) {
                val entity = adapter.getItemViewType(vh.adapterPosition) == 0
                Analytics.INSTANCE.trackPostArticleClick(if (entity) "图片点击" else "添加图片")
                finish()
            }
        }
        binding.grid.addOnItemTouchListener(touchListener)
        imageTouchListener = touchListener
        callback.setDragListener(object : DragSortCallback.DragListener {
            override fun setDragging(dragging: Boolean) {

            }

            override fun setInDropArea(inDropArea: Boolean) {

            }

            // images here is this method's tile list. A move from or to the last index is allowed
            // only when the last tile is draggable. With 3 photos and a plus tile (size 4), any
            // move that involves index 3 is refused, and moves among indexes 0 to 2 pass.
            override fun canMove(from: Int, to: Int): Boolean {
                return if (from >= images.size - 1 || to >= images.size - 1) {
                    val lastObject = images.getOrNull(images.size - 1)
                    if (lastObject != null && lastObject is LocalImageModel) {
                        lastObject.draggable
                    } else {
                        true
                    }
                } else {
                    true
                }
            }

            // Swaps the two entries in the view model's list, and only when both indexes are
            // within its size, so an index that falls past the stored paths changes nothing.
            override fun onItemMoved(from: Int, to: Int) {
                if (getViewModel().selectedImage.size > from && getViewModel().selectedImage.size > to) {
                    val origin = getViewModel().selectedImage[from]
                    getViewModel().selectedImage[from] = getViewModel().selectedImage[to]
                    getViewModel().selectedImage[to] = origin
                }
            }

            override fun onDragFinished() {

            }
        })
    }

    // Request codes are 42 for images, 43 for the topic and 44 for goods. Only RESULT_OK with
    // non-null data is handled.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 42) {
            if (data == null) return
            val images = data.getStringArrayListExtra("images")
            // A missing or empty image list clears the stored paths and shows an empty grid with
            // no plus tile.
            if (images == null || images.isEmpty()) {
                showImages(ArrayList())
            } else {
                showImages(images)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 43) {
            if (data == null) return
            // A missing topicId becomes 0. The topic is kept in pageData and sent to the view
            // model.
            val topicId = data.getLongExtra("topicId", 0)
            val topicName = data.getStringExtra("topicName")
            pageData.topicId = topicId
            pageData.topicName = topicName
            viewModel?.setTopicInfo(topicId, topicName)
        } else if (resultCode == Activity.RESULT_OK && requestCode == 44) {
            if (data == null) return
            val goods = data.getParcelableArrayListExtra<GoodsModel>("goods")
            updateGoods(goods)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The image paths are pushed again after super.onCreate. initState runs before
        // loadPageData applies the incoming model.
        articlePublishViewModel.setSelectedImagePaths(pageData.selectImageList)

        getViewModel().initState()

        getViewModel().loadPageData(pageData)

        // Pulling past either edge drops focus from the input and moves it to the icon, which
        // closes the keyboard.
        OverScrollDecoratorHelper.setUpOverScroll(binding.scroll).setOverScrollUpdateListener(object : IOverScrollUpdateListener {
            override fun onOverScrollUpdate(scrollHost: IOverScrollDecor?, i: Int, v: Float) {
                if (binding.input.hasFocus()) {
                    refreshList()
                    binding.input.clearFocus()
                    binding.icon.requestFocus()
                }
            }
        })

        // Input is capped at 800 characters.
        binding.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(800))
        binding.input.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Stops the scroll parent from taking touches, so the input can scroll its own
                // text. While the input is focused, an ACTION_SCROLL event is handed back to the
                // parent and consumed; any other event returns false so the EditText still handles
                // it.
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (binding.input.hasFocus()) {
                    if (event.action == MotionEvent.ACTION_SCROLL) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return true
                    }
                }
                return false
            }
        })
        // Clears focus 300 ms after setup; the safe calls guard against binding being null by
        // then.
        binding.input.postDelayed({
            binding?.input?.clearFocus()
        }, 300)

        // Any scroll while typing drops focus the same way as overscroll.
        binding.scroll.setScrollViewListener(object : VerticalScrollView.ScrollViewListener {
            override fun onScroll(x: Int, y: Int, lastX: Int, lastY: Int) {
                if (binding.input.hasFocus()) {
                    refreshList()
                    binding.input.clearFocus()
                    binding.icon.requestFocus()
                }
            }

            override fun onScrollTop(x: Int, y: Int, lastX: Int, lastY: Int) {

            }

            override fun onScrollBottom(x: Int, y: Int, lastX: Int, lastY: Int) {
            }
        })
        // Returning false lets the touch continue to the child views after focus has been dropped.
        binding.contentLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (binding.input.hasFocus()) {
                    refreshList()
                    binding.input.clearFocus()
                    binding.icon.requestFocus()
                }
                return false
            }
        })

        /**
         * 加载数据
         */
        if (!pageData.goodsList.isEmpty()) {
            // Goods carried in the incoming model are shown at start; an empty list leaves the
            // adapter uncreated until goods arrive.
            updateGoods(pageData.goodsList)
        }
    }

    // Moves the view up by dp_10 and back: 450 ms per pass, with repeatCount 7 in REVERSE mode,
    // gives 8 passes, about 3600 ms. fadeOut starts 400 ms after the bounce ends. A null view is
    // ignored.
    private fun shakeView(view: View?) {
        if (view == null) {
            return
        }
        val targetY = -resources.getDimension(R.dimen.dp_10)
        view.visibility = View.VISIBLE
        val translateAnimation = TranslateAnimation(0f, 0f, 0f, targetY)
        translateAnimation.duration = 450
        translateAnimation.repeatCount = 7
        translateAnimation.repeatMode = Animation.REVERSE
        translateAnimation.start()
        view.animation = translateAnimation

        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                view.postDelayed({
                    fadeOut(view)
                }, 400)
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
    }

    private fun fadeOut(view: View?) {
        if (view != null) {
            view.run {
                this.animate().cancel()
                // The view is disabled here and is not enabled again in this method.
                this.isEnabled = false
                // Duration scales with the current alpha: 1.0 gives 400 ms and 0.5 gives
                // 200 ms. Cancelling first stops a running fade from competing.
                this.animate().setDuration((400 * this.alpha).toLong()).setInterpolator(AccelerateDecelerateInterpolator()).alpha(0.0f).start()
                // When the fade ends, the view becomes INVISIBLE only if alpha actually reached 0,
                // so a cancelled fade leaves it visible.
                this.animate().setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        this@run.visibility = if (this@run.alpha == 0.0f) View.INVISIBLE else View.VISIBLE
                    }
                })
            }
        }
    }

    // The index comes from the adapter list via indexOf, which uses equals, and the same index is
    // then removed from goodsList. With no adapter or no match, nothing is removed, but the
    // summary is still refreshed.
    fun removeGoods(model: GoodsModel?) {
        val index = (if (goodsAdapter == null || goodsAdapter!!.dataList == null) null else goodsAdapter!!.dataList.indexOf(model))
        if (index != null && index >= 0) {
            binding?.input?.clearFocus()
            goodsList.removeAt(index)
            if (goodsAdapter?.dataList != null) {
                goodsAdapter?.dataList?.removeAt(index)
            }
            goodsAdapter?.notifyItemRemoved(index)

        }
        viewModel?.updateGoodsSummary(goodsList)
    }
}
