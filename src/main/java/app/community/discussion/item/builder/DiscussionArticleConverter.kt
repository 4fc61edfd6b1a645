/*
 * Wraps a DiscussionArticle as a one-element list of list items: it sets the article's type to 0,
 * splits its content into display lines and fills in an empty image URL from imageUrl.
 */
package app.community.discussion.item.builder

import android.text.TextUtils
import com.app.core.base.recycler.model.ListItem
import com.teldanex.icy.ui.page.community.discussion.itemdetail.model.DiscussionArticle

object DiscussionArticleConverter {
    fun buildArticleItems(it: DiscussionArticle, imageUrl: String): ArrayList<ListItem> {
        val list = arrayListOf<ListItem>()

        it.itemType = 0
        it.contentSplitList = splitContentLines(it.content)

        // With no image object the safe-call assignment is skipped, so only an existing image with
        // an empty URL receives imageUrl.
        if(TextUtils.isEmpty(it.image?.image)) {
            it.image?.image = imageUrl
        }
        list.add(it)
        return list
    }

    fun splitContentLines(content: String?): Array<String> {
        val newContent = content?.trim()?.replace("\n\n\n+".toRegex(), "\n\n") ?: ""
        val lines = newContent.split("\\n".toRegex()).toTypedArray()
        // After trim the last line is non-empty unless content is null or blank, where split
        // yields [""] and the result becomes an empty array.
        val lastIndex = lines.indexOfLast { !it.isEmpty() }
        val list = if (lastIndex >= 0) lines.take(lastIndex + 1) else emptyList()
        return list.toTypedArray()
    }
}
