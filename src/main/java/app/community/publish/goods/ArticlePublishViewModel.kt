/*
 * Holds the state of the image article publish page as observable fields the layout binds to, then
 * uploads the images and saves the article. Inputs arrive through setSelectedImagePaths,
 * setTopicInfo, updateGoodsSummary and the location calls; each refreshes its fields, and the
 * updates that need strings or colours mostly skip while there is no activity, so initState
 * re-applies them after attach. publish checks the inputs, uploads new images on an io thread,
 * then saves. buildPageData and loadPageData carry the state and the upload cache across page
 * reopenings.
 */
package app.community.publish.goods

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Geocoder
import android.location.LocationManager
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.api.ApiObserver
import app.binding.adapters.autoDetach
import app.community.api.CommunityApi
import app.community.publish.contract.GoodsSelectView
import app.media.Analytics
import app.navibar.NavibarListener
import app.util.ScreenUtils
import com.teldanex.icy.R
import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.ui.page.community.QiNiuController
import com.teldanex.icy.ui.page.community.article.ArticleActivity
import com.teldanex.icy.ui.page.community.publish.ArticlePublishActivity
import com.teldanex.icy.ui.page.community.publish.SelectGoodsActivity
import com.teldanex.icy.ui.page.community.publish.model.ArticlePublishResultModel
import com.teldanex.icy.ui.page.community.publish.model.PageDataModel
import com.teldanex.icy.ui.page.community.search.TopicSearchActivity
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel
import com.teldanex.icy.util.UIUtils
import d.g.a.i0.f.viewmodel.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.io.Serializable
import java.util.Locale

/**
 * State of the image article publish page: text, images, goods, topic and location, and the
 * upload and save of the article. A topic handed in by the caller (isAssignedTopic) cannot be
 * changed here.
 */
class ArticlePublishViewModel(private val isAssignedTopic: Boolean = false) : BasePresenter<GoodsSelectView>() {

    /** Local paths of the chosen images, in grid order. */
    val selectedImage: ArrayList<String> = ArrayList()

    /** Uploaded images by local path, so a path is uploaded once even across page reopenings. */
    private var uploadedImages: HashMap<String, Serializable> = HashMap()
    /**
     * Last goods list handed to updateGoodsSummary or loadPageData; publish sends a copy.
     */
    private var goods: List<GoodsModel> = emptyList()
    /**
     * Zero or less means no topic, and publish refuses to start.
     */
    private var topicId = 0L
    private var topicName = ""
    /**
     * Empty means no location; sent with the article as is.
     */
    private var cityName = ""

    val contentText = ObservableField("")
    val hintText = ObservableField("")
    /**
     * Visible only while setTopicInfo holds a positive id and a non-empty name.
     */
    val progressVisibility = ObservableInt(View.GONE)
    val goodsSummary = ObservableField("")
    val goodsSummaryColor = ObservableInt(0)
    val goodsIcon = ObservableInt(R.mipmap.plus_img_icon)
    val cityText = ObservableField("")
    val cityTextColor = ObservableInt(0)
    val locationText = ObservableField("")
    val locationTextColor = ObservableInt(0)
    val locationIcon = ObservableInt(android.R.drawable.ic_menu_mylocation)
    val locationIconId = ObservableField(android.R.drawable.ic_menu_mylocation)
    val locationClearVisibility = ObservableInt(View.GONE)
    /**
     * Guards against a second publish: publish clears it before uploading, and only a refused save
     * or an error sets it back.
     */
    val publishEnabled = ObservableBoolean(true)
    val publishButtonColor = ObservableInt(0)

    /** Three images per row across the screen, less the page margins. */
    val imageItemWidth = ObservableInt((ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(40f)) / 3)

    /** An assigned topic is fixed, so the control that changes it is hidden. */
    val editMode: Boolean
        get() = isAssignedTopic

    /**
     * Lazy, so the activity is read on first access, not at construction; the back tap is also
     * tracked under its label.
     */
    val navibarViewListener5: NavibarListener by lazy {
        object : DefaultNavibarViewListener(activity) {
            override fun onBackClick() {
                super.onBackClick()
                Analytics.INSTANCE.trackPostArticleClick("返回")
            }
        }
    }

    /**
     * Every change to the text, typed or set by loadPageData, recomputes the publish button
     * colour.
     */
    init {
        contentText.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updatePublishState()
            }
        })
    }

    /**
     * Replaces the list rather than appending; null leaves it empty.
     */
    fun setSelectedImagePaths(paths: ArrayList<String>?) {
        selectedImage.clear()
        if (paths != null) {
            selectedImage.addAll(paths)
        }
        updatePublishState()
    }

    /** Sets the texts and colours that need the page; call once the view is attached. */
    fun initState() {
        // Before the view is attached there is no activity and nothing is set; the goods and
        // location already stored are shown once this runs.
        val context = activity ?: return
        hintText.set(context.getString(R.string.article_publish_add_topic))
        updateGoodsSummary(goods)
        updateLocation()
        updatePublishState()
    }

    fun loadPageData(pageData: PageDataModel) {
        contentText.set(pageData.publishContent)
        // Copies the saved upload cache, so images uploaded before the page was rebuilt are not
        // uploaded again.
        uploadedImages = HashMap(pageData.uploadImageMap)
        cityName = pageData.cityName
        goods = pageData.goodsList
        setTopicInfo(pageData.topicId, pageData.topicName)
        updateLocation()
        view?.showImages(pageData.selectImageList)
        view?.showMessage(pageData.publishContent)
    }

    fun buildPageData(goodsList: ArrayList<GoodsModel>): PageDataModel {
        return PageDataModel(ArrayList(selectedImage), goodsList, contentText.get() ?: "", cityName,
            topicName, topicId, isAssignedTopic, uploadedImages)
    }

    fun setTopicInfo(id: Long, name: String?) {
        topicId = id
        topicName = name ?: ""
        val context = activity
        // Example: (12, "summer") shows "#summer" and the progress view; (12, null) or (0,
        // "summer") show the add-topic hint. The id is stored either way, so (12, null) still
        // passes publish's topic check.
        if (id > 0 && topicName.isNotEmpty()) {
            hintText.set("#$topicName")
            progressVisibility.set(View.VISIBLE)
        } else {
            hintText.set(context?.getString(R.string.article_publish_add_topic) ?: "")
            progressVisibility.set(View.GONE)
        }
        updatePublishState()
    }

    fun updateGoodsSummary(goodsList: List<GoodsModel>) {
        goods = goodsList
        val context = activity ?: return
        // Example: three goods fill has_selected with 3 in black; none shows the add-goods text in
        // grey. The list is stored even with no activity.
        if (goodsList.isEmpty()) {
            goodsSummary.set(context.getString(R.string.article_publish_add_goods))
            goodsSummaryColor.set(ContextCompat.getColor(context, R.color.color_C5C5C5))
        } else {
            goodsSummary.set(context.getString(R.string.article_publish_has_selected, goodsList.size))
            goodsSummaryColor.set(ContextCompat.getColor(context, R.color.black))
        }
    }

    /** Hides the keyboard before a tap elsewhere on the page takes effect. */
    fun refreshView() {
        view?.refreshList()
    }

    fun openGoodsSelector() {
        val context = activity ?: return
        Analytics.INSTANCE.trackPostArticleClick("添加商品")
        // Request code 44; falls back to an empty list when the view has no goods or is gone.
        SelectGoodsActivity.start(context, 44, view?.goods ?: ArrayList())
    }

    fun openTopicSearch(setTitle: Boolean) {
        // An assigned topic returns at once, without tracking or opening the search; 43 is the
        // request code.
        if (isAssignedTopic) {
            return
        }
        Analytics.INSTANCE.trackPostArticleClick("添加话题")
        TopicSearchActivity.start(activity, true, 43)
    }

    /** Asks for the location permission if needed, else fills the city from the last known fix. */
    @SuppressLint("MissingPermission")
    fun requestLocationPermission() {
        val context = activity ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            // Returns right after asking, with request code 45; the city is filled only by a later
            // call once granted.
            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 45)
            return
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // Takes the first enabled provider that has a last known fix, in getProviders order; null
        // when none has one.
        val location = manager?.getProviders(true)?.mapNotNull { manager.getLastKnownLocation(it) }?.firstOrNull()
        val city = try {
            // Reverse-geocodes just one address and keeps its locality; an IOException from
            // Geocoder counts as no city.
            location?.let { Geocoder(context, Locale.getDefault()).getFromLocation(it.latitude, it.longitude, 1)?.firstOrNull()?.locality }
        } catch (e: IOException) {
            null
        }
        if (city.isNullOrEmpty()) {
            UIUtils.showToast(context.getString(R.string.article_publish_get_location_failed))
            return
        }
        cityName = city
        updateLocation()
    }

    fun clearLocation() {
        cityName = ""
        updateLocation()
    }

    fun publish() {
        val context = activity ?: return
        val content = contentText.get()?.trim() ?: ""
        if (selectedImage.isEmpty()) {
            UIUtils.showToast(context.getString(R.string.article_publish_images_not_select))
            return
        }
        if (content.isEmpty()) {
            UIUtils.showToast(context.getString(R.string.article_publish_content_not_input))
            return
        }
        // Checks run images, then text, then topic, each with its own toast, then the in-flight
        // guard; the first to fail stops publish.
        if (topicId <= 0) {
            UIUtils.showToast(context.getString(R.string.article_publish_topic_not_select))
            return
        }
        if (!publishEnabled.get()) {
            return
        }
        Analytics.INSTANCE.trackPostArticleClick("发布")
        publishEnabled.set(false)
        hideLoading()
        // Copies, so edits made while uploading do not change what is sent.
        val paths = ArrayList(selectedImage)
        val goodsList = ArrayList(goods)
        // Uploads on an io thread, then chains saveArticle once every image has a stored key; an
        // upload failure reaches onError. autoDetach ties the subscription to this presenter.
        io.reactivex.Observable.fromCallable { uploadImages(context, paths) }
            .subscribeOn(Schedulers.io())
            .flatMap { images ->
                CommunityApi.saveArticle(content, "", topicId, cityName, images, goodsList, ArticlePublishResultModel::class.java)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiObserver<ArticlePublishResultModel>() {
                override fun onNext(model: ArticlePublishResultModel) {
                    dismissLoadingDialog()
                    // publishEnabled stays false after success; the new article is opened and the
                    // view is told to confirm.
                    if (model.success == 1) {
                        UIUtils.showToast(context.getString(R.string.article_publish_success))
                        ArticleActivity.start(context, model.articleId, "", ArticlePublishActivity::class.java.simpleName, true)
                        view?.confirm()
                    } else {
                        publishEnabled.set(true)
                        UIUtils.showToast(model.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissLoadingDialog()
                    publishEnabled.set(true)
                }
            }).autoDetach(this)
    }

    /** Uploads the images not uploaded yet; runs off the main thread. */
    private fun uploadImages(context: Context, paths: List<String>): List<ImageModel> {
        val controller = QiNiuController(context)
        return paths.map { path ->
            uploadedImages[path] as? ImageModel ?: run {
                // uploadImage gets this field and its value is read afterwards as the stored key;
                // empty counts as failure.
                val key = ObservableField("")
                val response = controller.uploadImage(path, key, "article")
                if (response == null || !response.isSuccessful || TextUtils.isEmpty(key.get())) {
                    // Throwing ends the whole batch, but images uploaded earlier in it stay
                    // cached, so a retry skips them.
                    throw IOException(context.getString(R.string.article_publish_image_upload_failed))
                }
                // Reads only the size, not the pixels; a file that cannot be decoded leaves width
                // and height at -1.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(path, options)
                ImageModel().also {
                    it.image = key.get()
                    it.path = path
                    it.width = options.outWidth
                    it.height = options.outHeight
                    uploadedImages[path] = it
                }
            }
        }
    }

    /**
     * Example: an empty cityName hides the clear control and shows the get-location label in grey;
     * "Paris" shows the control, the your-location label and black text.
     */
    private fun updateLocation() {
        val context = activity ?: return
        val hasCity = cityName.isNotEmpty()
        cityText.set(cityName)
        cityTextColor.set(ContextCompat.getColor(context, R.color.black))
        locationText.set(context.getString(if (hasCity) R.string.article_publish_your_location else R.string.article_publish_your_get_location))
        locationTextColor.set(ContextCompat.getColor(context, if (hasCity) R.color.black else R.color.color_C5C5C5))
        locationClearVisibility.set(if (hasCity) View.VISIBLE else View.GONE)
    }

    /** Publishing needs at least one image and some text. */
    private fun updatePublishState() {
        val context = activity ?: return
        // Example: one image and text of only spaces is not ready, so the button turns grey;
        // publishEnabled is not touched here, so publish re-checks its inputs.
        val ready = selectedImage.isNotEmpty() && !TextUtils.isEmpty(contentText.get()?.trim())
        publishButtonColor.set(ContextCompat.getColor(context, if (ready) R.color.black else R.color.color_C5C5C5))
    }
}
