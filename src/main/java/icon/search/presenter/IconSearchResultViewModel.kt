/*
 * Binds one icon search result row. It shows the row's name with each case-insensitive match of
 * the presenter's current keyword in the highlight colour, and opens the row's link when asked.
 * setData rebinds only when the incoming model has a different userId.
 */
package icon.search.presenter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.databinding.TitleContentBinding
import app.media.DeepLinkRouter
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.icon.search.model.IconSearchResultModel
import com.teldanex.icy.util.UIUtils
import d.g.a.i0.f.viewmodel.BaseViewModel

/**
 * 搜索结果项
 * */
class IconSearchResultViewModel(val viewModel: IconSearchPresenter) : BaseViewModel<TitleContentBinding, IconSearchResultModel>() {

    private var item: IconSearchResultModel? = null


    /**
     * Matching runs on lowercased copies, while the spans go on the original-case text. For
     * example, the name "Cat cat" with the keyword "cat" gets spans over [0,3) and [4,7).
     */
    fun getHighlightedName(): CharSequence {
        val name = item?.name?.lowercase()
        val key = viewModel.getKeyword().lowercase()
        val word = SpannableStringBuilder(item?.name)
        if (!TextUtils.isEmpty(key) && name != null && name.contains(key)) {
            var temp = 0
            var index = 0
            // Each search starts at the end of the previous match, so matches never overlap. The
            // method returns once indexOf finds no further match.
            while (temp >= 0 && index < name.length) {
                temp = name.indexOf(key, index)
                if (temp < 0) return word
                index = temp + key.length
                val highlightColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.goods_category_selected))
                word.setSpan(highlightColor, temp, index, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        return word
    }
    fun openLink() {
        // The soft keyboard is hidden before navigating away.
        UIUtils.hideSoftKeyboard(context, binding.title)
        DeepLinkRouter.openUri(item?.link, context)
    }

    override fun setData(model: IconSearchResultModel, position: Int) {
        // A different model with the same userId keeps the old item and triggers no notifyChange.
        if (model != item) {
            val itemId = model.userId
            if (item == null || itemId != item?.userId) {
                item = model
                notifyChange()
            }
        }
    }
}
