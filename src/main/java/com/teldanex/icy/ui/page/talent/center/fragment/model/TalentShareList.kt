/*
 * Wraps a list of share goods entries, empty unless one is passed.
 */
package com.teldanex.icy.ui.page.talent.center.fragment.model

import app.core.base.model.BaseModel

data class TalentShareList(var list : List<TalentShareGoodsModel> = emptyList()) : BaseModel()
