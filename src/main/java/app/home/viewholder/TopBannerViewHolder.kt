/*
 * Binds a banner carousel section: a header row with an optional "more" link, a Banner sized to
 * the module's aspect ratio and a ProgressBar that follows the current page. setData fills the
 * header, sets the banner's height and margins, and gives the banner the image list, a click
 * listener and an image loader before starting it. It then attaches a page listener that animates
 * the progress bar toward the current page's share of the list. topBannerModel keeps the last
 * bound model. Rebinding the same instance returns early, and both listeners read the list from
 * this field when they fire.
 */
package app.home.viewholder

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.common.ui.recycler.DebouncedClickListener
import app.base.adapter.holder.BaseViewHolder
import app.binding.adapters.BindingAdapters
import app.core.StatisticsController
import app.media.Analytics
import app.media.DeepLinkRouter
import app.util.ScreenUtils
import com.teldanex.icy.R
import com.teldanex.icy.base.BannerImageLoader
import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.ui.page.tab.designer.model.TopBannerVHModel
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerClickListener
import java.util.HashMap

class TopBannerViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<TopBannerVHModel>(context, parent, R.layout.vh_top_banner) {

    private var banner: Banner? = null
    private var topBannerModel: TopBannerVHModel? = null
    private var titleTv: TextView? = null
    private var moreTv: TextView? = null
    private var moreIv: ImageView? = null
    private var topLine: View? = null
    private var bottomLine: View? = null
    private var viewMargin: View? = null
    private var llTitle: View? = null
    private var progressBar: ProgressBar? = null

    override fun getFullSpan(): Boolean {
        return true
    }


    override fun findView(itemView: View) {
        banner = itemView.findViewById<View>(R.id.banner) as Banner
        progressBar = itemView.findViewById(R.id.banner_progress)
        titleTv = itemView.findViewById<View>(R.id.tv_title) as TextView
        moreTv = itemView.findViewById<View>(R.id.tv_more) as TextView
        moreIv = itemView.findViewById<View>(R.id.iv_more) as ImageView
        topLine = itemView.findViewById(R.id.top_line)
        bottomLine = itemView.findViewById(R.id.bottom_line)
        viewMargin = itemView.findViewById(R.id.view_margin)
        llTitle = itemView.findViewById(R.id.ll_title)
    }

    override fun setData(data: TopBannerVHModel) {
        // This is an identity check, so only the very same instance is skipped; an equal copy is
        // bound again.
        if (topBannerModel === data) {
            return
        }

        topBannerModel = data
        titleTv!!.text = data.title
        titleTv?.maxWidth = ScreenUtils.getScreenWidth() - mContext.resources.getDimension(R.dimen.item_margin_stand).toInt()
        if (!TextUtils.isEmpty(data.moreTitle) && !TextUtils.isEmpty(data.moreLink)) {
            moreTv!!.text = data.moreTitle
            moreTv!!.visibility = View.VISIBLE
            moreIv!!.visibility = View.VISIBLE
        } else {
            moreTv!!.visibility = View.GONE
            moreIv!!.visibility = View.GONE
        }
        topLine!!.visibility = if (data.isShowTopLine == 1) View.VISIBLE else View.GONE
        llTitle!!.visibility = if (data.isShowTitle == 1) View.VISIBLE else View.GONE
        bottomLine!!.visibility = if (data.isShowTopLine == 1) View.VISIBLE else View.GONE
        val lp = viewMargin!!.layoutParams
        lp.height = (mContext.resources.getDimension(R.dimen.margin_20) * data.marginTop).toInt()
        viewMargin!!.layoutParams = viewMargin!!.layoutParams

        moreTv!!.setOnClickListener(object : DebouncedClickListener() {
            // Opens moreLink, then reports a main click whose label depends on moduleType.
            override fun onSingleClick(v: View) {
                DeepLinkRouter.openUri(data.moreLink, mContext)
                // module type 110 is the top ad module
                Analytics.INSTANCE.trackMainClick(if (data.moduleType == 110) "顶部广告" else "轮播图模块")
            }
        })
        // Without module dimensions, the height is 700 scaled by screen width over 750; for
        // example, a 1080 px screen gives 700 * 1.44 + 0.5 = 1008.5, which becomes 1008. With
        // moduleWidth 750 and moduleHeight 300, the height is 432 instead. Adding 0.5 before toInt
        // rounds to the nearest pixel.
        var height = 700
        var heightProportion = ScreenUtils.getScreenWidth() / 750.0f
        if (data.moduleHeight > 0 && data.moduleWidth > 0) {
            height = data.moduleHeight
            heightProportion = ScreenUtils.getScreenWidth() * 1.0f / data.moduleWidth
        }
        height = (height * heightProportion + 0.5f).toInt()
        BindingAdapters.setLayoutHeight(banner!!, height)
        // Side margins are page_margin only when hasMargin is set, while the top margin is
        // page_margin whenever isShowTitle is nonzero.
        BindingAdapters.setLeftMargin(
                banner!!,
                (if (data.hasMargin) mContext.getResources().getDimension(R.dimen.page_margin) else 0).toInt()
        )
        BindingAdapters.setRightMargin(
                banner!!,
                (if (data.hasMargin) mContext.getResources().getDimension(R.dimen.page_margin) else 0).toInt()
        )
        BindingAdapters.setTopMargin(
                banner!!,
                (if (data.isShowTitle != 0) mContext.getResources().getDimension(R.dimen.page_margin) else 0).toInt()
        )
        banner!!.setImages(data.list)
                .setOnBannerClickListener(object : OnBannerClickListener {
                    override fun OnBannerClick(positionFake: Int) {
                        // Banner positions here start at 1, so 0 and anything past the list are
                        // rejected; with 3 images, positions 1..3 map to indices 0..2 and 4
                        // returns early.
                        if (topBannerModel == null || topBannerModel!!.list == null ||
                            topBannerModel!!.list.size <= positionFake - 1 || positionFake <= 0
                        ) {
                            return
                        }

                        val position = positionFake - 1
                        val imageModel = topBannerModel!!.list[position] as ImageModel
                        // Items without a link do nothing; for a linked item, the click is
                        // reported to Analytics and to StatisticsController with the item's
                        // linkId, then the link opens.
                        if (!TextUtils.isEmpty(imageModel.link)) {
                            val attrs = HashMap<String, String?>()
                            val stringBuilder = imageModel.bannerId
                            attrs["bannerid"] = stringBuilder
                            Analytics.INSTANCE.trackMainClick(if (data.moduleType == 110) "顶部广告" else "轮播图模块")
                            StatisticsController.track(
                                273,
                                (topBannerModel!!.list[position] as ImageModel).linkId.toString(),
                                ""
                            )
                            DeepLinkRouter.openUri((topBannerModel!!.list[position] as ImageModel).link, mContext)
                        }
                    }
                })
                .setImageLoader(BannerImageLoader())
                .start()

        // The initial progress is one page's share, 1/size*100; for example, 4 images give 25. The
        // bar is hidden when the list has one image or fewer.
        progressBar?.progress = (data.list.size.let{1.0f/it}*100).toInt()
        progressBar?.visibility = if(data.list.size > 1) View.VISIBLE else View.GONE
        banner?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // lastP holds the last percentage shown, and animator holds the running animation so
            // that a new page can cancel it.
            private var lastP = 0
            private var animator : ObjectAnimator? = null;

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Positions above count wrap by modulo, 0 or below map to count, and others stay
                // as they are. With count 3, position 4 gives index 1 and 33 percent, and position
                // 0 gives index 3 and 100 percent.
                val count = topBannerModel!!.list.size
                val realIndex: Int
                if(position > count){
                    realIndex = position%count
                }else if (position <= 0){
                    realIndex = count
                }else{
                    realIndex = position
                }
                val progress = (realIndex/count.toFloat()*100).toInt()
                // An unchanged percentage starts no animation.
                if(progress == lastP){
                    return
                }
                lastP = progress
                animator?.cancel()

                // Animates from the bar's current value to the new percentage over 400 ms.
                animator = ObjectAnimator.ofInt(progressBar!!,"progress", progressBar!!.progress, progress).setDuration(400)
                animator?.start()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
