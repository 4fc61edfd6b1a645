package com.teldanex.icy.ui.page.fashion.model

import core.app.main.data.model.BaseModel

/**
 * Entries can mix image and video subclasses of NewFashionBaseModel.
 */
data class NewFashionModel(
    val list: List<NewFashionBaseModel>
): BaseModel()
