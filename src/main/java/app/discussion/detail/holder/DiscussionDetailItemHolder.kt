/*
 * Binds one discussion article to a card that shows its text, collect count and a collect
 * animation, and handles long press, collect, comment and share actions. setData caches the bound
 * model and rebinds only for a new instance or when needRefresh is set. onCollectClick updates the
 * model, the animation and collectCountField before the request is sent, and reverses those
 * changes if the request fails. Sharing goes through the parent DiscussionDetailViewModel, and
 * commenting opens DiscussionItemDetailActivity with the ids of the article and the discussion.
 */
package app.discussion.detail.holder

import android.app.Activity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import app.core.AppStorage
import app.api.ApiObserver
import app.databinding.LottieCardBinding
import app.event.DiscussionOptionEvent
import app.media.ScaleTypes
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.community.api.CommunityController
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.page.community.discussion.itemdetail.DiscussionItemDetailActivity
import com.teldanex.icy.ui.page.community.discussion.model.DiscussionDetailItemModel
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.util.UIUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

// Text of the item layout, which LottieCardBinding has no field for
private val LottieCardBinding.detailTextView: TextView get() = root.findViewById(R.id.detailTextView)

class DiscussionDetailItemHolder(private val viewModel: DiscussionDetailViewModel):BaseViewModel<LottieCardBinding, DiscussionDetailItemModel>() {

    private var itemModel: DiscussionDetailItemModel? = null
    private val collectCountField = ObservableField<Int>(0)


    override fun setData(model: DiscussionDetailItemModel, position: Int) {
        // The same instance is bound again only when needRefresh is set, and the flag is cleared
        // below so that forced rebind happens once.
        if (itemModel === model && !model.needRefresh) {
            return
        }
        itemModel = model
        model.needRefresh = false
        binding.detailTextView.text = model.content
        collectCountField.set(model.collectCount)
        // An isCollected of 0 shows the animation's first frame, and any other value shows its
        // last frame.
        binding.animation.progress =  if(model.isCollected == 0) 0F else 1F

        binding.container.setOnLongClickListener {
            // Anonymous users (isAnonymousUser == 1) are sent to login instead of getting the
            // option event; returning true consumes the long press in both cases.
            if (ICYApplication.getUser().isAnonymousUser ==1){
                LoginActivity.start(context, true, false)
            }else{
                EventBus.getDefault().post(DiscussionOptionEvent(EventID.DISCUSSION_COMMENT_ACTION_EVENT, model, position))
            }
            return@setOnLongClickListener true

        }


        binding.photo.also {
            var hier = it.hierarchy
            // A hierarchy with a centred placeholder is built only when the view has none; either
            // way the actual image scale type is set to the crop type.
            if(hier == null) {
                hier = GenericDraweeHierarchyBuilder.newInstance(ICYApplication.baseContext.resources)
                        .setPlaceholderImage(ContextCompat.getDrawable(context!!,R.mipmap.ic_default_item)!!,
                        ScalingUtils.ScaleType.CENTER
                ).build()
            }
            hier.actualImageScaleType = ScaleTypes.cropScaleType
            it.hierarchy = hier
        }
    }

    fun share() {
        // Storing the share info on the view model first makes its didClickSharePlatform share
        // this article instead of the whole discussion.
        viewModel.setShareInfo(itemModel?.shareInfo)
        viewModel.showItemShareDialog(context as Activity, itemModel?.shareInfo,itemModel?.backgroundImageUrl)
    }



    fun getCollectCountField(): ObservableField<Int> {
        return collectCountField
    }

    fun getAuthorText():String {
        return "by "+itemModel?.username
    }

    fun getItemModel():DiscussionDetailItemModel? {
        return itemModel
    }

    fun onCollectClick() {
        // 匿名用户需先登录
        if (ICYApplication.getUser().isAnonymousUser ==1){
            LoginActivity.start(context,true,false)
            return
        }
        itemModel?: return
        // actionType is the state before the toggle: 0 means this click collects and anything else
        // uncollects. The same value is sent to the server.
        val actionType = itemModel!!.isCollected
        itemModel?.isCollected = if(actionType == 0) 1 else 0
        if(actionType == 0) {
            binding.animation.playAnimation()
            // A stored flag makes the like tip appear only on the first collect.
            if(!AppStorage.getInstance().getBoolean("key_had_showed_discussion_comment")) {
                UIUtils.showAppToast(context.getString(R.string.discussion_detail_like_tip))
                AppStorage.getInstance().putBoolean("key_had_showed_discussion_comment", true)
            }
        } else {
            binding.animation.cancelAnimation()
            binding.animation.progress = 0F
        }
        itemModel?.apply {
            // For example, a count of 4 becomes 5 when actionType is 0 and becomes 3 when
            // actionType is 1.
            collectCount = this.collectCount + if(actionType == 0) 1 else -1
        }

        collectCountField.set(itemModel?.collectCount)
        CommunityController.collectArticle(
                itemModel!!.articleId,
                actionType,
                SuccessModel::class.java
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<SuccessModel>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    itemModel?.run {
                        // Restores the state before the click, so actionType 1 sets isCollected
                        // back to 1 and actionType 0 sets it back to 0.
                        isCollected = if (actionType == 1) 1 else 0
                    }
                    binding.animation.progress = if (itemModel?.isCollected == 0) 0F else 1F
                    itemModel?.run {
                        // Reverses the earlier count change: actionType 0 subtracts 1 (5 back to
                        // 4), and any other value subtracts -1, which adds one (3 back to 4).
                        collectCount = this.collectCount - if(actionType != 0) -1 else 1
                    }
                    collectCountField.set(itemModel?.collectCount)

                }
            })
    }
    fun onCommentClick() {
        var articleId = itemModel?.articleId?:0L
        var backgroundImageUrl = itemModel?.backgroundImageUrl ?:""
        // A missing article id or discussion id falls back to 0, and a missing background URL
        // falls back to an empty string.
        DiscussionItemDetailActivity.start(articleId,backgroundImageUrl,viewModel?.getDetailModel()?.discussionId?:0L,context)

    }
}
