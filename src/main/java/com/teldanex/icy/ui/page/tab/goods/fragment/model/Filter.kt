/*
 * Represents one selectable option whose live selection is held in selectedPosition, which may be
 * shared with its sibling options. commit saves that live index into selectIndex, and revert
 * restores it, discarding unsaved choices.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.model

import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import app.core.base.model.BaseModel

data class Filter(
        var name: String? = "",
        var value: String? = "",
        var selectIndex: Int = -1,
        var selectedPosition: ObservableInt = ObservableInt(-1),
        var dataIndex: Int = 0,
        var callback: Observable.OnPropertyChangedCallback? = null
) : BaseModel() {

    fun commit() {
        selectIndex = selectedPosition.get()
    }

    val isSelected: Boolean
        get() = selectedPosition.get() == dataIndex


    fun reset() {
        selectIndex = -1
        selectedPosition.set(-1)
    }

    fun revert() {
        selectedPosition.set(selectIndex)
    }
}
