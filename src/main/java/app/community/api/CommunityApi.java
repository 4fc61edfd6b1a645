/*
 * Static helpers that turn community and article actions into remote calls. Each method builds a
 * new parameter map keyed by the server's field names. It hands that map, a dotted method name
 * such as "community.getTopic" and the caller's result class to the ApiController singleton, and
 * returns the Observable it gives back. No state is kept between calls, so the methods can be
 * called in any order. getDiscovery alone supplies a custom response parser, and saveArticle alone
 * packs its fields into a JSON string sent as a single "data" parameter.
 */
package app.community.api;

import android.text.TextUtils;

import app.api.ApiController;

import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.community.model.DiscoverModule;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommunityApi {
    /**
     * 获取发现页面的列表
     */
    public static <T> Observable<T> getDiscovery(long requestTime, int page, int pageSize, Class<T> dataClass) {
        // The raw Map lets boxed Integer and Long values share one map with strings, so page,
        // pageSize and requestTime are sent as numbers, not text.
        Map params = new HashMap();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("requestTime", requestTime);
        // This is the only call here that passes its own parser, built by DiscoverModule's
        // companion, instead of using requestTyped.
        return ApiController.getInstance().requestWithParser(params, "community.getDiscovery", dataClass, DiscoverModule.Companion.createModelParser());
    }

    /**
     * 话题页文章列表数据
     */
    public static <T> Observable<T> getTopic(int page, int pageSize, long topicId, int sort, Class<T> dataClass) {
        Map params = new HashMap();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("topicId", topicId);
        // The sort argument is sent under the key "tab", not "sort".
        params.put("tab", sort);
        return ApiController.getInstance().requestTyped(params, "community.getTopic", dataClass);
    }

    /**
     * 点击搜索出来的话题
     */
    public static <T> Observable<T> getSearchTopic(long topicGroupId, int page, int pageSize, Class<T> dataClass) {
        Map params = new HashMap();
        params.put("topicGroupId", topicGroupId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        return ApiController.getInstance().requestTyped(params, "community.getSearchTopic", dataClass);
    }

    /**
     * 为你推荐
     */
    public static <T> Observable<T> getRecommendArticle(int page, int pageSize, long excludeArticleId, Class<T> dataClass) {
        Map params = new HashMap();
        params.put("page", page);
        params.put("pageSize", pageSize);
        // The article to leave out is sent under the plain "articleId" key; no separate exclusion
        // field is sent.
        params.put("articleId", excludeArticleId);
        return ApiController.getInstance().requestTyped(params, "community.getRecommendArticle", dataClass);
    }

    /**
     * 获得文章详情
     */
    public static <T> Observable<T> getArticle(long articleId, String traceId, String fromPage, Class<T> dataClass) {
        Map params = new HashMap();
        params.put("articleId", articleId);
        // TextUtils.isEmpty is true for null or "", so traceId and fromPage are both left out
        // unless traceId has text. For example, traceId "t1" with fromPage null sends articleId,
        // traceId "t1" and fromPage "".
        if (!TextUtils.isEmpty(traceId)) {
            params.put("traceId", traceId);
            params.put("fromPage", fromPage == null ? "" : fromPage);
        }
        return ApiController.getInstance().requestTyped(params, "community.getArticle", dataClass);
    }

    /**
     * 提交文章
     */
    public static <T> Observable<T> saveArticle(String content, String title, long topicId, String address, List<ImageModel> images, List<GoodsModel> goods, Class<T> dataClass) {
        // Each run of carriage returns and line feeds collapses to one "\n", so "a\r\n\r\nb"
        // becomes "a\nb". content must be non-null because replaceAll is called on it directly.
        content = content.replaceAll("[\r\n]+", "\n");
        content = content.replaceAll("\n\n\n+", "\n\n");
        String body = "";
        Map data = new HashMap();
        data.put("content", content);
        // Title and location are sent only when non-empty, while content and topicId are always
        // present in the JSON.
        if (!TextUtils.isEmpty(title)) {
            data.put("title", title);
        }
        if (!TextUtils.isEmpty(address)) {
            data.put("location", address);
        }
        data.put("topicId", topicId);

        // Each image becomes a small map of image, width, height and imageColor. images must be
        // non-null because its size is read without a check, though an empty list is allowed.
        List imageList = new ArrayList();
        Map i;
        for (int index = 0; index < images.size(); ++index) {
            ImageModel image = images.get(index);
            i = new HashMap();
            i.put("image", image.getImage());
            i.put("width", image.getWidth());
            i.put("height", image.getHeight());
            i.put("imageColor", image.getImageColor());

            imageList.add(i);
        }
        // The "images" key is left out entirely when no images were given, rather than sent as an
        // empty array.
        if (!imageList.isEmpty()) {
            data.put("images", imageList);
        }
        List<String> goodsIdList = new ArrayList<>();

        // goods may be null or empty. Goods whose id is null or empty are skipped, so goods with
        // ids "12", "" and "30" yield goodsIds ["12", "30"].
        if (goods != null && !goods.isEmpty()) {
            for (int n = 0; n < goods.size(); ++n) {
                GoodsModel goodsModel = goods.get(n);
                if (!TextUtils.isEmpty(goodsModel.getGoodsId())) {
                    goodsIdList.add(goodsModel.getGoodsId());
                }
            }
        }
        // As with images, goodsIds is left out when no usable id was found.
        if (!goodsIdList.isEmpty()) {
            data.put("goodsIds", goodsIdList);
        }
        // org.json's JSONObject map constructor wraps the nested lists and maps as JSON arrays and
        // objects, and toString gives compact JSON with no fixed key order.
        JSONObject json = new JSONObject(data);
        body = json.toString();
        Map params = new HashMap();
        // The whole article travels as one string parameter named "data", unlike the other calls
        // here, which send flat fields.
        params.put("data", body);
        return ApiController.getInstance().requestTyped(params, "community.saveArticle", dataClass);
    }

    /**
     * 发文章搜索话题
     */
    public static <T> Observable<T> searchTopicTip(String keyWord, int page, int pageSize, Class<T> dataClass) {
        HashMap params = new HashMap();
        // The keyword is sent as given; null or empty values are not filtered out here.
        params.put("keyword", keyWord);
        params.put("page", page);
        params.put("pageSize", pageSize);
        return ApiController.getInstance().requestTyped(params, "community.searchTopicTip", dataClass);
    }

    /**
     * 发文章时,自己创建一个话题
     */
    public static <T> Observable<T> saveTopic(String topicText, Class<T> dataClass) {
        HashMap params = new HashMap();
        params.put("name", topicText);
        return ApiController.getInstance().requestTyped(params, "community.saveTopic", dataClass);
    }

    /**
     * Takes no inputs and sends an empty parameter map. It is the only call here under the
     * "goods." namespace instead of "community.".
     */
    public static <T> Observable<T> getGotList(Class<T> dataClass) {
        HashMap params = new HashMap();

        return ApiController.getInstance().requestTyped(params, "goods.getGotList", dataClass);
    }

    /**
     * 文章点赞、取消赞
     */
    public static <T> Observable<T> collectArticle(long articleId, int type, Class<T> dataClass) {
        HashMap params = new HashMap();
        params.put("articleId", articleId);
        // The int type is passed through unchanged; this method does not check its value.
        params.put("type", type);
        return ApiController.getInstance().requestTyped(params, "community.collectArticle", dataClass);
    }

    /**
     * 给文章评论
     */
    public static <T> Observable<T> commentArticle(long articleId, String content, Class<T> dataClass) {
        HashMap params = new HashMap();
        params.put("articleId", articleId);
        // The comment text is sent as given, with no newline cleanup like the one saveArticle
        // applies.
        params.put("content", content);
        return ApiController.getInstance().requestTyped(params, "community.commentArticle", dataClass);
    }

    /**
     * 获得文章评论
     */
    public static <T> Observable<T> getArticleCommentList(int page, int pageSize, long articleId, Class<T> dataClass) {
        HashMap params = new HashMap();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("articleId", articleId);
        return ApiController.getInstance().requestTyped(params, "community.getArticleCommentList", dataClass);
    }

    /**
     * 回复某人文章评论
     */
    public static <T> Observable<T> replyComment(long commentId, String commentContent, Class<T> dataClass) {
        HashMap params = new HashMap();
        params.put("commentId", commentId);
        params.put("content", commentContent);
        return ApiController.getInstance().requestTyped(params, "community.replyComment", dataClass);
    }

    /**
     * 获得评论详情
     */
    public static <T> Observable<T> getArticleCommentDetail(int page, int pageSize, long articleId, long commentId, Class<T> dataClass) {
        HashMap params = new HashMap();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("articleId", articleId);
        // Both the article id and the comment id are sent, with page and pageSize paging the
        // result.
        params.put("commentId", commentId);
        return ApiController.getInstance().requestTyped(params, "community.getArticleCommentDetail", dataClass);
    }

    /**
     * 用户详情页
     */
    public static <T> Observable<T> getUserPage(int page, int pageSize, int from, long userId, Class<T> dataClass) {
        HashMap params = new HashMap();
        params.put("page", page);
        params.put("pageSize", pageSize);
        // The from argument is sent under the key "type", and userId under "viewUserId".
        params.put("type", from);
        params.put("viewUserId", userId);
        return ApiController.getInstance().requestTyped(params, "community.getUserPage", dataClass);
    }

    /**
     * 删除文章
     *
     * @param articleId 文章id
     * @param dataClass 返回数据的类型
     */
    public static <T> Observable<T> deleteArticle(long articleId, Class<T> dataClass) {
        Map params = new HashMap();
        params.put("articleId", articleId);
        return ApiController.getInstance().requestTyped(params, "community.deleteArticle", dataClass);
    }

    /**
     * 删除评论
     *
     * @param commentId 评论id
     * @param dataClass 返回数据的类型
     */
    public static <T> Observable<T> deleteComment(long commentId, int type, Class<T> dataClass) {
        Map params = new HashMap();
        params.put("commentId", commentId);
        // The comment kind goes out as "commentType", the same key complainComment and
        // collectComment use.
        params.put("commentType", type);
        return ApiController.getInstance().requestTyped(params, "community.deleteComment", dataClass);
    }

    /**
     * 举报文章
     * articleId
     * desc 描述
     */
    public static <T> Observable<T> complainArticle(long articleId, String desc, Class<T> dataClass) {
        Map params = new HashMap();
        params.put("articleId", articleId);
        // The description text is sent under the key "exceptions".
        params.put("exceptions", desc);
        return ApiController.getInstance().requestTyped(params, "community.complainArticle", dataClass);
    }

    /**
     * 举报评论
     * commentId
     * desc 描述
     */
    public static <T> Observable<T> complainComment(long commentId, String desc, int type, Class<T> dataClass) {
        Map params = new HashMap();
        params.put("commentId", commentId);
        params.put("exceptions", desc);
        // As in deleteComment, the int type is sent as "commentType".
        params.put("commentType", type);
        return ApiController.getInstance().requestTyped(params, "community.complainComment", dataClass);
    }

    public static <T> Observable<T> getPublishInfo(Class<T> dataClass) {
        HashMap params = new HashMap();

        // Like getGotList and getJobTag, this sends an empty parameter map.
        return ApiController.getInstance().requestTyped(params, "community.getPublishInfo", dataClass);
    }

    /**
     * 投票接口
     */
    public static <T> Observable<T> vote(Long discussionId, List<Long> voteIds, Class<T> clazz) {
        HashMap paramMaps = new HashMap();
        // Each vote id gets its own indexed key, so voteIds [7, 9] become "voteIds[0]"=7 and
        // "voteIds[1]"=9 beside discussionId. voteIds must be non-null, and an empty list sends
        // only discussionId.
        for (int i = 0; i < voteIds.size(); i++) {
            paramMaps.put("voteIds[" + i + "]", voteIds.get(i));
        }
        paramMaps.put("discussionId", discussionId);
        return ApiController.getInstance().requestTyped(paramMaps, "community.vote", clazz);
    }

    /**
     * 获取某一条讨论的内容详情
     */
    public static <T> Observable<T> getDiscussionArticle(long discussionId, Class<T> clazz) {
        HashMap paramMaps = new HashMap();
        // The discussion id is sent under the key "articleId", not "discussionId".
        paramMaps.put("articleId", discussionId);
        return ApiController.getInstance().requestTyped(paramMaps, "community.getDiscussionArticle", clazz);
    }

    /**
     * 获得讨论分组下的文章
     */
    public static <T> Observable<T> getDiscussionArticleList(long discussionGroupId, int page, int pageSize, Class<T> clazz) {
        HashMap paramMaps = new HashMap();
        // The group id is sent under the key "discussionId".
        paramMaps.put("discussionId", discussionGroupId);
        paramMaps.put("page", page);
        paramMaps.put("pageSize", pageSize);
        return ApiController.getInstance().requestTyped(paramMaps, "community.getDiscussionArticleList", clazz);
    }

    /**
     * 在讨论分组下发表文章
     */
    public static <T> Observable<T> postDiscussionArticle(long discussionId, String content, Class<T> clazz) {
        HashMap paramMaps = new HashMap();
        paramMaps.put("discussionId", discussionId);
        paramMaps.put("content", content);
        return ApiController.getInstance().requestTyped(paramMaps, "community.postDiscussionArticle", clazz);
    }

    /**
     * 获得投票结果
     */
    public static <T> Observable<T> getVoteDetail(Long discussionId, Class<T> clazz) {
        HashMap paramMaps = new HashMap();
        paramMaps.put("discussionId", discussionId);
        return ApiController.getInstance().requestTyped(paramMaps, "community.getVoteDetail", clazz);
    }

    /**
     * 获取讨论部分的专辑
     */
    public static <T> Observable<T> getDiscussionClub(int page, int pageSize, Class<T> clazz) {
        HashMap paramMaps = new HashMap();
        paramMaps.put("page", page);
        paramMaps.put("pageSize", pageSize);
        return ApiController.getInstance().requestTyped(paramMaps, "community.getDiscussionClub", clazz);
    }

    /**
     * 获取所有职位列表
     */
    public static <T> Observable<T> getJobTag(Class<T> clazz) {
        HashMap paramMaps = new HashMap();
        return ApiController.getInstance().requestTyped(paramMaps, "community.getJobTag", clazz);
    }

    /**
     * 保存职位标签
     */
    public static <T> Observable<T> saveJobTag(String jobTag, Class<T> clazz) {
        HashMap paramMas = new HashMap();
        paramMas.put("jobTag", jobTag);
        return ApiController.getInstance().requestTyped(paramMas, "community.saveJobTag", clazz);
    }

    /**
     * 更换话题
     */
    public static <T> Observable<T> updateArticleTopic(long articleId, long topicId, Class<T> clazz) {
        HashMap paramMas = new HashMap();
        paramMas.put("articleId", articleId);
        paramMas.put("topicId", topicId);
        return ApiController.getInstance().requestTyped(paramMas, "community.updateArticleTopic", clazz);
    }

    /**
     * 发表讨论分组下的评论
     */
    public static <T> Observable<T> commentVote(long articleId, long discussionId, String content, Class<T> clazz) {
        HashMap paramMas = new HashMap();
        // The discussion id, article id and text are all sent, and content is not checked for null
        // or emptiness.
        paramMas.put("discussionId", discussionId);
        paramMas.put("articleId", articleId);
        paramMas.put("content", content);
        return ApiController.getInstance().requestTyped(paramMas, "community.commentVote", clazz);
    }

    /**
     * 获得讨论分组下的评论
     */
    public static <T> Observable<T> getDiscussionCommentList(long discussionId, long articleId, int type, int page, int pageSize, Class<T> clazz) {
        HashMap paramMas = new HashMap();
        paramMas.put("discussionId", discussionId);
        paramMas.put("articleId", articleId);
        paramMas.put("type", type);
        paramMas.put("page", page);
        paramMas.put("pageSize", pageSize);
        return ApiController.getInstance().requestTyped(paramMas, "community.getDiscussionCommentList", clazz);
    }

    /**
     * 评论点赞、取消赞
     */
    public static <T> Observable<T> collectComment(long commentId, int type, int commentType, Class<T> clazz) {
        HashMap params = new HashMap();
        params.put("commentId", commentId);
        // type and commentType are sent as separate keys, and neither is checked here.
        params.put("commentType", commentType);
        params.put("type", type);
        return ApiController.getInstance().requestTyped(params, "community.collectComment", clazz);

    }

    /**
     * 讨论评论下的评论接口
     */
    public static <T> Observable<T> replyDiscussionComment(long articleId, long discussionId, String content, Class<T> clazz) {
        HashMap params = new HashMap();
        params.put("articleId", articleId);
        // The discussionId argument is sent under the key "commentId".
        params.put("commentId", discussionId);
        params.put("content", content);
        return ApiController.getInstance().requestTyped(params, "community.replyDiscussionComment", clazz);
    }

    /**
     * 评论回复的回复获取接口
     */
    public static <T> Observable<T> getDiscussionCommentDetail(long discussionId, int type, int page, int pageSize, Class<T> clazz) {
        HashMap params = new HashMap();
        // As in replyDiscussionComment, the discussionId argument is sent under "commentId",
        // alongside type and paging values.
        params.put("commentId", discussionId);
        params.put("type", type);
        params.put("page", page);
        params.put("pageSize", pageSize);
        return ApiController.getInstance().requestTyped(params, "community.getDiscussionCommentDetail", clazz);
    }
}
