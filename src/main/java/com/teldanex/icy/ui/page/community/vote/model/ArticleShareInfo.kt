/*
 * Extends ShareInfo with avatar strings, a job tag, a time and a background color, each defaulting
 * to empty or zero, and is Serializable.
 */
package com.teldanex.icy.ui.page.community.vote.model

import com.teldanex.icy.ui.model.ShareInfo
import java.io.Serializable

data class ArticleShareInfo(
    var avatars: List<String> = listOf(),
    var jobTag: String = "",
    var time: Int = 0,
    var backgroundColor: String = ""
) : ShareInfo(), Serializable
