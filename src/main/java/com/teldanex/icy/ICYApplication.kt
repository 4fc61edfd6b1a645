package com.teldanex.icy

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.api.ApiObserver
import app.api.CartApi
import app.api.UserApi
import app.core.AppStorage
import app.core.ImagePrefetcher
import app.event.CartCountTextEvent
import app.event.GroupTextEvent
import app.event.IndexTextEvent
import app.event.StatusEvent
import app.media.ConfigManager
import app.media.DeviceIdentity
import app.media.Logger2
import app.media.NotificationUtils
import app.media.WeChatManager
import app.util.ScreenUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.squareup.leakcanary.RefWatcher
import com.teldanex.icy.db.CYZSDataBaseHelper
import com.teldanex.icy.domain.model.user.UserEntity
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.model.CartCount
import com.teldanex.icy.ui.model.UserInfo
import com.teldanex.icy.ui.model.UserInit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * The application: holds the signed-in user, the session and the start-up state the screens
 * share, and runs the user bootstrap against the API.
 *
 * Written in Kotlin because the framework jar the app compiles against has Context.getUser() and
 * getUserId() (hidden in the SDK); Java cannot declare the static getUser()/getUserId() the
 * callers use next to them, a companion object can.
 */
class ICYApplication : Application() {

    /**
     * Set when the stored user must be dropped and a new one registered (server switch).
     */
    @JvmField
    val isShouldRegister = AtomicBoolean(false)

    private var refWatcher: RefWatcher? = null

    override fun onCreate() {
        super.onCreate()
        ICYApplication.baseContext = this
        ConfigManager.loadConfig(this)
        Logger2.debugMode = ConfigManager.isDebugOpen()
        initVersion()
        ScreenUtils.init(this)
        Fresco.initialize(this)
        // Leak watching is a debug tool; the shipped app runs with the disabled watcher.
        refWatcher = RefWatcher.DISABLED
        userRef.set(UserEntity.getCurrentUserFromLocal())
        if (canInit()) {
            initSDK()
        }
        EventBus.getDefault().register(this)
    }

    /**
     * The device is told to the server (user.setDevice) once push has registered it, and again for
     * each user that is registered or signs in; a user who signs in (or returns) gets her cart count.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventMainThread(event: IndexTextEvent) {
        if (event.eventId == EventID.SET_DEVICE) {
            setDevice()
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventMainThread(event: GroupTextEvent) {
        if (event.eventId == EventID.REGISTER_SUCCESS) {
            setDevice()
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventMainThread(event: StatusEvent) {
        if (event.eventId == EventID.LOGIN_SUCCESS) {
            setDevice()
            updateCartCount()
        }
    }

    private fun setDevice() {
        UserApi.INSTANCE.setDevice(Any::class.java).subscribeWith(ApiObserver<Any>())
    }

    /**
     * Sets up the SDKs that may only start after the user agreed to the privacy terms.
     */
    fun initSDK() {
        if (!canInit()) {
            return
        }
        WeChatManager.getInstance().register(this)
        canInit = true
    }

    fun initVersion() {
        try {
            val info = packageManager.getPackageInfo(packageName, 0)
            version = info.versionName
            versionCode = info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Logger2.error("version info", e)
        }
    }

    /**
     * Brings up the user at start: without a stored session, or when a new user is asked for,
     * an anonymous user is registered (user.register) and REGISTER_SUCCESS follows; a stored user
     * gets LOGIN_SUCCESS. Either way the app settings are loaded first (user.init). Any failure
     * gives REGISTER_FAILED. (user.preLoginInit carries the update flags; UpdateChecker asks it.)
     */
    fun initUser() {
        // Qualified: inside the class, getUser() would be Context's own.
        if (isShouldRegister.get() || ICYApplication.getUser() == null || TextUtils.isEmpty(ICYApplication.getSession())) {
            registerUser()
        } else {
            loadUserInit(StatusEvent(EventID.LOGIN_SUCCESS, null as String?))
        }
    }

    private fun registerUser() {
        val newUser = UserEntity()
        newUser.userEmail = generateAnoyUserEmail()
        newUser.userNickName = generateMobileAnoyUserNickname()
        UserApi.autoRegister(newUser, true, UserEntity::class.java)
            .subscribeWith(object : ApiObserver<UserEntity>() {
                override fun onNext(registered: UserEntity) {
                    isShouldRegister.set(false)
                    registered.saveToLocal()
                    ICYApplication.setUser(registered)
                    loadUserInit(GroupTextEvent(EventID.REGISTER_SUCCESS, null))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    EventBus.getDefault().post(GroupTextEvent(EventID.REGISTER_FAILED, null))
                }
            })
    }

    /**
     * Loads and keeps the app settings for the current user, fetches its startup images ahead
     * (the splash shows one once it is cached), then posts the event.
     */
    private fun loadUserInit(successEvent: Any) {
        UserApi.INSTANCE.init(UserInit::class.java)
            .subscribeWith(object : ApiObserver<UserInit>() {
                override fun onNext(init: UserInit) {
                    init.saveToLoacl()
                    ICYApplication.setUserInit(init)
                    ImagePrefetcher.prefetchImages(init.startupImage)
                    EventBus.getDefault().post(successEvent)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    EventBus.getDefault().post(GroupTextEvent(EventID.REGISTER_FAILED, null))
                }
            })
    }

    /**
     * Mail address for a user registered without one.
     */
    fun generateAnoyUserEmail(): String {
        return DeviceIdentity.getDeviceUuid().replace("-", "") + "@anonymous.user"
    }

    /**
     * Nickname for a user registered by phone or anonymously: "ICY" and six characters of the
     * device id.
     */
    fun generateMobileAnoyUserNickname(): String {
        val id = DeviceIdentity.getDeviceUuid().replace("-", "")
        return "ICY" + id.substring(0, Math.min(6, id.length))
    }

    companion object {
        const val KEY_USER_ID = "current_user_id"
        const val KEY_SESSION = "current_session"
        const val KEY_AGREE_PRIVACY = "key_agree_privacy_dialog"

        lateinit var baseContext: ICYApplication

        /**
         * Link to open once the main screen is up (from a deep link or a push); cleared after use.
         */
        @JvmField
        var startUrl: String? = null

        /**
         * Unread feedback replies from customer service; non-zero shows the service badge.
         */
        @JvmField
        var ServerState = 0

        @JvmField
        var NOTIFY_COUNT = 0

        /**
         * Times the user's posts were picked by the editors.
         */
        @JvmField
        var CHOOSE_COUNT = 0

        @JvmField
        var showNotificationDialog = false

        /**
         * True once the third-party SDKs have been set up, which waits for the privacy consent.
         */
        @JvmField
        var canInit = false

        @JvmField
        val threadPoolExecutor: ExecutorService = Executors.newFixedThreadPool(4)

        // Kept in Java references so that getUser()/getUserInit() have the platform types the
        // callers expect: null when there is none, usable without checks where they know better.
        private val userRef = AtomicReference<UserEntity>()
        private val userInitRef = AtomicReference<UserInit>()

        private var userInfo = UserInfo()
        private var cartCount = CartCount()
        private var appHandler: Handler? = null
        private var dbHelper: CYZSDataBaseHelper? = null
        private var version: String? = null
        private var versionCode = 0

        /**
         * The current user, as `ICYApplication.user` for Kotlin callers.
         */
        @get:JvmName("currentUser")
        val user
            get() = userRef.get()

        /**
         * Whether the user agreed to the privacy terms, which the SDKs and web warm-up wait for.
         */
        @JvmStatic
        fun canInit(): Boolean {
            return AppStorage.getInstance().getBoolean(KEY_AGREE_PRIVACY)
        }

        @JvmStatic
        fun getUser() = userRef.get()

        /**
         * Makes the user current, with its id and session.
         */
        @JvmStatic
        fun setUser(entity: UserEntity?) {
            userRef.set(entity)
            if (entity != null) {
                setUserId(entity.userId)
                setSession(entity.session)
            }
        }

        @JvmStatic
        fun getUserInfo(): UserInfo {
            return userInfo
        }

        @JvmStatic
        fun setUserInfo(info: UserInfo) {
            userInfo = info
        }

        @JvmStatic
        fun getUserInit() = userInitRef.get()

        @JvmStatic
        fun setUserInit(init: UserInit?) {
            userInitRef.set(init)
        }

        /**
         * The signed-in user's id, "" when there is none.
         */
        @JvmStatic
        fun getUserId(): String {
            return AppStorage.getInstance().getString(KEY_USER_ID) ?: ""
        }

        @JvmStatic
        fun setUserId(userId: Long) {
            AppStorage.getInstance().putString(KEY_USER_ID, if (userId != 0L) userId.toString() else "")
        }

        /**
         * The API session, "" when there is none.
         */
        @JvmStatic
        fun getSession(): String {
            return AppStorage.getInstance().getString(KEY_SESSION) ?: ""
        }

        @JvmStatic
        fun setSession(session: String?) {
            AppStorage.getInstance().putString(KEY_SESSION, session ?: "")
        }

        /**
         * Forgets the user: stored user, id, session, user info and cart count. An anonymous user
         * is left in its place, as the screens read getUser() without a null check.
         */
        @JvmStatic
        fun logout() {
            UserEntity.clearLocalUserInfo()
            userRef.set(UserEntity())
            userInfo = UserInfo()
            cartCount = CartCount()
            AppStorage.getInstance().putString(KEY_USER_ID, "")
            AppStorage.getInstance().putString(KEY_SESSION, "")
        }

        @JvmStatic
        fun getCartCount(): CartCount {
            return cartCount
        }

        /**
         * Asks the server for the cart count, stores it and tells the cart badges.
         */
        @JvmStatic
        fun updateCartCount() {
            CartApi.getCartCount(CartCount::class.java)
                .subscribeWith(object : ApiObserver<CartCount>() {
                    override fun onNext(count: CartCount) {
                        cartCount.count = count.count
                        EventBus.getDefault().post(CartCountTextEvent(EventID.UPDATE_CART_COUNT, null, cartCount))
                    }
                })
        }

        @JvmStatic
        fun isNetworkConnected(): Boolean {
            val cm = baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val info = cm?.activeNetworkInfo
            return info != null && info.isConnected
        }

        @JvmStatic
        fun getVersion(): String {
            return version ?: ""
        }

        @JvmStatic
        fun getVersionCode(): Int {
            return versionCode
        }

        /**
         * The distribution channel from the manifest's UMENG_CHANNEL meta-data; null without one.
         */
        @JvmStatic
        fun getChannel(): String? {
            return try {
                baseContext.packageManager
                    .getApplicationInfo(baseContext.packageName, PackageManager.GET_META_DATA)
                    .metaData?.getString("UMENG_CHANNEL")
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }

        @SuppressLint("HardwareIds")
        @JvmStatic
        fun getDeviceUdId(): String? {
            return Settings.Secure.getString(baseContext.contentResolver, Settings.Secure.ANDROID_ID)
        }

        /**
         * The IMEI when the phone permission was granted, else "".
         */
        @SuppressLint("MissingPermission", "HardwareIds")
        @JvmStatic
        fun getImei(): String {
            if (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return ""
            }
            return try {
                val tm = baseContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                tm?.deviceId ?: ""
            } catch (e: SecurityException) {
                // Newer systems refuse the IMEI to ordinary apps even with the permission.
                ""
            }
        }

        /**
         * Main-thread handler: message 1 shows a toast (arg1 = duration), 2 a short toast while
         * the main screen is up, 3 takes down the chat notice window.
         */
        @JvmStatic
        fun getAppHandler(): Handler {
            return appHandler ?: object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    when (msg.what) {
                        1 -> Toast.makeText(baseContext, msg.obj.toString(), msg.arg1).show()
                        2 -> Toast.makeText(baseContext, msg.obj.toString(), Toast.LENGTH_SHORT).show()
                        3 -> NotificationUtils.getInstance().removeFloatingWindow()
                    }
                }
            }.also { appHandler = it }
        }

        @JvmStatic
        fun getDBHelper(): CYZSDataBaseHelper {
            return dbHelper ?: OpenHelperManager.getHelper(baseContext, CYZSDataBaseHelper::class.java)
                .also { dbHelper = it }
        }

        @JvmStatic
        fun getRefWatcher(context: Context): RefWatcher? {
            return (context.applicationContext as ICYApplication).refWatcher
        }
    }
}
