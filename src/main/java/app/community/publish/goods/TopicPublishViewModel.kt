/*
 * Backs a screen for publishing a text article under a topic: it holds the fields the layout binds
 * to, checks the input and sends it through CommunityApi.saveArticle. A topic comes from setTopic,
 * which is called either from attach for a locked, pre-assigned topic or from outside, and
 * openTopicSearch starts the picker. publishColor doubles as the enable state: publish() goes on
 * only while it is black and greys it before the request, and the observer restores black on a
 * failed result or error. The lazy fields use activity!!, so they must first be read once the
 * activity is set.
 */
package app.community.publish.goods

import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import app.api.ApiObserver
import app.binding.adapters.autoDetach
import d.g.a.i0.f.viewmodel.BasePresenter
import app.community.api.CommunityApi
import app.community.publish.contract.ProgressView
import app.media.Analytics
import app.navibar.NavibarViewListener
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.community.article.ArticleActivity
import com.teldanex.icy.ui.page.community.publish.ArticleTextPublishActivity
import com.teldanex.icy.ui.page.community.publish.model.ArticlePublishResultModel
import com.teldanex.icy.ui.page.community.search.TopicSearchActivity
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.util.UIUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class TopicPublishViewModel : BasePresenter<ProgressView> {

    /**
     * When true, openTopicSearch does nothing, and attach applies assignTopicId and
     * assignTopicName through setTopic.
     */
    private var lockTopic = false
    private var assignTopicName = ""
    private var assignTopicId = 0L

    fun isLockTopic() = lockTopic

    /*发布按钮是否可用*/
    val publishEnabled: ObservableField<Boolean> = ObservableField(true)

    val topicBackground: ObservableField<Int> =
        ObservableField(R.drawable.shape_unreaded_bg)

    /**
     * Starts as the placeholder text, and openTopicSearch compares against the same string to tell
     * whether a topic has been picked.
     */
    val topicName: ObservableField<String> by lazy {
        ObservableField(activity!!.getString(R.string.search_topic_default))
    }

    val topicNameColor: ObservableField<Int> by lazy {
        ObservableField(
            ContextCompat.getColor(
                activity!!,
                R.color.black
            )
        )
    }

    /**
     * Starts grey, and publish() treats any value other than black as disabled, so this colour is
     * read as state as well as shown.
     */
    val publishColor: ObservableField<Int> by lazy {
        ObservableField(
            ContextCompat.getColor(
                activity!!,
                R.color.color_C5C5C5
            )
        )
    }

    val navibarViewListener: NavibarViewListener by lazy {
        object : DefaultNavibarViewListener(activity) {
            override fun onBackClick() {
                super.onBackClick()
                Analytics.INSTANCE.trackPostArticleClick("返回")
            }
        }
    }

    val content: ObservableField<String?> = ObservableField("")

    val title: ObservableField<String?> = ObservableField("")

    var topicId: Long = 0L
        private set

    constructor(lockTopic: Boolean = false, assignTopicName: String = "", assignTopicId: Long = 0L) {
        this.lockTopic = lockTopic
        this.assignTopicName = assignTopicName
        this.assignTopicId = assignTopicId
    }

    /**
     * 提交发布
     */
    fun publish() {
        // The checks run in order: topic, then content, then the colour gate. The first one that
        // fails returns; the first two also show a toast, while the colour gate returns silently.
        if (topicId <= 0) {
            UIUtils.showToast(ICYApplication.baseContext.getString(R.string.please_select_topic))
            return
        }
        if (TextUtils.isEmpty(content.get())) {
            UIUtils.showToast(ICYApplication.baseContext.getString(R.string.empty_artile))
            return
        }
        if (publishColor.get() != ContextCompat.getColor(activity!!, R.color.black)) {
            return
        }
        Analytics.INSTANCE.trackPostArticleClick("发布")
        // Greying the button before the request means a second tap stops at the colour check
        // above, so only one save runs until the observer restores black.
        publishEnabled.set(false)
        publishColor.set(ContextCompat.getColor(activity!!, R.color.color_C5C5C5))
        hideLoading()
        saveArticle()
    }

    fun saveArticle() {
        // Trims the text and collapses any run of three or more newlines to two, so four line
        // breaks between two words become two; a null content becomes an empty string.
        val text: String = content.get()?.trim() ?: ""
        val regex = Regex("\n\n\n+")
        val repText = regex.replace(text, "\n\n")
        CommunityApi.saveArticle(
            repText, title.get(), topicId, "",
            emptyList(), ArrayList(), ArticlePublishResultModel::class.java
        )
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiObserver<ArticlePublishResultModel>() {
                override fun onNext(model: ArticlePublishResultModel) {
                    dismissLoadingDialog()
                    // Only a success value of 1 counts: it opens the article page, finishes this
                    // activity and refreshes the view. Any other value re-enables publishing and
                    // shows the returned message.
                    if (model.success == 1) {
                        UIUtils.showToast(
                            ICYApplication.baseContext.getString(
                                R.string
                                    .artile_publish_success
                            )
                        )
                        ArticleActivity.start(
                            activity!!, model.articleId, "",
                            ArticleTextPublishActivity::class.java.simpleName, true
                        )
                        if (null != activity) {
                            activity!!.finish()
                        }
                        view?.refresh()
                    } else {
                        publishEnabled.set(true)
                        publishColor.set(ContextCompat.getColor(activity!!, R.color.black))
                        UIUtils.showToast(model.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissLoadingDialog()
                    publishEnabled.set(true)
                    publishColor.set(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.black
                        )
                    )
                }
            }).autoDetach(this)
    }

    fun openTopicSearch(setTitle: Boolean) {
        if (lockTopic) {
            return
        }
        Analytics.INSTANCE.trackPostArticleClick("添加话题")
        // Without setTitle, the search opens only while topicName still shows the placeholder,
        // meaning no topic has been set yet; with setTitle it opens whenever the topic is not
        // locked.
        if (!setTitle && !topicName.get().equals(activity!!.getString(R.string.search_topic_default))) {
            return
        }
        TopicSearchActivity.start(activity, true, 43)
    }

    fun dismissView() {
        view?.refresh()
    }

    override fun attach(view: ProgressView?, savedState: Bundle?) {
        super.attach(view, savedState)
        // Runs after super.attach so the pre-assigned topic is applied to the attached presenter;
        // an id of zero or below is ignored.
        if (lockTopic && assignTopicId > 0) {
            setTopic(assignTopicId, assignTopicName)
        }
    }

    fun setTopic(id: Long, name: String?) {
        this@TopicPublishViewModel.topicId = id
        topicBackground.set(R.drawable.shape_topic_publish_bg_set)
        topicName.set(name)
        topicNameColor.set(ContextCompat.getColor(activity!!, R.color.black70))
        // Black only when the id is positive and the content is non-empty. For example, id 5 with
        // empty content gives grey, and id 5 with text gives black.
        publishColor.set(
            ContextCompat.getColor(
                activity!!, if (id <= 0 || TextUtils.isEmpty(content.get()))
                    R.color.color_C5C5C5
                else
                    R.color.black
            )
        )
    }

}
