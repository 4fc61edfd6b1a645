/*
 * Holds one recommended community entry: avatar, isBigV flag, usernmae, jobTag and an ImageModel
 * list.
 */
package com.teldanex.icy.ui.page.tab.community2.model

import com.teldanex.icy.base.model.ImageModel

data class RecommendModel(
    var avatar:String = "",
    var isBigV:Int = 0,
    var usernmae:String? = "",
    var jobTag:String? = "",
    var articleImageList:List<ImageModel> = listOf()

):CommunityModule(){





}
