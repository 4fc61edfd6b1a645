/*
 * Fashion feed payload: an ordered list of NewFashionBaseModel entries, such as image or video
 * groups.
 */
package com.teldanex.icy.ui.page.fashion.model

import app.core.base.model.BaseModel

data class NewFashionModel(
    val list: List<NewFashionBaseModel>
): BaseModel()
