/*
 * Binds one topic suggestion row and derives its background, text colour and highlighted name from
 * the current model each time they are read. Rows whose model has isSpecial == 1 get special
 * styling, and in search mode they cannot be opened. setData swaps in the model and notifies, and
 * onItemClick sends a tap either to the search activity or to the topic detail page.
 */
package app.community.search.tip

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.databinding.ProductInfoBinding4
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.community.search.TopicSearchActivity
import com.teldanex.icy.ui.page.community.search.model.TopicSearchTipModel
import com.teldanex.icy.ui.page.community.topic.TopicDetailActivity
import com.teldanex.icy.util.UIUtils
import topic.search.view.TopicSearchView

class TopicSearchTipItemViewModel(private val inSearchMode: Boolean, presenter: TopicCreatePresenter) :
    BaseViewModel<ProductInfoBinding4, TopicSearchTipModel>() {

    var model: TopicSearchTipModel? = null
        private set

    /**
     * The special background applies only in search mode, while textColor below marks special
     * items in either mode.
     */
    val backgroundRes: Int
        get() = if (model?.isSpecial == 1 && inSearchMode) {
            R.drawable.topic_special_bg
        } else {
            R.drawable.shape_unreaded_bg
        }

    val textColor: Int
        get() = if (model?.isSpecial == 1) {
            ContextCompat.getColor(context, R.color.color_FFEBDF)
        } else {
            ContextCompat.getColor(context, R.color.color_808080)
        }

    fun buildHighlightedName(): CharSequence {
        // Special items in search mode are coloured in full. Otherwise each case-insensitive
        // occurrence of the keyword taken from the TopicSearchView context is coloured.
        val result = SpannableStringBuilder(model?.name)
        if (model?.isSpecial == 1 && inSearchMode) {
            val color = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FFEBDF))
            result.setSpan(
                color, 0, model?.name!!.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            return result
        }
        val name = model?.name?.lowercase()
        val view = context as? TopicSearchView
        val keyword = view?.keyword?.lowercase()
        if (TextUtils.isEmpty(keyword) || name == null) {
            return result
        }
        if (!name.contains(keyword!!)) {
            return result
        }
        // colour every occurrence of the search keyword in the name
        var start = 0
        var index = -1
        // Each search restarts at the end of the last match, so matches never overlap. The name
        // "cat cat" with keyword "cat" gets spans 0 to 3 and 4 to 7, and "aaa" with "aa" gets only
        // 0 to 2.
        while (start >= 0 && start < name.length) {
            index = name.indexOf(keyword, start)
            start = if (index >= 0) {
                val adjust = index + keyword.length
                val color = ForegroundColorSpan(ContextCompat.getColor(context, R.color.search_keyword_highlight))
                result.setSpan(color, index, adjust,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                adjust
            } else {
                break
            }
        }
        return result
    }

    fun onItemClick() {
        UIUtils.hideSoftKeyboard(context, binding.subtitleText)
        // Special items cannot be opened from search; a tap there only shows a toast.
        if (inSearchMode && model?.isSpecial == 1) {
            UIUtils.showToast(context!!.getString(R.string.can_not_create_topic))
            return
        }
        if (inSearchMode) {
            val activity = context as? TopicSearchActivity
            if (activity != null) {
                activity.openTopic(model!!.topicId, model!!.name)
            }
        } else {
            TopicDetailActivity.launch(context, model?.topicId)
        }
    }

    override fun setData(model: TopicSearchTipModel, index: Int) {
        // An equal model is skipped, so notifyChange is not called again for unchanged data.
        if (model == this.model) {
            return
        }
        this.model = model
        notifyChange()
    }
}
