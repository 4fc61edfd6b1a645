/*
 * Static entry points for community requests: each method forwards its arguments unchanged and
 * returns the Observable of the matching call, parsed into the class passed in. Most calls go to
 * the CommunityApi of this package; the discover tab and the calendar go to
 * app.discover.api.CommunityApi through its shared instance.
 */
package app.community.api;

import java.util.List;

import io.reactivex.Observable;

/**
 * The community requests the screens use, over CommunityApi and the discover tab's requests.
 */
public class CommunityController {

    /**
     * Feed by request time and page, from this package's CommunityApi; getDiscover below fetches
     * one tab from the discover API instead.
     */
    public static <T> Observable<T> getDiscovery(long requestTime, int page, int pageSize, Class<T> cls) {
        return CommunityApi.getDiscovery(requestTime, page, pageSize, cls);
    }

    /**
     * One tab of the community home.
     */
    public static <T> Observable<T> getDiscover(long lastRequestTime, long tabId, int page, int pageSize, Class<T> cls) {
        return app.discover.api.CommunityApi.instance.fetchDiscovery(lastRequestTime, tabId, page, pageSize, cls);
    }

    /**
     * The calendar comes from the discover API's shared instance, not this package's CommunityApi.
     */
    public static <T> Observable<T> getCalendar(Class<T> cls) {
        return app.discover.api.CommunityApi.instance.fetchCalendar(cls);
    }

    /**
     * sort is forwarded as an int with no checks.
     */
    public static <T> Observable<T> getTopic(int page, int pageSize, long topicId, int sort, Class<T> cls) {
        return CommunityApi.getTopic(page, pageSize, topicId, sort, cls);
    }

    public static <T> Observable<T> getSearchTopic(long topicGroupId, int page, int pageSize, Class<T> cls) {
        return CommunityApi.getSearchTopic(topicGroupId, page, pageSize, cls);
    }

    public static <T> Observable<T> searchTopicTip(String keyword, int page, int pageSize, Class<T> cls) {
        return CommunityApi.searchTopicTip(keyword, page, pageSize, cls);
    }

    public static <T> Observable<T> saveTopic(String topicText, Class<T> cls) {
        return CommunityApi.saveTopic(topicText, cls);
    }

    public static <T> Observable<T> getRecommendArticle(int page, int pageSize, long excludeArticleId, Class<T> cls) {
        return CommunityApi.getRecommendArticle(page, pageSize, excludeArticleId, cls);
    }

    /**
     * This four-argument getArticle loads one article by id, with traceId and fromPage forwarded
     * as given; the three-argument overload below loads the discussion club instead.
     */
    public static <T> Observable<T> getArticle(long articleId, String traceId, String fromPage, Class<T> cls) {
        return CommunityApi.getArticle(articleId, traceId, fromPage, cls);
    }

    /**
     * A page of the discussion club feed.
     */
    public static <T> Observable<T> getArticle(int page, int pageSize, Class<T> cls) {
        // Despite the shared name, this overload calls getDiscussionClub; arity alone picks it, so
        // getArticle(1, 20, cls) lands here.
        return CommunityApi.getDiscussionClub(page, pageSize, cls);
    }

    /**
     * type is forwarded unchanged with the article id.
     */
    public static <T> Observable<T> collectArticle(long articleId, int type, Class<T> cls) {
        return CommunityApi.collectArticle(articleId, type, cls);
    }

    public static <T> Observable<T> getArticleCommentList(int page, int pageSize, long articleId, Class<T> cls) {
        return CommunityApi.getArticleCommentList(page, pageSize, articleId, cls);
    }

    /**
     * Forwards both ids with the paging values.
     */
    public static <T> Observable<T> getArticleCommentDetail(int page, int pageSize, long articleId, long commentId, Class<T> cls) {
        return CommunityApi.getArticleCommentDetail(page, pageSize, articleId, commentId, cls);
    }

    /**
     * from and userId are forwarded with the paging values.
     */
    public static <T> Observable<T> getUserPage(int page, int pageSize, int from, long userId, Class<T> cls) {
        return CommunityApi.getUserPage(page, pageSize, from, userId, cls);
    }

    /**
     * Takes a boxed Long and a list of ids and forwards both as given.
     */
    public static <T> Observable<T> vote(Long discussionId, List<Long> voteIds, Class<T> cls) {
        return CommunityApi.vote(discussionId, voteIds, cls);
    }

    public static <T> Observable<T> getVoteDetail(Long discussionId, Class<T> cls) {
        return CommunityApi.getVoteDetail(discussionId, cls);
    }

    public static <T> Observable<T> getDiscussionArticle(long discussionId, Class<T> cls) {
        return CommunityApi.getDiscussionArticle(discussionId, cls);
    }

    public static <T> Observable<T> getDiscussionArticleList(long discussionGroupId, int page, int pageSize, Class<T> cls) {
        return CommunityApi.getDiscussionArticleList(discussionGroupId, page, pageSize, cls);
    }

    /**
     * The discussion comment list needs both the discussion id and the article id, plus type and
     * paging.
     */
    public static <T> Observable<T> getDiscussionCommentList(long discussionId, long articleId, int type, int page, int pageSize, Class<T> cls) {
        return CommunityApi.getDiscussionCommentList(discussionId, articleId, type, page, pageSize, cls);
    }

    /**
     * Unlike the list call, the detail call takes no article id.
     */
    public static <T> Observable<T> getDiscussionCommentDetail(long discussionId, int type, int page, int pageSize, Class<T> cls) {
        return CommunityApi.getDiscussionCommentDetail(discussionId, type, page, pageSize, cls);
    }
}
