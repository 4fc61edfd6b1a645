/*
 * Holds nullable images like the photo module, but passes 101 to FashionModule.
 */
package com.teldanex.icy.ui.page.tab.fashion.model

import com.teldanex.icy.base.model.ImageModel

data class FashionScrollModel(var list: List<ImageModel?> = emptyList()) : FashionModule(101)
