/*
 * BaseModel subclass pairing a name with a Long categoryId, both read-only constructor properties.
 */
package com.teldanex.icy.ui.page.comment.model

import app.core.base.model.BaseModel

data class CategoryItemModel(
    val name: String, val categoryId: Long
) : BaseModel()
