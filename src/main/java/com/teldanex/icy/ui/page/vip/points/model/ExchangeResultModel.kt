/*
 * Wraps a points-exchange result in one optional success model, which is null by default.
 */
package com.teldanex.icy.ui.page.vip.points.model

import com.teldanex.icy.base.model.ICYSuccessModel
import app.core.base.model.BaseModel

data class ExchangeResultModel(
        var exchangePointActivity: ICYSuccessModel? = null):BaseModel()
