/*
 * Models the community feed and turns it into recycler rows. Each module's numeric type, read from
 * the JSON key "type", is registered in multiTypeJsonParser against a concrete subclass.
 * buildItems walks the home model's list in order and gives each module a layout itemType. It
 * expands video posts into several rows, drops topic modules with empty lists and can put one
 * banner row first.
 */
package com.teldanex.icy.ui.page.tab.community2.model

import android.text.TextUtils
import app.api.ResponseParser
import app.discover.model.WrapFirstModel
import com.app.core.base.recycler.model.ListItem
import app.core.base.model.BaseModel
import com.google.gson.annotations.SerializedName
import com.teldanex.icy.ui.page.media.model.VideoModel

/**
 * 类描述：社区模块
 */
open class CommunityModule : BaseModel() {
    companion object {
        /**
         * Type ids are values of the type field, while itemType is a separate layout numbering set
         * in buildItems; for example type 7 gives itemType 3.
         */
        const val DYNAMIC_TYPE: Int = 1                                 //社区文章

        const val HOT_PUNCH_TYPE: Int = 2                               //热榜入口

        const val TOPIC_TYPE: Int = 3                                   //话题

        const val NEW_CLUB_TYPE = 4                                     //新人俱乐部

        const val DISCUSSION_TYPE = 5                                   //用户讨论

        const val RECOMMEND_TYPE = 6                                    //推荐关注

        const val TEXT_DYNAMIC_TYPE = 7                                 //文字动态

        const val VIDEO_DYNAMIC_TYPE = 8                                //视频动态

        const val ICY_TOPIC_TYPE = 9                                    //今日话题

        const val HOT_TOPIC_TYPE = 10                                   //热门话题

        const val TEXT_ARTICLE_TYPE = 11                                 //用户文字社区文章

        fun multiTypeJsonParser(): ResponseParser<CommunityModule> {
            val builder = ResponseParser.Builder<CommunityModule>()
            builder.setTypeKey("type")
            builder.setTargetClass(CommunityModule::class.java)
            builder.registerClassById(DYNAMIC_TYPE, DynamicModel::class.java)
            builder.registerClassById(HOT_PUNCH_TYPE, HotPunchModel::class.java)
            builder.registerClassById(TOPIC_TYPE, TopicModel::class.java)
            builder.registerClassById(NEW_CLUB_TYPE, NewClubModel::class.java)
            builder.registerClassById(DISCUSSION_TYPE, DiscussionModel::class.java)
            builder.registerClassById(RECOMMEND_TYPE, RecommendModel::class.java)
            builder.registerClassById(TEXT_DYNAMIC_TYPE, TextDynamicModel::class.java)
            builder.registerClassById(VIDEO_DYNAMIC_TYPE, VideoDynamicModel::class.java)
            builder.registerClassById(ICY_TOPIC_TYPE, IcyTopicModel::class.java)
            builder.registerClassById(HOT_TOPIC_TYPE, HotTopicModel::class.java)
            // Types 11 and 1 share DynamicModel, and buildItems gives both itemType 2, so they
            // render alike.
            builder.registerClassById(TEXT_ARTICLE_TYPE, DynamicModel::class.java)
            return builder.build()
        }

        fun toWrapFirstModel(discoverModel: CommunityHomeModel): WrapFirstModel {
            return WrapFirstModel( extractTabs(discoverModel),buildItems(true, discoverModel))
        }

        fun extractTabs(model: CommunityHomeModel): MutableList<TabModel> {
            val tabs = ArrayList< TabModel>()
            // Copies the tab references into a new list, so adding or removing tabs in the result
            // leaves model.tabList unchanged.
            tabs.addAll(model.tabList)
            return tabs
        }

        fun buildItems(isAddBanner: Boolean, discoverModel: CommunityHomeModel): MutableList<ListItem> {
            val wrapModuleList = ArrayList<ListItem>()

            // The banner row comes first, and only when requested and bannerList has items;
            // toWrapFirstModel always requests it.
            if (isAddBanner && !discoverModel.bannerList.isEmpty()) {
                //添加Banner
                val bannerModel = BannersModel(
                    discoverModel.bannerList,
                    discoverModel.bannerWidth,
                    discoverModel.bannerHeight
                )
                bannerModel.itemType = 1
                wrapModuleList.add(bannerModel)
            }

            for (module in discoverModel.list) {

                run {
                    // Ids with no case here, including 2 to 6, the default 0 and unknown values,
                    // fall to itemType 0.
                    when (module.type) {
                        TEXT_ARTICLE_TYPE, DYNAMIC_TYPE -> {
                            //通用UI
                            module.itemType = 2
                        }
                        TEXT_DYNAMIC_TYPE -> {
                            module.itemType = 3
                        }
                        // A video post becomes up to four consecutive rows: the title copy (4),
                        // the text copy (10) only when content is non-empty, the video (5) only
                        // when video is non-null, then the module itself (6). The cast assumes
                        // type 8 was parsed as VideoDynamicModel, and any other class here throws
                        // ClassCastException.
                        VIDEO_DYNAMIC_TYPE -> {
                            //添加标题
                            val videoDynamicModel = module as VideoDynamicModel

                            // Separate copies let each row carry its own itemType, since the
                            // original module is later set to 6.
                            val wrapVideoTitleModule = videoDynamicModel.copy()
                            wrapVideoTitleModule.setItemType(4)

                            wrapModuleList.add(wrapVideoTitleModule)

                            //添加文本内容
                            val wrapVideoTextModule = videoDynamicModel.copy()
                            if (!TextUtils.isEmpty(wrapVideoTextModule.content)) {
                                wrapVideoTextModule.setItemType(10)
                                wrapModuleList.add(wrapVideoTextModule)
                            }

                            //添加视频内容
                            val wrapVideoModule = videoDynamicModel.video
                            if (wrapVideoModule != null) {
                                wrapVideoModule.itemType = 5

                                // Appends the post's articleId, so articleId 42 yields a link
                                // ending in articleId=42.
                                wrapVideoModule.link = "ydicy://article_detail?articleId=" + videoDynamicModel.articleId

                                wrapModuleList.add(wrapVideoModule)
                            }

                            // Set after the extra rows are added, so the shared add below appends
                            // the module itself last.
                            module.itemType = 6
                        }
                        ICY_TOPIC_TYPE -> {
                            module.itemType = 7
                        }
                        HOT_TOPIC_TYPE -> {
                            module.itemType = 8
                        }
                        else -> {
                            //其他类型使用默认布局
                            module.itemType = 0
                        }
                    }
                }

                // Skips a topic module whose list is empty; a null list or a failed safe cast
                // gives null, which is not true, so such modules are still added.
                if (module.itemType == 7) {
                    //过滤空话题
                    val icyTopicModel = module as? IcyTopicModel

                    if (icyTopicModel?.list?.isEmpty() == true) {
                        continue
                    }
                }

                // Same rule for hot topics (type 10, itemType 8).
                if (module.itemType == 8) {
                    //过滤空热门列表
                    val hotTopicModel = module as? HotTopicModel

                    if (hotTopicModel?.list?.isEmpty() == true) {
                        continue
                    }
                }

                wrapModuleList.add(module)
            }

            return wrapModuleList
        }
    }

    /**
     * Defaults to 0 when absent, which matches no constant, so buildItems gives such modules
     * itemType 0.
     */
    @SerializedName("type")
    var type: Int = 0
}
