/*
 * Plain data holder for one new-club list entry, shown as a discover module.
 */
package com.teldanex.icy.ui.page.tab.community.model

data class NewClubListModel(
    var subType: Int,
    var discussionId: Long,
    var title: String,
    var link: String,
    var articleCount: Int
) : DiscoverModule()
