/*
 * Routes the community tab's publish actions. Two methods ask the view to select tab 0 or 1, one
 * shows the option dialog built around the view, and one logs a click and opens topic search.
 */
package app.community.feed

import androidx.fragment.app.FragmentActivity
import d.g.a.i0.f.viewmodel.BasePresenter
import app.media.Analytics
import com.teldanex.icy.ui.page.community.search.TopicSearchActivity
import com.teldanex.icy.ui.page.dialog.BaseDialogStub
import com.teldanex.icy.ui.page.tab.community.PublishOptionDialog
import ui.community.discover.view.CommunityTabListener

class PublishPresenter(view: CommunityTabListener) : BasePresenter<CommunityTabListener>() {
    fun openPostPublish() {
        getView().onTabSelected(0)
    }

    fun openVideoPublish() {
        getView().onTabSelected(1)
    }

    fun showPublishOptions() {
        val stub:BaseDialogStub = PublishOptionDialog.Companion.newInstance(getView())
        // The cast throws if the activity is not a FragmentActivity. "publishOption" is the
        // fragment tag.
        stub.show((this.getActivity() as FragmentActivity).supportFragmentManager, "publishOption")
    }

    fun openTopicSearch() {
        Analytics.INSTANCE.trackFindClick("搜索")
        // Only the activity and the last flag are passed; all other options keep their defaults.
        TopicSearchActivity.start(this.getActivity(), isFromSearch = true)
    }
}
