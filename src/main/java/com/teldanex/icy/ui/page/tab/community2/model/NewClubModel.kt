/*
 * Carries subType, title, article count and link as a CommunityModule, each with a default.
 */
package com.teldanex.icy.ui.page.tab.community2.model

data class NewClubModel(
    var subType: Int = 0,
    var title: String? = "",
    var articleCount: Int = 0,
    var link: String? = ""
) : CommunityModule()
