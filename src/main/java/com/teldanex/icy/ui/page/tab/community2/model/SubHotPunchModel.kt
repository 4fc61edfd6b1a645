package com.teldanex.icy.ui.page.tab.community2.model

import app.core.base.model.BaseModel

/**
 * Description: 热门打卡
 */
data class SubHotPunchModel(
        var name:String? = "",
        var topicId:Int = 0,
        var eventId:Int = 0,
        var isHot:Int = 0,
        var link:String? = null,
        var type:Int = 0
):BaseModel(){

}
