/*
 * Wraps a single helper count value as a model object.
 */
package com.teldanex.icy.ui.page.bargain.detail.model

import app.core.base.model.BaseModel

data class HelpUserInfoCount(var count: Int) : BaseModel()
