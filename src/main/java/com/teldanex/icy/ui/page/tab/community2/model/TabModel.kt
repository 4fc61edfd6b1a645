/*
 * Tab data: title, id, type and optional image; declared Serializable.
 */
package com.teldanex.icy.ui.page.tab.community2.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel
import java.io.Serializable

data class TabModel(
        var tabTitle:String = "",
        var tabId:Long = 0,
        var type:Int = 0,
        var image: ImageModel? = null
):BaseModel(), Serializable {

    /**
     * Recomputed on each read; true only when type equals 4.
     */
    val isCalendar: Boolean get() = type == 4

}
