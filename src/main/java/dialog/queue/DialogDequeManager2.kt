/*
 * Shows one of several app dialogs, chosen by a type string, as fragments committed through the
 * given FragmentManager, most of them with a fade transition. showDialog is the entry point: it
 * checks that the context is a BaseActivity in an enabled state, then routes to one show method
 * and passes along DialogItem parameters whose first value carries the dialog's data. Each path
 * ends by calling remove() on dialogDequeManagerListener, either when the shown dialog is
 * dismissed or, for the lottery claim, when the server result produces no dialog. The notification
 * dialog instance is kept in a field and reused, while every other dialog is created fresh on each
 * call.
 */
package dialog.queue

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.core.AppStorage
import app.core.StatisticsController
import app.api.ApiObserver
import app.api.ShopApi
import com.teldanex.icy.BaseActivity
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.domain.model.user.UserEntity
import com.teldanex.icy.ui.page.dialog.BindBankAccountDialog
import com.teldanex.icy.ui.page.dialog.BirthdayDialog
import com.teldanex.icy.ui.page.dialog.NewUserCouponDialog
import com.teldanex.icy.ui.page.dialog.NotificationDialog
import com.teldanex.icy.ui.page.dialog.PopupBannerDialog
import com.teldanex.icy.ui.page.tab.fashion.RedPacketResultDialog
import com.teldanex.icy.ui.page.tab.fashion.model.PacketHotspotRequestModel
import com.teldanex.icy.ui.page.tab.me.controller.OwnPageController

class DialogDequeManager2(private val fm: FragmentManager, private val context: Context, private val dialogDequeManagerListener: DialogDequeListener) : DialogManager {
    /**
     * Created on the first showNotificationDialog call and kept afterwards, so the added, visible
     * and removing checks there always test the same instance.
     */
    var notificationDialog: NotificationDialog? = null

    fun showBankAccountDialog() {
        // On dismissal, fires the setBankPop request with an observer that ignores the response,
        // then calls remove() on the listener.
        val dismissCallback = object : DismissCallback {
            override fun onDismiss() {
                OwnPageController.getInstance().setBankPop(SuccessModel::class.java)
                    .subscribe(ApiObserver<Any>())
                dialogDequeManagerListener.remove()
            }
        }
        val dialog = BindBankAccountDialog.Companion().newInstance(dismissCallback)
        val transaction = fm.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // show(transaction, tag) adds the dialog to this transaction and commits it, so the fade
        // transition set above applies.
        dialog.show(transaction, "BindBackAccountDialog")
    }

    fun showClaimLotteryDialog() {
        // No dialog exists until the claim request returns, and the result dialog appears only
        // when success equals 1.
        ShopApi.INSTANCE.claimLottery(PacketHotspotRequestModel::class.java)
            .subscribe(object : ApiObserver<PacketHotspotRequestModel>() {
                override fun onNext(successModel: PacketHotspotRequestModel) {
                    if (successModel.success == 1) {
                        RedPacketResultDialog.Companion().newInstance(
                            successModel, fm, object : DismissCallback {
                                override fun onDismiss() {
                                    dialogDequeManagerListener.remove()
                                }
                            }).show(
                            fm,
                            "packet"
                        )
                    } else {
                        // With no result dialog to dismiss, remove() is called right away so the
                        // listener is still notified; onError below does the same after a failed
                        // request.
                        dialogDequeManagerListener.remove()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dialogDequeManagerListener.remove()
                }
            })
    }

    override fun showDialog(type: String, vararg params: DialogItem) {
        // 此处需要判断一次Activity的状态，当Activity未准备好时展示Fragment，会抛出异常
        val activity = context as? BaseActivity
        if (activity != null && activity.isStateEnable) {
            // The birthday, coupon and popup branches read params[0], so those types need at least
            // one DialogItem; a type matching no branch shows nothing.
            when (type) {
                "bank_account" -> showBankAccountDialog()
                "claim_lottery" -> showClaimLotteryDialog()
                "notification" -> showNotificationDialog()
                "birthday" -> showBirthdayDialog(*params)
                "new_user_coupon" -> showNewUserCouponDialog(*params)
                "popup_banner" -> showPopupBanner(*params)
            }
        }
    }

    fun showNotificationDialog() {
        // Built only once, with its dismiss listener and tip message set at creation and kept for
        // later shows.
        if (notificationDialog == null) {
            val dialog = NotificationDialog()
            notificationDialog = dialog
            dialog.setDismissListener(object : DismissCallback {
                override fun onDismiss() {
                    dialogDequeManagerListener.remove()
                }
            })
            dialog.setMessage(ICYApplication.baseContext.getString(R.string.notify_content_tips))
        }
        // Returns early while the kept instance is still attached, showing or being removed, so it
        // is not added twice and the stored time below is left unchanged.
        if (notificationDialog!!.isAdded || notificationDialog!!.isVisible || notificationDialog!!.isRemoving) {
            return;
        }
        // 更新弹框时间
        AppStorage.getInstance().putLong("key_notification_period", System.currentTimeMillis())
        val transaction = fm.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        notificationDialog?.show(
            transaction, "NotificationDialog"
        )
        // The application-wide flag is cleared once the show has been committed.
        ICYApplication.showNotificationDialog = false
    }

    fun showPopupBanner(vararg dialogItems: DialogItem) {
        // A soft cast: when the first item's value is not an ImageModel, nothing is shown.
        val popupBanner = dialogItems[0].value as? ImageModel
        if (popupBanner != null) {
            val ids = AppStorage.getInstance().getStringSet("key_popup_banner_id")
            // The stored ids are copied into a new HashSet, which receives the banner id and is
            // then written back under the same key.
            val idSet = HashSet(ids)
            val dialog = PopupBannerDialog()
            dialog.setDismissListener(object : DismissCallback {
                override fun onDismiss() {
                    dialogDequeManagerListener.remove()
                }
            })
            dialog.setPopupBanner(popupBanner)
            // The id is recorded before the dialog is shown, so the stored set holds every banner
            // that reaches this point.
            idSet.add(popupBanner.bannerId)
            AppStorage.getInstance().putStringSet("key_popup_banner_id", idSet)
            if (dialog.isAdded || dialog.isRemoving || dialog.isVisible) {
                return;
            }
            // The display is tracked with the banner id just before the transaction is committed.
            StatisticsController.track(275, popupBanner.bannerId, null)
            val transaction = fm.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            dialog.show(transaction, "popupBannerDialog")
        }
    }

    fun showNewUserCouponDialog(vararg dialogItems: DialogItem) {
        val dialog = NewUserCouponDialog()
        dialog.setDismissListener(object : DismissCallback {
            override fun onDismiss() {
                dialogDequeManagerListener.remove()
            }
        })
        // Hard cast: a first item whose value is not a NewUserCoupon throws ClassCastException
        // before anything is shown.
        dialog.setNewUserCoupon(dialogItems[0].value as UserEntity.NewUserCoupon)
        val transaction = fm.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        dialog.show(transaction, "NewUserCouponDialog")
    }

    fun showBirthdayDialog(vararg dialogItems: DialogItem) {
        val dialog = BirthdayDialog()
        dialog.setDismissListener(object : DismissCallback {
            override fun onDismiss() {
                dialogDequeManagerListener.remove()
            }
        })
        // The first item's value must be a String link; any other type throws ClassCastException
        // here.
        dialog.setLink(dialogItems[0].value as String)
        val transaction = fm.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        dialog.show(transaction, "BirthdayDialog")
    }

}
