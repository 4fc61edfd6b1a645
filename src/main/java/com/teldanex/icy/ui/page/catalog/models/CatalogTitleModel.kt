/*
 * Mutable catalog model: nullable text content and a list of CatalogSubModel entries, both
 * defaulting to empty, as a CatalogAbsModel.
 */
package com.teldanex.icy.ui.page.catalog.models

data class CatalogTitleModel(
    var content: String? = "",
    var categoryList: List<CatalogSubModel> = emptyList()
) : CatalogAbsModel()
