package com.teldanex.icy.ui.page.tab.community2.viewmodel

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.core.StatisticsController
import app.databinding.BannerBinding
import app.media.DeepLinkRouter
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.util.ScreenUtils
import com.teldanex.icy.R
import com.teldanex.icy.base.ICYDraweeView
import com.teldanex.icy.ui.page.tab.community.model.DiscoverBannerModel
import com.teldanex.icy.ui.page.tab.community2.model.BannersModel
import com.teldanex.icy.util.UIUtils
import com.youth.banner.listener.OnBannerClickListener
import com.youth.banner.loader.ImageLoader

class TopBannerViewModel : BaseViewModel<BannerBinding, BannersModel>() {

    /**
     * Base margin of 20 dp in pixels; setData splits it between the banner's top margin and the
     * image top padding.
     */
    private val marginPx = ScreenUtils.dpToPx(20f)
    /**
     * Resolved on first use, so the context must be available by the time the first banner image
     * view is created.
     */
    val imagePaddingLeft: Int by lazy {
        context.resources.getDimension(R.dimen.community2_item_left_margin_width).toInt()
    }

    private var aspectRatio = 1f
    /**
     * Part of marginPx scaled by height/width of the banner image, used as image top padding and
     * taken off the banner height.
     */
    var bannerOffset: Int = 0
        private set

    var bannersModel: BannersModel? = null
        private set

    /**
     * An equal model returns at once, so repeated binds keep the layout, progress and listener
     * untouched; a copy is stored for click handling.
     */
    override fun setData(model: BannersModel, isDelta: Int) {
        if (model == this@TopBannerViewModel.bannersModel) {
            return
        }
        this@TopBannerViewModel.bannersModel = model.copy()

        val banner = binding.banner
        val lp = banner.layoutParams as ViewGroup.MarginLayoutParams
        val bannerWidth: Int = model.bannerWidth
        val bannerHeight: Int = model.bannerHeight
        aspectRatio = bannerWidth * 1.0f / bannerHeight
        // With marginPx 60 and a 750x700 banner, the ratio is about 1.071, so the offset is (60 /
        // 1.071 + 0.5) → 56; zero or negative sizes give 0.
        bannerOffset = if (bannerWidth > 0 && bannerHeight > 0) (marginPx.toFloat() / aspectRatio + 0.5f).toInt() else 0
        if (bannerWidth > 0 && bannerHeight > 0) {
            // On a 1080 px screen with a 750x700 banner: (1080 / 750 * 700 + 0.5) → 1008, minus
            // offset 56 → 952.
            lp.height = (ScreenUtils.getScreenWidth() * 1.0f / bannerWidth * bannerHeight + 0.5f).toInt() - bannerOffset
        } else {
            // Without valid sizes, a 750:700 ratio of the screen width is used and no offset is
            // taken off.
            lp.height = (ScreenUtils.getScreenWidth() / 750f * 700 + 0.5f).toInt()
        }
        // Continuing the example, top margin is 60 - 56 = 4, which is never negative.
        if (marginPx > bannerOffset) {
            lp.topMargin = marginPx - bannerOffset
        } else {
            lp.topMargin = 0
        }
        banner.layoutParams = lp
        banner.update(model.bannerList)

        with(binding.progress) {
            // The bar starts at the first banner's share, e.g. 25 for four banners.
            this?.progress = (1.0f / (model.bannerList?.size ?: 0) * 100).toInt()
            // Hidden for zero or one banner, where there is nothing to page through.
            this?.visibility = if (model.bannerList?.size ?: 0 <= 1) View.GONE else View.VISIBLE
        }

        // A new listener replaces the old one on each setData and reads the list of that model.
        binding.banner?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            private var animator: ObjectAnimator? = null
            private var progress: Int = 0

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                val size = model.bannerList?.size ?: 0
                // Maps looping positions to a 1-based page: with 4 banners, position 5 becomes 1
                // and position 0 becomes 4, i.e. the last page.
                val page = when {
                    position > size -> position % size
                    position <= 0 -> size
                    else -> position
                }
                val curProgress = (page * 1f / size * 100).toInt()
                // Repeated selection of the same page starts no new animation.
                if (curProgress == progress) {
                    return
                }
                progress = curProgress
                // Cancelled first so a running animation does not keep writing to the bar
                // alongside the new one.
                animator?.cancel()
                val bar = binding.progress!!
                // Animates from the bar's current value to the new page share over 400 ms.
                animator = ObjectAnimator.ofInt(bar, "progress", bar.progress, curProgress).setDuration(400)
                animator?.start()
            }
        })
    }

    override fun onBind() {
        super.onBind()

        binding.banner.setOnBannerClickListener(object : OnBannerClickListener {
            override fun OnBannerClick(position: Int) {
                // Clicks before the first setData are ignored.
                if (bannersModel == null) return
                // Banner positions start at 1
                var index = position - 1
                // Converted index must be within the list; position 0 is rejected.
                if ((bannersModel!!.bannerList?.size
                                ?: 0) > index && position > 0) {
                    var bannerModel = bannersModel!!.bannerList?.getOrNull(index)
                    if (!TextUtils.isEmpty(bannerModel?.link)) {
                        val bannerId = bannersModel!!.bannerList?.getOrNull(index)?.bannerId ?: 0
                        // Tracks event 285 with the banner id, or 0 if absent.
                        StatisticsController.track(285, "${bannerId}", "")
                        DeepLinkRouter.openUri(bannersModel!!.bannerList?.getOrNull(index)?.link, context)
                    }
                }
            }
        }).setImageLoader(NewCommunityBannerImageLoader())
    }

    inner class NewCommunityBannerImageLoader : ImageLoader() {

        override fun createImageView(context: Context?): ImageView {
            val imageView = ICYDraweeView(context)
            imageView.setBackgroundColor(Color.WHITE)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            // Reads the current bannerOffset when each view is created, leaving the top strip of
            // the banner as padding.
            imageView.setPadding(imagePaddingLeft, bannerOffset, imagePaddingLeft, 0)
            return imageView
        }

        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            // Any other item type throws ClassCastException here.
            val discoverModel = path as DiscoverBannerModel
            UIUtils.loadImageWithBgColorLight(discoverModel.image?.image, imageView as ICYDraweeView, 600)
        }
    }
}
