package app.notify.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Bindable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import app.api.ApiController
import app.api.ApiObserver
import d.g.a.i0.f.viewmodel.BasePresenter
import app.event.IntCounterEvent
import app.media.NotificationUtils
import app.navibar.NavibarListener
import app.notify.contract.NotifyView
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.notify.NotifyMessageAdapter
import com.teldanex.icy.ui.page.notify.NotifyMessageFragment
import com.teldanex.icy.ui.page.notify.model.ActivityMessage
import com.teldanex.icy.ui.page.notify.model.ChooseMessage
import com.teldanex.icy.ui.page.notify.model.CommunityMessage
import com.teldanex.icy.ui.page.notify.model.FollowMessage
import com.teldanex.icy.ui.page.notify.model.NotifyModel
import com.teldanex.icy.ui.page.notify.model.OrderMessage
import com.teldanex.icy.util.UIUtils
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * Presenter for the notification home: five message fragments whose list index is the pager tab
 * index, plus a single polling request.
 */
class NotifyHomeFragment : BasePresenter<NotifyView>() {
    /**
     * Slot N is tab N. The pager may swap in a restored instance, so read this list rather than
     * keeping references to these originals.
     */
    private val fragments: MutableList<NotifyMessageFragment> = mutableListOf(
        NotifyMessageFragment.companion.newInstance(0),
        NotifyMessageFragment.companion.newInstance(1),
        NotifyMessageFragment.companion.newInstance(2),
        NotifyMessageFragment.companion.newInstance(3),
        NotifyMessageFragment.companion.newInstance(4)
    )

    private var disposable: Disposable? = null
    /**
     * Clearing the field matters because attach only starts polling again while it is null.
     */
    override fun detach() {
        disposable?.dispose()
        disposable = null
        super.detach()
    }
    override fun onDestroy() {
        startPolling()
    }
    /**
     * Set to false only by openTalentPage, so the success toast appears once, after a trip to the
     * settings screen.
     */
    private var tipShown: Boolean = true

    private fun startPolling() {
        // The value stored is the observer itself, and that is what detach and onError dispose.
        disposable = ApiController.getInstance().requestTyped(
            hashMapOf(),
            "notify.polling",
            NotifyModel::class.java
        ).let {
            object : ApiObserver<NotifyModel>() {
                override fun onNext(notifyModel: NotifyModel) {
                    EventBus.getDefault().post(
                        IntCounterEvent(
                            EventID.VIP_SERVER_NOTICE,
                            null
                        ).apply {
                            second = notifyModel.levelTips
                            first = notifyModel.newFeedbackReplyCount
                        }
                    )
                    ICYApplication.ServerState = notifyModel.newFeedbackReplyCount
                    ICYApplication.NOTIFY_COUNT = notifyModel.notifyCount

                    // The tab is chosen before refreshList so the refreshed list belongs to the
                    // tab being shown.
                    selectTab(notifyModel)
                    showRequestBadView(false)
                    view?.refreshList()
                }

                override fun onError(e: Throwable) {
                    showRequestBadView(true)
                    // Nulling the field lets the next attach poll again instead of being blocked
                    // by the guard.
                    disposable?.dispose()
                    disposable = null
                }
            }.also { observer ->
                it.subscribe(observer)
            }
        }
    }

    fun createNavibarListener(): NavibarListener {
        return object : DefaultNavibarViewListener(getActivity()) {
        }
    }

    fun createPagerAdapter(): FragmentStatePagerAdapter {
        return object : FragmentStatePagerAdapter((getActivity() as FragmentActivity).supportFragmentManager) {

            val tabs = arrayOf(
                getActivity()!!.getString(R.string.notify_tab_all),
                getActivity()!!.getString(R.string.notify_tab_comment),
                getActivity()!!.getString(R.string.notify_tab_buy),
                getActivity()!!.getString(R.string.notify_tab_active),
                getActivity()!!.getString(R.string.notify_tab_notice)
            )


            /**
             * Non-talent users get four pages, so tab 4 and its title are never shown, though both
             * lists hold five entries.
             */
            override fun getCount(): Int {
                return if (ICYApplication.getUserInfo().isTalent() == 1) {
                    5
                } else {
                    4
                }
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tabs[position]
            }

            /**
             * After state restore, the pager can return a different fragment than the one in the
             * list. Storing it keeps markRead working on the fragment on screen.
             */
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                return super.instantiateItem(container, position).also {
                    if (fragments[position] != it) {
                        fragments[position] = it as NotifyMessageFragment
                    }
                }
            }
        }
    }


    @Bindable
    fun getTipVisibility(): Int {
        return if (NotificationUtils.areNotificationsEnabled()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun openTalentPage() {
        tipShown = false
        NotificationUtils.openNotificationSettings(getActivity()!!)
    }

    fun showTipIfNeeded() {
        // refresh the bound tip visibility
        notifyPropertyChanged(14)
        // The toast shows only if notifications are now enabled after openTalentPage cleared the
        // flag.
        if (!tipShown && NotificationUtils.areNotificationsEnabled()) {
            tipShown = true
            UIUtils.showToast(getActivity()?.getString(R.string.switch_notify_suc))
        }
    }

    override fun attach(view: NotifyView?, savedInstance: Bundle?) {
        super.attach(view, savedInstance)
        // One live request at a time: a repeated attach keeps the existing subscription.
        if (disposable != null) return
        hideLoading()
        startPolling()
    }

    /**
     * The first non-zero count wins, in tab order. For example, counts 0, 0, 3, 5 pick tab 2. Tab
     * 4 is picked only for talent users, since only they have it. With all counts zero, tab 0 is
     * picked.
     */
    private fun selectTab(notifyModel: NotifyModel) {
        // pick the tab to open from the unread counts
        val position: Int = if (notifyModel.communityCount > 0) {
            0
        } else if (notifyModel.followCount > 0) {
            1
        } else if (notifyModel.orderCount > 0) {
            2
        } else if (notifyModel.activityCount > 0) {
            3
        } else if (notifyModel.chooseCount > 0 && ICYApplication.getUserInfo().isTalent() == 1) {
            4
        } else {
            0
        }
        view?.showModel(position, notifyModel)
    }

    /**
     * Changes only rows already loaded in that tab's adapter. Other row types are left as they
     * are, and goAll skips everything.
     */
    fun markRead(goAll: Boolean, position: Int) {
        if (goAll) return

        val adapter = fragments[position].adapter as NotifyMessageAdapter
        val list = adapter.dataList

        list?.forEach {
            when (it) {
                is CommunityMessage -> {
                    it.hadRead = 1
                }
                is FollowMessage -> {
                    it.hadRead = 1
                }
                is OrderMessage -> {
                    it.hadRead = 1
                }
                is ActivityMessage -> {
                    it.hadRead = 1
                }
                is ChooseMessage -> {
                    it.hadRead = 1
                }
            }
        }
        (fragments[position] as? NotifyMessageFragment)?.view?.post {
            fragments[position].adapter.notifyDataSetChanged()
        }
    }

    companion object
}
