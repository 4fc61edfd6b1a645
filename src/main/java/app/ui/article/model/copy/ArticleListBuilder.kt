/*
 * Turns article, comment and child-comment models into flat ListItem lists for a recycler adapter,
 * where itemType selects each row's layout. buildArticleList emits optional topic header rows, an
 * optional divider and the article rows, and it inserts a copied extra row before any model whose
 * articleType is 1, 3 or 4. splitLines prepares the line array that type-3 models carry. The
 * builders write itemType onto the passed-in models themselves, so the callers' objects change
 * too.
 */
package app.ui.article.model.copy

import com.app.core.base.recycler.model.ListItem
import app.core.base.model.BaseModel
import com.teldanex.icy.ui.page.community.article.model.ArticleListModel
import com.teldanex.icy.ui.page.community.article.model.ArticleModel
import com.teldanex.icy.ui.page.community.article.model.CommentListModel
import com.teldanex.icy.ui.page.community.article.model.CommentModel

/**
 * 构建文章、评论 Adapter 的数据
 */
object ArticleListBuilder {

    /**
     * articleType 1 adds a copy with itemType 2, type 3 adds one with itemType 5, and type 4 adds
     * one with itemType 3. The original then gets itemType 1 if a copy was added and 0 otherwise.
     * For example, articles of types [3, 2] give rows [copy(5), original(1), original(0)].
     */
    fun buildArticleList(model: ArticleListModel, withTopic: Boolean, withDivider: Boolean): MutableList<ListItem> {
        val list = ArrayList<ListItem>()

        // header
        if (withTopic) {
            var highlight = false

            when (model.articleType) {
                1 -> {
                    highlight = true
                    list.add(model.copy().also { ArticleBaseCopyKt.withBase(it, model); it.itemType = 2 })
                }
                3 -> {
                    highlight = true
                    // contentSplitList is set on the original before it is copied.
                    model.contentSplitList = splitLines(model.content)
                    list.add(model.copy().also { ArticleBaseCopyKt.withBase(it, model); it.itemType = 5 })
                }
                4 -> {
                    highlight = true
                    list.add(model.copy().also { ArticleBaseCopyKt.withBase(it, model); it.itemType = 3 })
                }
            }
            model.itemType = if (highlight) 1 else 0
            list.add(model)
        }

        // The divider row (itemType 4) appears only when there is no topic header.
        if (withTopic == false && withDivider) {
            list.add(BaseModel().also { it.itemType = 4 })
        }

        // 文章
        for (item: ArticleModel in model.list) {
            var highlight = false
            when (item.articleType) {
                1 -> {
                    highlight = true
                    list.add(item.copy().also { ArticleBaseCopyKt.withBase(it, item); it.itemType = 2 })
                }
                3 -> {
                    highlight = true
                    item.contentSplitList = splitLines(item.content)
                    list.add(item.copy().also { ArticleBaseCopyKt.withBase(it, item); it.itemType = 5 })
                }
                4 -> {
                    highlight = true
                    list.add(item.copy().also { ArticleBaseCopyKt.withBase(it, item); it.itemType = 3 })
                }
            }
            item.itemType = if (highlight) 1 else 0
            list.add(item)

            // Copies each article's commentCount onto its own comments; those comments are not
            // added as rows here.
            item.commentList.forEach {
                it.commentCount = item.commentCount
            }
        }

        return list
    }

    /**
     * Returns true only for the values 2 and 3.
     */
    fun isHighlightType(originType: Int): Boolean {
        return originType == 2
                || originType == 3
    }


    /**
     * For example, "a\n\n\n\nb\n" becomes "a\n\nb" after trimming and collapsing, which splits
     * into ["a", "", "b"].
     */
    fun splitLines(sourceText: String?): Array<String> {
        // A null input becomes "". Trimming removes leading and trailing whitespace, and runs of
        // three or more newlines collapse to one blank line.
        val text = sourceText?.trim()?.replace("\n\n\n+".toRegex(), "\n\n") ?: ""

        val list = text.split("\\n".toRegex())

        // 去掉末尾的空行
        return if (list.isNotEmpty()) {
            val iterator = list.listIterator(list.size)
            var i = 0

            // Walks back from the end to the last non-empty line. After previous(), nextIndex
            // equals that line's index, so i becomes index + 1.
            while (iterator.hasPrevious()) {
                if (iterator.previous().isNotEmpty()) {
                    i = iterator.nextIndex() + 1
                    break
                }
            }

            // If every line is empty, for example when the input was blank, i stays 0 and the
            // result is an empty array.
            list.take(i)
        } else {
            emptyList()
        }.toTypedArray()
    }

    /**
     * Comment rows are added as they are, without touching itemType.
     */
    fun buildCommentList(model: CommentListModel): MutableList<ListItem> {
        val list = ArrayList<ListItem>()

        list.addAll(model.list)

        return list
    }

    /**
     * The main comment gets itemType 1 and only appears when withTopic is true; its children
     * follow in order with itemType 2.
     */
    fun buildChildCommentList(withTopic: Boolean, model: CommentModel): MutableList<ListItem> {
        val list = ArrayList<ListItem>()

        // 添加主评论
        if (withTopic) {
            model.itemType = 1
            list.add(model)
        }

        // 子评论
        model.childComments.forEach {
            it.itemType = 2
            list.add(it)
        }

        return list
    }
}
