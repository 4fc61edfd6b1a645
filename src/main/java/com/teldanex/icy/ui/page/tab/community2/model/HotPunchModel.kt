/*
 * Holds a mutable SubHotPunchModel list, which has no default and must be passed, plus a more
 * link.
 */
package com.teldanex.icy.ui.page.tab.community2.model

data class HotPunchModel(
    var moreLink: String? = "",
    var list: MutableList<SubHotPunchModel>
) : CommunityModule()
