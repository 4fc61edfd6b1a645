/*
 * Pairs the helper records with a helper count; both default to empty or zero.
 */
package com.teldanex.icy.ui.page.bargain.detail.model

import app.core.base.model.BaseModel

data class HelpUserInfoList(var list: List<HelpUserInfo> = emptyList(), var helperUserCount: Int = 0) : BaseModel()
