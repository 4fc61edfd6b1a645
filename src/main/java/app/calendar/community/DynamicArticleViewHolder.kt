/*
 * Binds one community article item: its author footer, collect and share buttons, count texts and
 * a grid of up to nine pictures. onBind computes column widths from the screen width and wires the
 * click handlers. setData then stores the model, resets the collect visuals and rebuilds the
 * picture grid. bindPictures picks one, two or three columns from the image count, and
 * layoutImages adds each picture to that grid. Collect toggling changes the shared model first and
 * undoes the change if the request fails. Picture taps open a zoomable browser with every URL laid
 * out so far.
 */
package app.calendar.community

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import app.api.ApiObserver
import app.binding.adapters.BindingAdapters
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.community.api.CommunityApi
import app.databinding.GridContainerBinding
import app.goods.detail.GoodsImagePageData
import app.media.Analytics
import app.media.DeepLinkRouter
import app.util.ScreenUtils
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.ICYDraweeView
import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.common.ZoomableActivity
import com.teldanex.icy.ui.page.community.comment.ArticleCommentActivity
import com.teldanex.icy.ui.page.community.userpage.UserPageActivity
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.ui.page.tab.community2.model.DynamicModel
import com.teldanex.icy.ui.page.tab.community2.viewmodel.SubDiscoverViewModel
import com.teldanex.icy.util.UIUtils
import com.yourdream.common.utils.StringUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Item binder whose getters and handlers all read the model stored by setData, so they see only
 * the item bound last.
 */
class DynamicArticleViewHolder(private val subDiscoverViewModel: SubDiscoverViewModel): BaseViewModel<GridContainerBinding, DynamicModel>() {
    /**
     * Stays null until setData runs, and that call only sets it when given a different instance;
     * the getters return empty text while it is null.
     */
    private var mDynamicModel: DynamicModel? = null
    /**
     * These four pixel sizes are only filled by onBind, and bindPictures reads them, so onBind
     * must run before setData lays out images or the grid cells come out zero wide.
     */
    var mImageGridPaddingInPx = 0
    var mBrowseContentWidthInPx = 0
    var mTwoimageColumnWidthInPx = 0
    var mThreeImageColumnWidthInPx = 0

    public override fun onBind() {
        super.onBind()
        mImageGridPaddingInPx = ScreenUtils.dpToPx(3F)
        // Worked example with dpToPx(3)=9 and dpToPx(40)=120 on a 1080px screen: content width is
        // 960, two-column cells are (960-9)/2 = 475, and three-column cells are (960-18)/3 = 314,
        // each truncated toward zero.
        mBrowseContentWidthInPx = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(40F)
        mTwoimageColumnWidthInPx = ((mBrowseContentWidthInPx - mImageGridPaddingInPx) / 2.0f).toInt()
        mThreeImageColumnWidthInPx = ((mBrowseContentWidthInPx - mImageGridPaddingInPx * 2) / 3.0f).toInt()
        // The handlers call getModel() when they fire, not when they are set, so one wiring in
        // onBind serves every later setData.
        BindingAdapters.setOnClickJump(binding.footerBinding.root, View.OnClickListener {
            UserPageActivity.launch(getModel()?.userId?:-1L, context)
            Analytics.INSTANCE.trackNewsArticleClick("头像")
        })

        //评论点击事件
        BindingAdapters.setOnClickJump(binding.headerBinding.imageLeft, View.OnClickListener {
            // The !! throws if the comment icon is tapped before any setData.
            ArticleCommentActivity.start(context, getModel()!!.articleId)
            Analytics.INSTANCE.trackNewsArticleClick("评论")
        })

        // Uses a plain listener rather than setOnClickJump, so tapping the collect animation goes
        // through toggleCollect and its login check.
        binding.headerBinding.lottie.setOnClickListener{
            toggleCollect()
        }
        //分享事件
        binding.headerBinding.imageRight.setOnClickListener{
            shareDynamic()
            Analytics.INSTANCE.trackNewsArticleClick("分享")
        }
        BindingAdapters.setOnClickJump(binding.gridLayout, View.OnClickListener {
            Analytics.INSTANCE.trackNewsArticleClick("图片")
            //设置链接跳转事件
            openLink()
        })
    }

    /**
     * Returns empty text for a null model, a null count or a count below 1; 1 to 9999 print as
     * they are; 10000 and more are divided by 10000 and formatted with one decimal plus "w", so
     * 12345 becomes formatDecimal(1.2345, 1) followed by "w".
     */
    @Bindable
    fun getCollectCountText(): String {
        mDynamicModel?.collectCount?.let {
            if (it < 1) {
                return ""
            }
            return if (it in 1..9999) {
                "$it"
            } else{
                "${StringUtils.formatDecimal(it / 10000.0, 1)}w"
            }
        }?:run {
            return ""
        }
    }

    /**
     * Uses the same thresholds and "w" formatting as getCollectCountText, applied to the comment
     * count.
     */
    @Bindable
    fun getCommentCountText(): String {
        mDynamicModel?.commentCount?.let {
            if (it < 1) {
                return ""
            }
            return if (it in 1..9999) {
                "$it"
            } else{
                "${StringUtils.formatDecimal(it / 10000.0, 1)}w"
            }
        }?:run {
            return ""
        }
    }
    /**
     * 简介
     */
    fun getContentSummary(): String {
        // Keeps the first 200 characters of the content; shorter content, including an empty
        // string, is returned whole.
        mDynamicModel?.content?.let {
            if (it.length > 200) {
                return it.substring(0, 200)
            } else {
                return "$it"
            }
        }?:run {
            return ""
        }
    }

    /**
     * 获取对应数据model
     */
    fun getModel(): DynamicModel? {
        return  mDynamicModel
    }

    /**
     * 用户名简写
     */
    fun getUsernameSummary(): String {
        // Names longer than 14 characters become their first 14 characters plus "...", so a
        // 20-character name shows 17 characters.
        mDynamicModel?.username?.let {
            if (it.length > 14) {
                return "${mDynamicModel?.username?.substring(0, 14)}..."
            } else {
                return "${mDynamicModel?.username}"
            }
        }?:run {
            return ""
        }
    }

    /**
     * 收藏
     */
    fun toggleCollect() {
        // Anonymous users are sent to login, and neither the model nor the view is touched.
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return
        }

        mDynamicModel?.let {
            val oldIsCollectedState = it.isCollected
            // Updates the model and the views at once, before the request returns; onError below
            // reverts both if the request fails.
            it.isCollected = (if (oldIsCollectedState == 0) 1 else 0)
            if (oldIsCollectedState == 0) {
                //设置为收藏
                Analytics.INSTANCE.trackArticleClick("点赞")
                binding.headerBinding.lottie.playAnimation()
            } else {
                binding.headerBinding.lottie.cancelAnimation()
                binding.headerBinding.lottie.progress = 0F
            }
            // A count of 5 becomes 6 on collect and 4 on uncollect, and the label is hidden once
            // the count reaches 0 or less.
            it.collectCount += if (oldIsCollectedState == 0) 1 else -1
            binding.headerBinding.titleText.setText(mDynamicModel?.collectCount.toString())
            binding.headerBinding.titleText.visibility = if (mDynamicModel?.collectCount?:0 <= 0) View.GONE else View.VISIBLE
            binding.headerBinding.titleText.setTextColor(ContextCompat.getColor(context, if(oldIsCollectedState != 0) R.color.c_222222 else R.color.c_ff365b))
            // Sends the state from before the toggle, not the new one, and runs on the io
            // scheduler with the result delivered on the main thread.
            CommunityApi.collectArticle(it.articleId, oldIsCollectedState, SuccessModel::class.java)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ApiObserver<SuccessModel>() {
                        // Failure restores the previous flag and count, then, if the holder still
                        // shows that item, redraws the progress, visibility and colour from the restored values.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            it.isCollected = oldIsCollectedState
                            it.collectCount -= if (oldIsCollectedState == 0) 1 else -1
                            // The holder may have been rebound to another item while the request
                            // ran; the revert above still fixes that item's model, but the views
                            // are only redrawn while they show it.
                            if (mDynamicModel !== it) return
                            binding.headerBinding.titleText.setText(mDynamicModel?.collectCount.toString())
                            binding.headerBinding.lottie.progress = if (mDynamicModel?.isCollected == 0) 0f else 1f
                            binding.headerBinding.titleText.visibility = if (mDynamicModel?.collectCount?:0 <= 0) View.GONE else View.VISIBLE
                            binding.headerBinding.titleText.setTextColor(ContextCompat.getColor(context, if(oldIsCollectedState == 0) R.color.c_222222 else R.color.c_ff365b))
                        }
                    })
        }
    }

    /**
     * 设置链接跳转事件
     */
    fun openLink() {
        // Passes the link as stored, which may be null when the model or its link is absent.
        DeepLinkRouter.openUri(mDynamicModel?.link, context)
    }

    /**
     * 文章分享
     */
    fun shareDynamic() {
        // The share dialog belongs to the shared SubDiscoverViewModel, so the holder only hands it
        // the article's share data, avatar and username.
        subDiscoverViewModel.showArticleShareDialog(mDynamicModel?.shareInfo, 1, mDynamicModel?.avatar, mDynamicModel?.username)
        Analytics.INSTANCE.trackArticleClick("图片动态分享")
    }

    /**
     * 数据填充
     */
    override fun setData(model: DynamicModel, position: Int) {
        // Rebinding the same instance skips the rest, which keeps the current views, a running
        // collect animation and the built grid, and avoids reloading images.
        if (model !== mDynamicModel) {
            mDynamicModel = model
            // Only the first position gets 20dp of top padding; every other position resets it to
            // zero, because the views are reused for other positions.
            if (position == 0) {
                binding.footerBinding.root.setPadding(0,ScreenUtils.dpToPx(20F), 0, 0)
            } else {
                binding.footerBinding.root.setPadding(0, 0, 0, 0)
            }
            // Sets the lottie progress to its start or end to match the stored state without
            // playing the animation.
            binding.headerBinding.lottie.progress = if (model.isCollected == 0) 0f else 1f
            binding.headerBinding.titleText.setTextColor(ContextCompat.getColor(context, if(model.isCollected == 0) R.color.c_222222 else R.color.c_ff365b))

            //需要隐藏之前存在的图片
            binding.gridLayout.removeAllViewsInLayout()
            // Clearing first is required, because layoutImages only adds views and a reused holder
            // would otherwise keep the previous item's pictures.
            bindPictures(model.imageList)
        }
    }

    /**
     * 布局图片
     * @param list 图片列表
     */
    fun bindPictures(list: List<ImageModel>) {
        val horizontalGap = ScreenUtils.dpToPx(3F)
        when {
            // With one image the height follows the image's aspect ratio, limited on both sides: a
            // 600x1000 image has ratio 0.6, which is below 3/4, so a 960px width gets height
            // (960/0.75+0.5) = 1280 instead of 1600. Wider images are limited by the 2.3469388
            // bound.
            list.size == 1 -> {
                //设置外层的列数
                if (binding.gridLayout.columnCount != 1) {
                    binding.gridLayout.columnCount = 1
                }
                // 只有一张图片的时候，默认按照内容宽度为宽，并且设置一个宽高比
                val columnWidth = mBrowseContentWidthInPx
                var imageHeightInPx: Int
                // A height of 0 makes the ratio infinite, or NaN when the width is also 0, and NaN
                // fails both limit tests; the else branch then divides by it.
                val ratio = (list[0].width * 1.0f) / list[0].height
                when {
                    ratio < 3.0f / 4.0f -> imageHeightInPx = (columnWidth / (3.0f / 4.0f) + 0.5f).toInt()
                    ratio > 2.3469388f -> {
                        imageHeightInPx = (columnWidth / (2.3469388f) + 0.5f).toInt()
                    }
                    else -> imageHeightInPx = (columnWidth / ratio + 0.5f).toInt()
                }

                layoutImages(
                        list,
                        1,
                        horizontalGap,
                        columnWidth,
                        imageHeightInPx)
            }
            // Two and four images share a square two-column layout, so four images form a 2x2
            // block.
            list.size == 4 || list.size == 2 -> {
                //设置外层的列数
                if (binding.gridLayout.columnCount != 2) {
                    binding.gridLayout.columnCount = 2
                }
                layoutImages(
                        list,
                        2,
                        horizontalGap,
                        mTwoimageColumnWidthInPx,
                        mTwoimageColumnWidthInPx)
            }
            else -> {
                //设置外层的列数
                if (binding.gridLayout.columnCount != 3) {
                    // Every other count uses square three-column cells, including three and five
                    // to nine images and also an empty list.
                    binding.gridLayout.columnCount = 3
                }
                layoutImages(
                        list,
                        3,
                        horizontalGap,
                        mThreeImageColumnWidthInPx,
                        mThreeImageColumnWidthInPx)
            }
        }
    }

    /**
     * 布局gridLayout里面的图片
     * @param imageUrlList 图片列表
     * @param columns 当前图片展示的列数
     * @param horizontalGap 图片之间的水平间隔
     * @param columnWidth 图片的宽
     * @param columnHeight 图片的高
     */
    private fun layoutImages( imageUrlList: List<ImageModel>,columns: Int,horizontalGap: Int,columnWidth: Int,columnHeight: Int) {
        val templates = ArrayList<String>()
        //不要超过9个
        val imageCount = if (imageUrlList.size > 9)  8 else  imageUrlList.size-1
        for (index in 0..imageCount) {
            val url = imageUrlList[index].image
            val draweeView = ICYDraweeView(context)
            val lp = GridLayout.LayoutParams()
            lp.width = columnWidth
            lp.height = columnHeight
            // Only cells after the first in each row get a left gap, so a row's width is
            // columns*columnWidth plus (columns-1) gaps, which matches the widths computed in
            // onBind.
            if (index % columns != 0) {
                lp.leftMargin = horizontalGap
            } else {
                lp.leftMargin = 0
            }
            //添加间隔
            lp.bottomMargin = horizontalGap
            draweeView.layoutParams = lp

            // A single image is drawn centered at its own scale, while grid cells are stretched to
            // fill their square.
            if (columns == 1) {
                draweeView.scaleType = android.widget.ImageView.ScaleType.CENTER
            } else {
                draweeView.scaleType = android.widget.ImageView.ScaleType.FIT_XY
            }
            // The cell width is passed as the load size, so each image is requested at the column
            // width, not at full screen width.
            UIUtils.loadImage(url, draweeView, columnWidth, R.drawable.bg_default_mask, null)
            //如果包含相关商品，则在最后一个item处添加icon图标
            if (mDynamicModel?.hasRelatedGoods != 0 && index >= imageCount) {
                // The last laid-out picture is wrapped in a FrameLayout with the related-goods
                // icon at its bottom end. The grid params then move to the wrapper, and the
                // picture fills the wrapper.
                val itemlayout = FrameLayout(context)
                itemlayout.addView(draweeView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT))
                val productIcon = ImageView(context)
                val padding: Int = context.resources.getDimension(R.dimen.x30).toInt()
                productIcon.setPadding(padding, padding, padding, padding)
                productIcon.setImageResource(R.drawable.icon_related_goods)
                val size: Int = context.resources.getDimension(R.dimen.x96).toInt()
                val iconParams = FrameLayout.LayoutParams(size,size)
                iconParams.gravity = Gravity.BOTTOM or Gravity.END
                productIcon.layoutParams = iconParams
                productIcon.setBackgroundColor(ContextCompat.getColor(context,R.color.c_45000000))
                itemlayout.addView(productIcon)
                binding.gridLayout.addView(itemlayout,lp)
            } else {
                binding.gridLayout.addView(draweeView)
            }
            // The click listeners all capture this same list, so by tap time it holds every URL
            // laid out and index points to the tapped one.
            templates.add(url)

            //图片的点击
            BindingAdapters.setOnClickJump(draweeView, View.OnClickListener {
                openZoomableImages(templates, index)
            })
            if (index == imageCount) {
                break
            }
        }
    }

    /**
     * 设置图片点击跳转事件
     */
    private fun openZoomableImages(finalTemplates: ArrayList<String>, index: Int) {
        val analyticsBuilder = Analytics.newEvent()
        analyticsBuilder.setEventId("click_find_pic")
        analyticsBuilder.putParam("module", "图片")
        analyticsBuilder.send()

        // When the item has related goods, the article id is passed to the browser through
        // withUpdateTime; otherwise 0 is passed.
        val relatedGoodsId = if (mDynamicModel?.hasRelatedGoods != 0) mDynamicModel!!.articleId else 0L

        // Assumes the holder's context is a FragmentActivity; any other context type throws here.
        val activity = context as FragmentActivity
        val imageBrowserBuilder = GoodsImagePageData.ImageBrowserBuilder()
        imageBrowserBuilder.withImageUrls(finalTemplates)
        imageBrowserBuilder.withPosition(index)
        imageBrowserBuilder.withHasMore(true)
        imageBrowserBuilder.withUpdateTime(relatedGoodsId)
        ZoomableActivity.startForResult(activity, imageBrowserBuilder.build(), 0, "")
    }
}
