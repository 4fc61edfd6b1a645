/*
 * Pager adapter for an article's images. All page views are built up front in init. Each non-null
 * image gets one ICYDraweeView in views and its URL in imageUrls, at the same index in both lists.
 * Each image's height at screen width is compared with a cap taken from the first image to choose
 * fit or crop scaling. instantiateItem and destroyItem only add and remove these prebuilt views. A
 * tap opens ZoomableActivity at the tapped image with every collected URL.
 */
package app.community.article.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.ICYDraweeView
import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.common.ZoomableActivity
import com.teldanex.icy.ui.page.vip.center.model.ItemList
import com.teldanex.icy.util.UIUtils
import app.goods.detail.GoodsImagePageData
import app.media.Analytics
import app.media.ScaleTypes
import app.util.ScreenUtils
import app.common.ui.recycler.DebouncedClickListener
import kotlin.math.max
import kotlin.math.min

class ImagePagerAdapter(private val context: Context, imageList: ItemList<ImageModel>?, private val articleId: Long) : PagerAdapter() {
    private val views = ArrayList<View>()
    private val imageUrls = ArrayList<String>()

    init {
        // A null or empty list gives null here, so both ratios fall back to 1f and the cap becomes
        // the screen width.
        val imageModel = imageList?.getOrNull(0)
        // Example: screen width 1080 and a first image 800 wide, 1000 high gives 1080/800*1000 =
        // 1350. That is max(1080, 1350) = 1350, then min(1440, 1350) = 1350.
        var ratioW = imageModel?.height?.toFloat() ?: 1f
        var ratioH = imageModel?.width?.toFloat() ?: 1f
        // height of the first image at screen width, at least square and at most 3:4
        val maxHeight = min(ScreenUtils.getScreenWidth().toFloat() / 3 * 4, max(ScreenUtils.getScreenWidth().toFloat(), ScreenUtils.getScreenWidth().toFloat() / ratioH * ratioW)).toInt()

        // Null entries are skipped, so indexes in views and imageUrls can differ from indexes in
        // imageList.
        imageList?.forEachIndexed { index, imageModel ->
            imageModel?.let {
                val imageView = ICYDraweeView(ICYApplication.baseContext)
                UIUtils.loadImage(imageModel.image, imageView, 800)
                // The placeholder ic_default_small is shown with CENTER_INSIDE. The !! throws if
                // that drawable cannot be loaded.
                imageView.hierarchy = GenericDraweeHierarchyBuilder.newInstance(ICYApplication.baseContext.resources)
                        .setPlaceholderImage(ContextCompat.getDrawable(ICYApplication.baseContext, R.drawable.ic_default_small)!!, ScalingUtils.ScaleType.CENTER_INSIDE)
                        .build()

                ratioW = imageModel.height.toFloat()
                ratioH = imageModel.width.toFloat()
                // With a cap of 1350 on a 1080-wide screen, a 1080x1080 image reaches 1080 and
                // gets FIT_CENTER. An image 1000 wide and 2000 high reaches 2160 and gets
                // cropScaleType. A height equal to the cap also gets crop.
                val scaleType =
                        if ((ScreenUtils.getScreenWidth().toFloat() / ratioH) * ratioW < maxHeight) ScalingUtils.ScaleType.FIT_CENTER else ScaleTypes.cropScaleType

                imageView.hierarchy?.actualImageScaleType = scaleType

                views.add(imageView)
                // This is read before the add, so it is this image's index in imageUrls. A tap
                // then opens the right image even when null entries were skipped.
                val urlIndex = imageUrls.size
                imageUrls.add(it.image)
                imageView.setOnClickListener(object : DebouncedClickListener() {
                    override fun onSingleClick(view: View?) {
                        openZoomViewer(urlIndex)

                        Analytics.INSTANCE.trackArticleClick("点击图片")
                    }
                })
            }
        }
    }

    fun openZoomViewer(position: Int) {
        // The context given to the constructor must be a FragmentActivity, or this cast throws
        // ClassCastException. The request code 0 and an empty string are passed as given.
        ZoomableActivity.startForResult(context as FragmentActivity, GoodsImagePageData.ImageBrowserBuilder().apply {
            withImageUrls(this@ImagePagerAdapter.imageUrls)
            withPosition(position)
            withHasMore(true)
            // 相关商品对应的文章id (ZoomableActivity's related goods button)
            withUpdateTime(articleId)
        }.build(), 0, "")
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Views are only removed from the container and stay in views, so the same instance is
        // added again when its page returns.
        if (obj is View) {
            container.removeView(obj)
        }
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Both side margins use base_margin_160px, so each page is narrower than the pager.
        params.leftMargin = ICYApplication.baseContext.resources.getDimension(R.dimen.base_margin_160px).toInt()
        params.rightMargin = ICYApplication.baseContext.resources.getDimension(R.dimen.base_margin_160px).toInt()
        container.addView(views[position], params)
        return views[position]
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity check, which works because instantiateItem returns the view itself.
        return view == obj
    }
}
