package com.teldanex.icy.ui.page.notify.model

import app.core.base.model.BaseModel

/**
 * 通知页生日祝福
 */
data class BirthdayInfo(val moreTitle: String = "", val content: String = "",
                        val link: String = "") :
    BaseModel(6)
