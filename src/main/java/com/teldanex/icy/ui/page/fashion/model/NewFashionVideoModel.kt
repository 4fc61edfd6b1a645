/*
 * Feed entry that groups a list of VideoModel items under NewFashionBaseModel.
 */
package com.teldanex.icy.ui.page.fashion.model

import com.teldanex.icy.ui.page.media.model.VideoModel

data class NewFashionVideoModel(
    val list: List<VideoModel>
): NewFashionBaseModel()
