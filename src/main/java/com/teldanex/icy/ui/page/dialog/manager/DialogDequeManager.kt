/*
 * Queues the app's startup dialogs by priority and shows them one at a time through
 * DialogDequeManager2, which calls back here when a dialog closes. Dialog types live in a sorted
 * set ordered by their position in dialogTypes, and each type's DialogItem arguments live in a
 * parallel list kept at the same index. enqueue fills both, showNextAfterDelay starts the first
 * dialog, and remove drops the dialog just shown and starts the next. The showing flag stops a
 * second dialog from starting while one is on screen.
 */
package com.teldanex.icy.ui.page.dialog.manager

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentActivity
import app.core.AppStorage
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.MainActivity
import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.domain.model.user.UserEntity
import app.event.ActionBundleEvent
import com.teldanex.icy.event.EventID
import app.media.DateUtils
import app.media.NotificationUtils
import org.greenrobot.eventbus.EventBus
import java.util.HashSet
import java.util.LinkedList
import java.util.TreeSet
import dialog.queue.DialogDequeListener
import dialog.queue.DialogDequeManager2
import dialog.queue.DialogItem

class DialogDequeManager(val activity: FragmentActivity, val currentPosition: ObservableInt) : DialogDequeListener {
    private var currentType: String ?=null
    /**
     * True from the moment a queued dialog is started until remove runs for it, and checked by the
     * delayed start so that only one dialog is open at a time.
     */
    private var showing = false

    private val mDialogDeque: SortedSet by lazy {
        SortedSet(currentPosition)
    }

    /**
     * Entry i holds the arguments for the type at sorted position i in mDialogDeque, so every
     * insert and removal must use that set's index.
     */
    private val mDialogDequeParams: LinkedList<Array<out DialogItem>> by lazy { LinkedList<Array<out DialogItem>>() } //多个弹窗的参数统一用当前集合存储

    private val mDialogProducerImpl: DialogDequeManager2 by lazy {
        DialogDequeManager2(activity.supportFragmentManager, activity, this)
    }


    /**
     * Called when the current dialog is dismissed. If currentType is no longer queued, nothing is
     * removed and no next dialog is started.
     */
    override fun remove() {

        val index = mDialogDeque.indexOf(currentType)
        if (mDialogDeque.size > 0 && index >= 0) {
            showing = false
            mDialogDeque.remove(currentType) // 移除 已经显示过的
            // Removes the arguments at the same index before the shift, which keeps both
            // collections aligned.
            mDialogDequeParams.remove(mDialogDequeParams.get(index))
            if (mDialogDeque.size > 0) {
                val first = mDialogDeque.first()
                // An empty result means every queued type is silenced on this tab, so the queue
                // waits and showing stays false.
                if (TextUtils.isEmpty(first)) {
                    return
                }
                showing = true
                val strings = mDialogDequeParams[mDialogDeque.indexOf(first)]
                showDialog(first, *strings)
            }

        }
    }

    /**
     * Records the type so that remove can later find which entry to drop.
     */
    fun showDialog(type: String, vararg wrapParams: DialogItem) {
        currentType=type
        mDialogProducerImpl.showDialog(type, *wrapParams)
    }

    override fun showBankAccount() {
        enqueue("bank_account")
    }

    /**
     * Does nothing if a dialog is already showing or the queue is empty. Both conditions are
     * checked again when the delay ends, because a dialog may have started or the activity may be
     * finishing by then.
     */
    override fun showNextAfterDelay(l: Long) {
        if (!showing && mDialogDeque.size > 0) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                if (activity.isFinishing) {
                    return@postDelayed
                } else if (showing) {
                    return@postDelayed
                } else if (mDialogDeque.size > 0) {
                    val first = mDialogDeque.first()
                    if (TextUtils.isEmpty(first)) {
                        return@postDelayed
                    }
                    showing = true
                    val strings = mDialogDequeParams[mDialogDeque.indexOf(first)]
                    showDialog(first, *strings)
                }
            }, l)
        }
    }

    override fun showNotification() {
        val showNotification = ICYApplication.showNotificationDialog
        // The dialog is queued only when the app flag asks for it and notifications are off. Once
        // they are on, any notification dialog still attached is animated out and listeners are
        // told to refresh.
        if(showNotification&& !NotificationUtils.areNotificationsEnabled()){
            enqueue("notification")
        }else if(NotificationUtils.areNotificationsEnabled()){
            mDialogProducerImpl.notificationDialog?.let {
                if(it.isAdded){
                    mDialogProducerImpl.notificationDialog?.startAnimOut()
                }
            }
            EventBus.getDefault().post(ActionBundleEvent(EventID.NOTIFICATION_REFRESH, null))
        }

    }

    fun enqueue(type: String, vararg wrapParams: DialogItem) {
        // A type already in the set is ignored, so its first arguments are kept. Example: enqueue
        // notification, then birthday. Notification gets index 0, then birthday sorts before it
        // and is inserted at 0, which pushes the notification arguments to index 1.
        synchronized(DialogDequeManager::class) {
            if (!mDialogDeque.contains(type)) {
                mDialogDeque.add(type)
                mDialogDequeParams.add(mDialogDeque.indexOf(type), wrapParams) //根据原有dialogDeque索引对指定的集合进行插入操作
            }
        }
    }

    override fun showPopupBanner(model: ImageModel?) {
        val bannerSet = AppStorage.getInstance().getStringSet("key_popup_banner_id")
        val newSet = HashSet(bannerSet)
        // When the stored period differs from now, the timestamp is reset and the list of seen
        // banner ids is cleared, so banners can show again.
        if (!DateUtils.isSamePeriod(System.currentTimeMillis(), AppStorage.getInstance().getLong(
                "key_popup_banner_period"))) {
            AppStorage.getInstance().putLong("key_popup_banner_period", System.currentTimeMillis())
            newSet.clear()
            AppStorage.getInstance().putStringSet("key_popup_banner_id", newSet)
        }
        // A banner is queued only if it has an image and its id is not in the seen set for this
        // period.
        if (model != null && !TextUtils.isEmpty(model.image) && !newSet.contains(model.bannerId)) {
            enqueue("popup_banner", DialogItem(model))
        }
    }

    /**
     * 生日祝福
     */
    override fun showBirthday(link: String) {
        // The timestamp is saved when the dialog is queued, so the greeting is queued at most once
        // per cycle.
        if (!DateUtils.isSameCycle(AppStorage.getInstance().getLong(
                "key_birthday_period"), System.currentTimeMillis())) {
            AppStorage.getInstance().putLong("key_birthday_period", System.currentTimeMillis())
            enqueue("birthday", DialogItem(link))
        }
    }

    /**
     * 新用户优惠券
     */
    override fun showNewUserCoupon(newUserCoupon: UserEntity.NewUserCoupon) {
        enqueue("new_user_coupon", DialogItem(newUserCoupon))
    }

    override fun showClaimLottery() {
        enqueue("claim_lottery")
    }

    companion object {
        val dialogTypes: Array<String> = arrayOf(
                "claim_lottery",
                "birthday",
                "popup_banner",
                "new_user_coupon",
                "bank_account",
                "notification")

        /**
         * 当前tab不是MINE, 被静默 (即不显示)
         */
        val silentDialogTypes: Array<String> =
            arrayOf("birthday", "bank_account")

        /**
         * Lower index in dialogTypes means higher priority. A type not in the array gets index -1
         * and sorts first. Two such types compare equal, so only one of them can be kept.
         */
        class SortedSet(var currentPosition: ObservableInt) : TreeSet<String>(Comparator<String> { o1, o2 ->
            dialogTypes.indexOf(o1) - dialogTypes.indexOf(o2) //代表原关系
        }) {

            override fun contains(element: String): Boolean = super.contains(element)

            override fun remove(element: String): Boolean = super.remove(element)

            override fun add(element: String): Boolean {
                if (!this.contains(element)) {
                    return super.add(element)
                }
                return false
            }

            // Off the MINE tab, a silenced head is skipped. Example: {birthday, popup_banner}
            // gives popup_banner. {birthday, bank_account} or a single silenced type gives "".
            override fun first(): String {
                val first = super.first()
                if (currentPosition.get() != MainActivity.meTabIndex && silentDialogTypes.contains(first)) {
                    if (size > 1) {
                        for (t in this) {
                            if (!silentDialogTypes.contains(t)) {
                                return t
                            }
                        }
                    } else {
                        return ""
                    }
                } else {
                    return first
                }
                return ""
            }

            // Removes whatever first() picks, so the tab-dependent skipping applies here as well.
            fun remove() {
                remove(first())
            }
        }
    }

}
