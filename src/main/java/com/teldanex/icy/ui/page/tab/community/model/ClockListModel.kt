/*
 * Pairs an optional more link with a ClockModel list that defaults to empty.
 */
package com.teldanex.icy.ui.page.tab.community.model

data class ClockListModel(
    var moreLink: String? = "",
    var list: List<ClockModel> = emptyList()
) : DiscoverModule()
