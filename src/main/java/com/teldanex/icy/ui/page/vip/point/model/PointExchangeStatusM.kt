package com.teldanex.icy.ui.page.vip.point.model

import app.core.base.model.BaseModel

// 检查兑换积分商品的状态
data class PointExchangeStatusM(var success: Int) : BaseModel()
