/*
 * Holds a module's nullable links and a margin flag, passing 111 to FashionModule.
 */
package com.teldanex.icy.ui.page.tab.fashion.model

data class FashionHotspotModel(var list: List<LinksModel?> = emptyList(), val hasMargin: Boolean = false) : FashionModule(111)
