/*
 * Backs one video post row. bind stores a copy of the model, sets the collect icon and label
 * color, and calls notifyChange, while onBind wires the collect, share and comment buttons. The
 * @Bindable getters shorten the collect and comment counts for display. toggleCollect changes the
 * stored model and header first, then sends the request. Its error handler reverts the captured
 * model and touches the views only if that model is still the bound one. Sharing is handed to the
 * SubDiscoverViewModel passed to the constructor.
 */
package app.calendar.community

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import app.api.ApiObserver
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.binding.adapters.BindingAdapters
import app.community.api.CommunityApi
import app.databinding.ItemContainerBinding
import app.media.Analytics
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.ui.page.community.comment.ArticleCommentActivity
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.ui.page.tab.community2.model.VideoDynamicModel
import com.teldanex.icy.ui.page.tab.community2.viewmodel.SubDiscoverViewModel
import com.yourdream.common.utils.StringUtils

class VideoDynamicItem(private var discoverViewModel: SubDiscoverViewModel) :
    BaseViewModel<ItemContainerBinding, VideoDynamicModel>() {

    var dynamicModel: VideoDynamicModel? = null

    override fun onBind() {
        super.onBind()
        binding.also {
			// The collect button goes through setClickWithTimeout with 200, unlike the other two
			// buttons.
			BindingAdapters.setClickWithTimeout(it.header.lottie, 200, object : View.OnClickListener {
				override fun onClick(v: View?) {
					toggleCollect()
				}
			})
			BindingAdapters.setOnClickJump(it.header.imageRight, object : View.OnClickListener {
				override fun onClick(v: View) {
					share()
					Analytics.INSTANCE.trackNewsArticleClick("分享")
				}
			})
			BindingAdapters.setOnClickJump(it.header.imageLeft, object : View.OnClickListener {
				override fun onClick(v: View?) {
					// Requires bind to have set dynamicModel, since !! throws on null.
					ArticleCommentActivity.start(context, dynamicModel!!.articleId)
					Analytics.INSTANCE.trackNewsArticleClick("评论")
				}
			})
        }


    }

    @Bindable
    fun getCollectCountText(): String {
        // Empty below 1 and plain digits from 1 to 9999. Above that, count/10000 goes through
        // StringUtils.formatDecimal with 1 and gets a w suffix, so 20000 starts as 2.0.
        val c = dynamicModel?.collectCount ?: 0
        return if (c < 1) {
            ""
        } else {
            if (c !in 1..9999) {
                StringUtils.formatDecimal(c.toDouble() / 10000, 1) + "w"
            } else {
                c.toString()
            }
        }
    }

    @Bindable
    fun getCommentCountText(): String {
        // Same thresholds as getCollectCountText, applied to commentCount.
        val c = dynamicModel?.commentCount ?: 0
        return if (c < 1) {
            ""
        } else {
            if (c !in 1..9999) {
                StringUtils.formatDecimal(c.toDouble() / 10000, 1) + "w"
            } else {
                c.toString()
            }
        }
    }


    fun toggleCollect() {
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return
        }

        val c = dynamicModel ?: return

        // collected is the state before the tap. For example, 0 with count 0 becomes 1 with count
        // 1, which makes the label visible.
        val collected = c.isCollected
        dynamicModel?.isCollected = if (collected == 0) 1 else 0

        if (collected == 0) {
			Analytics.INSTANCE.trackArticleClick("点赞")
			binding.header.lottie.playAnimation()
        } else {
            binding.header.lottie.cancelAnimation()
            binding.header.lottie.progress = 0f
        }

		c.collectCount += if (collected == 0) 1 else -1

		binding.also {
			// Unlike the text row, the label uses the shortened text, so 10000 collects appear as
			// a w value.
			it.header.titleText.text = getCollectCountText()
			it.header.titleText.visibility = if ((dynamicModel?.collectCount ?: 0) <= 0) View.GONE else View.VISIBLE
			it.header.titleText.setTextColor(
				ContextCompat.getColor(
					context,
					if (collected == 0) R.color.color8 else R.color.color5
				)
			)
		}

        dynamicModel!!.also {
			CommunityApi.collectArticle(it.articleId, collected, SuccessModel::class.java)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(object : ApiObserver<SuccessModel>() {
					override fun onError(e: Throwable) {
						super.onError(e)

						// Reverts c, the model captured when the request started, even if the row
						// has since been rebound.
						c.isCollected = collected
						c.collectCount -= if (collected == 0) 1 else -1
						// After a rebind, dynamicModel is a new copy and the views show another
						// post, so they are left unchanged.
						if (dynamicModel !== c) return

						binding.let { b ->
							b.header.titleText.text = getCollectCountText()
							b.header.lottie.progress = if (dynamicModel?.isCollected == 0) 0f else 1f
							b.header.titleText.visibility = if ((dynamicModel?.collectCount ?: 0) <= 0) View.GONE else View.VISIBLE
							b.header.titleText.setTextColor(
								ContextCompat.getColor(
									context,
									if (collected == 0) R.color.color5 else R.color.color8
								)
							)
						}
					}
				})


        }
    }

    fun share() {
		val info = dynamicModel?.shareInfo
		val url = dynamicModel?.avatar
        // Passes 4, the avatar URL and the username alongside shareInfo. Any of these may be null
        // if no model is bound.
        discoverViewModel.showArticleShareDialog(info, 4, url, dynamicModel?.username)
    }


    override fun bind(data: VideoDynamicModel, index: Int) {
        // Equal data skips the copy, the icon update and notifyChange.
        if (data == dynamicModel)
            return
        dynamicModel = data.copy()

        //根据状态显示不同icon动画
        binding.header.lottie.progress = if (data.isCollected == 0) 0f else 1f

        binding.header.titleText.setTextColor(
            ContextCompat.getColor(
                context,
                if (data.isCollected == 0) R.color.color5 else R.color.color8
            )
        )
        // Lets data binding read the @Bindable count getters again for the new model.
        notifyChange()
    }

}
