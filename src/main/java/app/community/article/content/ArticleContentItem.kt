/*
 * Binds an article's title and paragraphs into two text panels, one large and one small, and
 * decides which panel to show. setData stores the model and calls bindContent, which fills both
 * panels through fillTextViews. After layout, a posted check counts the large panel's lines and
 * switches to the small panel for long articles. If the small text still overflows, an unfold
 * control appears, and expandContent lifts the height cap with an animated bounds change.
 */
package app.community.article.content

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableField
import com.teldanex.icy.R
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.community.article.adapter.ArticleAdapter
import app.databinding.SuitLayoutBinding
import com.teldanex.icy.ui.page.community.article.model.AbsArticleModel
import com.transitionseverywhere.ChangeBounds
import com.yourdream.common.utils.StringUtils
import app.transition.TransitionManagerCompat
import app.util.ScreenUtils

@SuppressLint("SetTextI18n")
class ArticleContentItem : BaseViewModel<SuitLayoutBinding, AbsArticleModel> {

    constructor(
        articleViewModel: CommunityArticlePresenter,
        articleId: Long,
        adapter: ArticleAdapter) {
    }

    private var position: Int = 0
    private var article: AbsArticleModel? = null

    val contentHeight = ObservableField<Int>()

    /**
     * Passes the article's color with a fixed fallback to StringUtils.parseColor; the article's
     * color is null when no article has been set yet.
     */
    fun getBackgroundColor(): Int {
        return StringUtils.parseColor(article?.backgroundColor, Color.parseColor("#88AFB5"))
    }

    fun getContentHeightField(): ObservableField<Int> = contentHeight

    fun getArticle(): AbsArticleModel? = article

    fun getPosition(): Int = position

    fun bindContent() {
        binding.unfoldImageView.visibility = View.GONE
        binding.contentBottomCoverView.visibility = binding.unfoldImageView.visibility
        // Scales a 500-unit height against a 375-unit screen width; a 750 px wide screen gives 750
        // / 375 × 500 = 1000.
        contentHeight.set((ScreenUtils.getScreenWidth() / 375f * 500).toInt())
        binding.textContentLayout.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the small panel in layout, so it is still measured
        // while hidden.
        binding.smallTextContentLayout.visibility = View.INVISIBLE

        fillTextViews(binding.textContentLayout, article?.contentSplitList ?: arrayOf())
        fillTextViews(binding.smallTextContentLayout, article?.contentSplitList ?: arrayOf())
    }


    fun expandContent() {
        binding.unfoldImageView.visibility = View.GONE
        binding.contentBottomCoverView.visibility = binding.unfoldImageView.visibility
        TransitionManagerCompat.beginDelayedTransition(binding.contentLayout, ChangeBounds())
        // Integer.MAX_VALUE lifts the height cap, and the transition started just above animates
        // the resulting bounds change.
        contentHeight.set(Integer.MAX_VALUE)
    }


    override fun setData(data: AbsArticleModel, position: Int) {
        // A repeat call with the same instance does nothing unless the model was flagged with
        // needRefresh; clearing the flag below makes the next identical call a no-op.
        if (article === data && !data.needRefresh) return

        article = data
        this.position = position
        data.needRefresh = false
        bindContent()

        notifyChange()
    }

    private fun fillTextViews(panel: LinearLayout, paragraphs: Array<String>) {
        // Child 0 is the title; children 1..n hold the paragraphs
        for (i in 0 until Math.max(paragraphs.size + 1, panel.childCount)) {
            if (i == 0) {
                val titleTextView = panel.getChildAt(i) as? TextView
                titleTextView?.text = article?.title?.trim()
                titleTextView?.visibility = if (TextUtils.isEmpty(titleTextView?.text)) View.GONE else View.VISIBLE
                continue
            }

            // Adds TextViews until index i exists, so a panel holding only the title grows one
            // view per paragraph.
            while (i >= panel.childCount) {
                addTextView(panel)
            }

            val view = panel.getChildAt(i)
            if (i - 1 >= paragraphs.size) {
                view?.visibility = View.GONE
            } else {
                (view as? TextView)?.let { textView ->
                    textView.text = paragraphs[i - 1]
                    textView.visibility = View.VISIBLE
                }
            }
        }

        // Only the large panel runs the line check, so this block is skipped when the small panel
        // is filled.
        if (panel != binding.textContentLayout) return
        // Posting defers the check until after layout, when lineCount reflects the real wrapping.
        binding.textContentLayout.post(object : Runnable {
            override fun run() {
                // Switch to the small text layout once the large text reaches six lines
                var totalLineCount = 0
                for (i in 0..paragraphs.size) {
                    // Stops adding once the total reaches six, so the sum only needs to decide
                    // whether the threshold is met.
                    if (totalLineCount < 6) {
                        totalLineCount += (binding?.textContentLayout?.getChildAt(i) as? TextView)?.lineCount ?: 0
                    }
                }

                val longArticle = totalLineCount >= 6
                binding.textContentLayout.visibility = if (longArticle) View.GONE else View.VISIBLE
                binding.smallTextContentLayout.visibility = if (longArticle) View.VISIBLE else View.GONE

                // The second post runs after the small panel has been laid out, so its height can
                // be compared with textLayout to decide whether the unfold control is needed.
                binding.smallTextContentLayout.post(object : Runnable {
                    override fun run() {
                        binding.textContentLayout.visibility = if (longArticle) View.GONE else View.VISIBLE
                        binding.smallTextContentLayout.visibility = if (longArticle) View.VISIBLE else View.GONE
                        binding.unfoldImageView.visibility = if (longArticle &&
                            binding.smallTextContentLayout.height > binding.textLayout.height) View.VISIBLE else View.GONE
                        binding.contentBottomCoverView.visibility = binding.unfoldImageView.visibility
                    }
                })
            }
        })
    }


    private fun addTextView(panel: LinearLayout) {
        val text = TextView(context)
        text.setLineSpacing(context.resources.getDimension(R.dimen.line_space_size), 1f)
        text.setTextColor(Color.WHITE)
        // Views created for the large panel get 20sp text, and those for the small panel get 15sp.
        text.textSize = if (panel == binding.textContentLayout) 20f else 15f

        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = context.resources.getDimension(R.dimen.dp_7).toInt()
        panel.addView(text, layoutParams)
    }
}
