/*
 * Holds a module's nullable images, passing 114 to the FashionModule constructor.
 */
package com.teldanex.icy.ui.page.tab.fashion.model

import com.teldanex.icy.base.model.ImageModel

data class FashionPhotoModel(var list: List<ImageModel?> = emptyList()) : FashionModule(114)
