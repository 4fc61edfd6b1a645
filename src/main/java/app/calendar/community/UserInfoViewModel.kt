/*
 * Binds a VideoDynamicModel into a frame container. setData stores the model and calls
 * notifyChange so that bindings reread values such as shortUsername. The click handlers set in
 * onBind read dynamicModel only when tapped, so they act on whatever item was bound last.
 */
package app.calendar.community

import android.view.View

import com.teldanex.icy.ui.page.community.userpage.UserPageActivity
import com.teldanex.icy.ui.page.tab.community2.SubDiscoverFragment
import com.teldanex.icy.ui.page.tab.community2.model.VideoDynamicModel

import app.databinding.FrameContainerBinding
import app.media.Analytics
import app.media.DeepLinkRouter
import app.binding.adapters.BindingAdapters
import app.util.ScreenUtils
import d.g.a.i0.f.viewmodel.BaseViewModel

class UserInfoViewModel(val fragment: SubDiscoverFragment) :
    BaseViewModel<FrameContainerBinding, VideoDynamicModel>() {

    var dynamicModel: VideoDynamicModel? = null

    override fun onBind() {
        super.onBind()
        BindingAdapters.setOnClickJump(binding.titleBar.root, View.OnClickListener {
            // A null model or null userId opens the user page with -1.
            UserPageActivity.launch(dynamicModel?.userId ?: -1L, context)
            Analytics.INSTANCE.trackNewsArticleClick("头像")
            // Both handlers set the fragment's playing position to -1. This one does it after
            // launching; the container handler does it before routing.
            fragment.getPlayingPosition().set(-1)
        })
        BindingAdapters.setOnClickJump(binding.container, View.OnClickListener {
            fragment.getPlayingPosition().set(-1)
            DeepLinkRouter.openUri(dynamicModel?.video?.link, context)
        })
    }

    val shortUsername: String
        get() {
            dynamicModel?.username?.let {
                // Names over 14 characters keep only their first 14, with no marker added: a
                // 20-character name becomes its first 14 characters. A null model or username
                // falls through to "".
                return if (it.length > 14) it.substring(0, 14) else it
            }
            return ""
        }

    override fun setData(model: VideoDynamicModel, position: Int) {
        // An equal model returns early, which skips both the padding and notifyChange.
        if (model == dynamicModel) return
        if (position == 0) {
            // Only position 0 gets a 20dp top padding; other positions leave the padding
            // untouched.
            binding.titleBar.root.setPadding(0, ScreenUtils.dpToPx(20f), 0, 0)
        }
        this.dynamicModel = model

        notifyChange()
    }
}
