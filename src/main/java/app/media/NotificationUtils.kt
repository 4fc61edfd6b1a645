/*
 * Shows an incoming chat-message alert either as a top-anchored floating window over the app or as
 * a system notification, and helps decide when to ask the user to turn notifications on. The
 * floating view and window manager are created on the first showFloatingWindow call and reused
 * after that. A click, or the app handler's delayed message 3, takes the window down through
 * removeFloatingWindow. Posted notifications get consecutive ids from a fixed base plus a shared
 * counter, and cancelNotifications walks those ids to cancel them.
 */
package app.media

import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.core.ActivityStack
import app.core.AppStorage
import app.common.ui.recycler.DebouncedClickListener
import app.notify.NotificationHelper
import app.util.ScreenUtils
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.MainActivity
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.chat.ContactSellerChatActivity
import com.teldanex.icy.widget.ShapeTextView

class NotificationUtils {
    /**
     * Inflated once and reused, so later calls only refresh its text and add it to the window
     * manager again.
     */
    private var floatingView: View? = null
    private var windowManager: WindowManager? = null

    fun cancelNotifications() {
        // A zero counter means nothing has been posted since the process started, so there is
        // nothing to cancel.
        if (notificationCount <= 0) return

        // Cancels every id from the base through base plus notificationCount; with a count of 3
        // that is base to base+3. The counter is not reset here, so later notifications keep
        // counting upward.
        var i = 19182639
        while (i <= notificationCount + 19182639) {
            NotificationHelper.cancelNotification(i)
            i++
        }
    }

    fun showFloatingWindow(name: String?, time: String) {
        // A null or empty name shows nothing.
        if (!TextUtils.isEmpty(name)) {
            // Only the first call gets the window manager and inflates the view, and the click
            // listener is attached once along with it.
            if (windowManager == null) {
                windowManager = ICYApplication.baseContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                floatingView = LayoutInflater.from(ICYApplication.baseContext).inflate(R.layout.icy_floating_window, null)

                if (floatingView != null) {
                    floatingView!!.setOnClickListener(object : DebouncedClickListener() {
                        override fun onSingleClick(view: View) {
                            ContactSellerChatActivity.launch(ActivityStack.getInstance().topActivity(), 0, "", "0")
                            // Drops the pending auto-hide message so it does not fire after the
                            // window has already been removed here.
                            ICYApplication.getAppHandler().removeMessages(3)
                            removeFloatingWindow()
                        }
                    })
                }
            }

            // If either lookup failed, the call shows nothing.
            if (windowManager == null) return
            if (floatingView == null) return

            var tvContent: ShapeTextView? = floatingView!!.findViewById(R.id.tvMessage)
            if (tvContent != null) {
                tvContent.setText(ICYApplication.baseContext.getString(R.string.icy_notice_contact_contact_message, name))
            }

            val tvTime = floatingView!!.findViewById(R.id.tvTime) as TextView?
            if (tvTime != null) {
                tvTime.setText(time)
            }

            // Builds a full-width overlay 88dp tall. NOT_FOCUSABLE keeps key input with the app
            // beneath, and NOT_TOUCH_MODAL passes touches outside the strip to the windows behind
            // it.
            val params = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(88.0f),
                    WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSPARENT)
            params.gravity = Gravity.TOP
            params.windowAnimations = android.R.style.Animation_Toast

            try {
                // If the view is still attached from an earlier call, addView throws and the catch
                // only logs it. The existing window then stays, and no second delayed message 3 is
                // queued.
                windowManager!!.addView(floatingView, params)
                // Queued only after a successful add, to arrive 3500 ms later on the app handler.
                ICYApplication.getAppHandler().sendEmptyMessageDelayed(3, 3500)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    fun removeFloatingWindow() {
        try {
            // Does nothing when no window manager was created. Removing a view that is not
            // attached throws, and the exception is only logged.
            windowManager?.removeView(floatingView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //展现通知
    fun showNotification(name: String?) {
        if (TextUtils.isEmpty(name)) {
            return
        }

        // Uses the current top activity as the builder context, so an activity must be on the
        // stack when this is called.
        val notificationBuilder = NotificationCompat.Builder(
                ActivityStack.getInstance().topActivity(),
                NotificationHelper.createChannel("icy_service_chat_channel"))
                .setSmallIcon(R.drawable.ic_status_bar_notification)
                .setContentTitle(ICYApplication.baseContext.getString(R.string.app_name))
                .setContentText(ICYApplication.baseContext.getString(R.string.icy_notice_contact_contact_message, name))
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setOnlyAlertOnce(true)

        val resultIntent = Intent(ActivityStack.getInstance().topActivity(), ContactSellerChatActivity::class.java)

        val stackBuilder = TaskStackBuilder.create(ActivityStack.getInstance().topActivity())
        stackBuilder.addParentStack(MainActivity::class.java)
        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(resultIntent)
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, and each call updates it with the same chat intent.
        val resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        notificationBuilder.setContentIntent(resultPendingIntent)
        // The id is the base plus the count before the increment. The first notification gets the
        // base id and each later one the next id up, which matches the range cancelNotifications
        // walks.
        NotificationHelper.showNotification(notificationCount + 19182639, notificationBuilder.build())
        notificationCount++
    }


    companion object {
        /**
         * Named lazyInstance on the JVM so its getter does not clash with getInstance(). The
         * instance is created on first access.
         */
        @get:JvmName("lazyInstance") private val instance: NotificationUtils by lazy { NotificationUtils() }

        fun getInstance(): NotificationUtils {
            return instance
        }

        /**
         * Shared across instances and never reset, so ids only grow for the life of the process.
         */
        private var notificationCount = 0

        fun areNotificationsEnabled(): Boolean {
            return NotificationManagerCompat.from(ICYApplication.baseContext).areNotificationsEnabled()
        }

        /**
         * 是否需要提示用户去打开系统通知功能
         */
        fun shouldRemindEnableNotifications(): Boolean {
            if (!areNotificationsEnabled()) {
                // Seconds since the timestamp stored under key_notification_period. This method
                // reads that timestamp but never writes it.
                val lastFetchInterval = (System.currentTimeMillis() - AppStorage.getInstance().getLong("key_notification_period")) / 1000

                val userInit = ICYApplication.getUserInit()
                // The per-user day count falls back to 7 when there is no user-init data, giving a
                // threshold of 7 × 86400 = 604800 seconds. A timestamp 8 days old (691200 s)
                // returns true, while exactly 7 days returns false.
                val pushAlertDay = (if (userInit != null) userInit.pushAlertDay else 7).toLong()
                val intervalThreshold = pushAlertDay * 24 * 60 * 60.toLong()
                if (lastFetchInterval > intervalThreshold) {
                    return true
                }
            }
            // Also reached whenever notifications are already enabled.
            return false
        }

        // Names the other screens call these checks and the settings page by.
        fun isNotificationEnabled(): Boolean = areNotificationsEnabled()

        fun shouldShowNotificationDialog(): Boolean = shouldRemindEnableNotifications()

        fun openSettings(context: Context) = openNotificationSettings(context)

        fun openAppSettings(context: Context) = openNotificationSettings(context)

        fun dismissPrompt() = disableNotificationPrompt()

        // The enable-notifications prompt is blocked once notifications are already on.
        fun isBlocked(): Boolean = areNotificationsEnabled()

        /**
         * Stores false under key_notification_open; no method here reads that key.
         */
        fun disableNotificationPrompt() {
            AppStorage.getInstance().putBoolean("key_notification_open", false)
        }

        /**
         * 打开系统通知页面
         *
         * @param context
         */
        fun openNotificationSettings(context: Context) {
            val intent = Intent()
            // Needed because the context passed in may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Opens the system app-details page for this package rather than a
            // notification-specific screen.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }
}
