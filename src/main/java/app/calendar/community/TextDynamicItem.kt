/*
 * Backs one text-only post row in a data-bound list. bind stores a copy of the incoming model and
 * sets the collect icon and label color, while onBind wires clicks for the user page, comments,
 * collect and share. The @Bindable getters turn the stored model's counts into short labels.
 * toggleCollect updates the stored model and the header views first, then sends the request, and
 * reverts both on error. bind has to run before the comment click, which dereferences the model
 * with !!.
 */
package app.calendar.community

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import app.api.ApiObserver
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.binding.adapters.BindingAdapters
import app.community.api.CommunityApi
import app.databinding.DetailHeaderBinding
import app.media.Analytics
import app.media.DeepLinkRouter
import app.util.ScreenUtils
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.ui.page.community.article.ArticleGeneratePostActivity
import com.teldanex.icy.ui.page.community.comment.ArticleCommentActivity
import com.teldanex.icy.ui.page.community.userpage.UserPageActivity
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.ui.page.tab.community2.model.TextDynamicModel
import com.yourdream.common.utils.StringUtils

class TextDynamicItem : BaseViewModel<DetailHeaderBinding,TextDynamicModel>() {

	var dynamicModel: TextDynamicModel? = null

	override fun onBind() {
		super.onBind()
		binding.also {
			BindingAdapters.setOnClickJump(it.contentBinding.root, object : View.OnClickListener {
				override fun onClick(v: View) {
					// With no model bound, the user page is opened with -1 as the id.
					UserPageActivity.launch(dynamicModel?.userId ?: -1L, context)
					Analytics.INSTANCE.trackNewsArticleClick("头像")
				}
			})
			BindingAdapters.setOnClickJump(it.headerBinding.imageLeft, object : View.OnClickListener {
				override fun onClick(v: View?) {
					ArticleCommentActivity.start(context, dynamicModel!!.articleId)
					Analytics.INSTANCE.trackNewsArticleClick("评论")
				}
			})
			it.headerBinding.lottie.setOnClickListener { toggleCollect() }
			it.headerBinding.imageRight.setOnClickListener {
				share()
				Analytics.INSTANCE.trackNewsArticleClick("分享")
			}
		}
	}

	@Bindable
	fun getCollectCountText(): String {
		// Counts below 1 give an empty label, and 1 to 9999 are shown as digits. Above 9999 the
		// count is divided by 10000, passed to StringUtils.formatDecimal with 1, and suffixed with
		// w, so 12345 starts as 1.2345.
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

	fun getDisplayName(): String {
		val name = dynamicModel?.username        //用户名
        // A null username counts as length 0 and yields an empty string.
        val nameLength = name?.length ?: 0
        return if(nameLength > 14){
            name?.substring(0, 14) + "..."     //用户名超过14个字符,显示14个字符和...
        }else{
            name ?: ""
        }
    }

	fun toggleCollect() {
		// Anonymous users are sent to login and nothing changes locally.
		if (ICYApplication.getUser().isAnonymousUser == 1) {
			LoginActivity.start(context, true, false)
			return
		}

		val c = dynamicModel ?: return

		// collected is the state before the tap. It picks the direction here, is sent to
		// collectArticle, and is restored on error. For example, isCollected 0 with collectCount 5
		// becomes isCollected 1 with count 6.
		val collected = c.isCollected
		dynamicModel?.isCollected = if (collected == 0) 1 else 0

		if (collected == 0) {
			Analytics.INSTANCE.trackArticleClick("点赞")
			binding.headerBinding.lottie.playAnimation()
		} else {
			binding.headerBinding.lottie.cancelAnimation()
			binding.headerBinding.lottie.progress = 0f
		}

		c.collectCount += if (collected == 0) 1 else -1

		binding.also {
			// The header label shows the raw count, not the shortened text from
			// getCollectCountText, and is hidden at zero or below.
			it.headerBinding.titleText.text = dynamicModel?.collectCount.toString()
			it.headerBinding.titleText.visibility = if ((dynamicModel?.collectCount ?: 0) <= 0) View.GONE else View.VISIBLE
			it.headerBinding.titleText.setTextColor(ContextCompat.getColor(context, if (collected == 0) R.color.color8 else R.color.color5))
		}

		dynamicModel!!.also {
			CommunityApi.collectArticle(it.articleId, collected, SuccessModel::class.java)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(object : ApiObserver<SuccessModel>() {
					override fun onError(e: Throwable) {
						super.onError(e)

						// Undoes the optimistic change: with collected 0 the count goes from 6
						// back to 5 and the lottie progress returns to 0.
						dynamicModel?.isCollected = collected
						dynamicModel?.also {
							it.collectCount -= if (collected == 0) 1 else -1
						}

						binding.let { b ->
							b.headerBinding.titleText.text = dynamicModel?.collectCount.toString()
							b.headerBinding.titleText.visibility = if ((dynamicModel?.collectCount ?: 0) <= 0) View.GONE else View.VISIBLE
							b.headerBinding.lottie.progress = if (dynamicModel?.isCollected == 0) 0f else 1f
							b.headerBinding.titleText.setTextColor(ContextCompat.getColor(context, if (collected == 0) R.color.color5 else R.color.color8))
						}
					}
				})


		}
	}

	fun openLink() {
		DeepLinkRouter.openUri(dynamicModel?.link, context)
	}

	fun share() {
		// Nothing happens without a model or a shareInfo. Otherwise shareInfo is filled in place
		// from the model's fields before the poster screen opens.
		dynamicModel?.shareInfo?.let {
			it.title = dynamicModel?.title
			it.username = dynamicModel?.username ?: ""
			it.jobTag = dynamicModel?.jobTag ?: ""
			it.time = dynamicModel?.timestamp ?: 0
			it.backgroundColor = dynamicModel?.backgroundColor ?: ""
			ArticleGeneratePostActivity.start(context, it)
			Analytics.INSTANCE.trackArticleClick("纯文字动态分享")
		}
	}

	fun hasTitle(): Boolean {
		// A null or whitespace-only title counts as no title.
		return !TextUtils.isEmpty(dynamicModel?.title?.trim())
	}

	override fun bind(data: TextDynamicModel, index: Int) {
		// Rebinding an equal model is skipped, so the view keeps its current collect state and
		// padding.
		if (data == dynamicModel) return

		// toggleCollect edits only this stored copy.
		dynamicModel = data.copy()

		if (index == 0) {
			// Only the first row gets 20 dp of top padding.
			binding.contentBinding.root.setPadding(0, ScreenUtils.dpToPx(20f), 0, 0)
		}

		//根据状态显示不同icon动画
		binding.headerBinding.titleText.setTextColor(ContextCompat.getColor(context, if (data.isCollected == 0) R.color.color5 else R.color.color8))
		// Progress 0 shows the uncollected frame and 1 the collected end frame, matching the label
		// color chosen above.
		binding.headerBinding.lottie.progress = if (data.isCollected == 0) 0f else 1f

	}
}
