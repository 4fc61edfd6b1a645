/*
 * Pairs a more link with SubIcyTopicModel entries, and the list defaults to empty.
 */
package com.teldanex.icy.ui.page.tab.community2.model

data class IcyTopicModel(
    var moreLink: String? = "",
    var list: List<SubIcyTopicModel> = emptyList(),
) : CommunityModule()
