/*
 * Feed entry that groups a list of images under NewFashionBaseModel.
 */
package com.teldanex.icy.ui.page.fashion.model

import com.teldanex.icy.base.model.ImageModel

data class NewFashionImageModel(
    val list: List<ImageModel>
): NewFashionBaseModel()
