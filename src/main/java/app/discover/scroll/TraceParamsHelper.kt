/*
 * Builds tracking parameters for visible list ranges and sends them. The add methods scan
 * inclusive index ranges of a ListItem list and write indexed keys such as goodsList[0][goodsId]
 * into a HashMap. The fetch methods pass a map of that same type to ICYController.requestMr under
 * a fixed method name and return an Observable of the requested class. The add methods only insert
 * into the caller's map and never clear it.
 */
package app.discover.scroll

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Pair

import com.teldanex.icy.ui.page.community.article.model.ArticleModel
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel

import app.shop.client.network.api.ICYController

import io.reactivex.Observable

import com.app.core.base.recycler.model.ListItem

import java.util.HashMap
import java.util.LinkedList

object TraceParamsHelper {

    /**
     * Shared handler on the main looper, created when the object is first accessed.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Same call as fetchCommunityStat; only the method name string differs.
     */
    fun <T> fetchGoodsShow(params: HashMap<String, Any?>, tClass: Class<T>): Observable<T> {
        return ICYController.getInstance()
            .requestMr(params, "icy.goodsShow", tClass, null, true)
    }

    fun <T> fetchCommunityStat(
        params: HashMap<String, Any?>,
        tClass: Class<T>
    ): Observable<T> {
        return ICYController.getInstance()
            .requestMr(params, "community.showStat", tClass, null, true)
    }

    /**
     * 添加埋点参数
     */
    fun addArticleParams(
        data: List<ListItem>,
        input: LinkedList<Pair<Int, Int>>,
        output: HashMap<String, Any?>,
        fromPage: String
    ) {
        // Each pair is an inclusive range. A range is skipped when first is negative, when second
        // is past the end, or when first is not below second, so a one-item range such as (3,3)
        // adds nothing.
        for (pair in input) {
            if (pair.first >= 0 && pair.second < data.size)
                if (pair.first < pair.second) {
                    // count numbers matched items within the range, not list positions. For range
                    // (2,5) with articles at 3 and 5, item 3 writes articleList[0] and item 5
                    // writes articleList[1].
                    var count = 0
                    // fromPage is written for every valid range, even one with no matching
                    // article.
                    output.put("fromPage", fromPage)
                    for (i in pair.first..pair.second) {
                        // TextUtils.isEmpty is true for null, so articles with a null or empty
                        // traceId are skipped and take no index.
                        if (data[i] is ArticleModel && !TextUtils.isEmpty((data[i] as ArticleModel).traceId)) {
                            output.put(
                                "articleList[$count][articleId]",
                                (data[i] as ArticleModel).articleId
                            )
                            output.put("articleList[$count][traceId]", (data[i] as ArticleModel).traceId)
                            count++
                        }
                    }
                }
        }
    }

    /**
     * 添加埋点参数
     */
    fun addGoodsParams(
        data: List<ListItem>,
        input: LinkedList<Pair<Int, Int>>,
        output: HashMap<String, Any?>
    ) {
        for (pair in input) {
            if (pair.first >= 0 && pair.second < data.size)
                if (pair.first < pair.second) {
                    var count = 0
                    for (i in pair.first..pair.second) {
                        // Unlike the article methods, every GoodsModel is kept, a null goodsId or
                        // traceId is sent as "", and no fromPage key is written.
                        if (data[i] is GoodsModel) {
                            output.put(
                                "goodsList[$count][goodsId]",
                                (data[i] as GoodsModel).goodsId ?: ""
                            )
                            output.put(
                                "goodsList[$count][traceId]",
                                (data[i] as GoodsModel).traceId ?: ""
                            )
                            count++
                        }
                    }
                }
        }
    }

    /**
     * 添加埋点参数
     */
    fun addCommunityArticleParams(
        data: List<ListItem>,
        input: LinkedList<Pair<Int, Int>>,
        output: HashMap<String, Any?>,
        fromPage: String
    ) {
        for (pair in input) {
            if (pair.first >= 0 && pair.second < data.size)
                if (pair.first < pair.second) {
                    var count = 0
                    output.put("fromPage", fromPage)
                    for (i in pair.first..pair.second) {
                        // Matches the community.model ArticleModel class, not the imported
                        // ArticleModel, so items of the imported type are ignored here.
                        if (data[i] is com.teldanex.icy.ui.page.tab.community.model.ArticleModel && !TextUtils.isEmpty((data[i] as com.teldanex.icy.ui.page.tab.community.model.ArticleModel).traceId)) {
                            output.put(
                                "articleList[$count][articleId]",
                                (data[i] as com.teldanex.icy.ui.page.tab.community.model.ArticleModel).articleId
                            )
                            output.put(
                                "articleList[$count][traceId]",
                                (data[i] as com.teldanex.icy.ui.page.tab.community.model.ArticleModel).traceId
                            )
                            count++
                        }
                    }
                }
        }
    }
}
