/*
 * Holds selected image paths, goods, text, city and topic fields and an upload map, and makes them
 * Parcelable so Android can carry them between components. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.teldanex.icy.ui.page.community.publish.model

import android.os.Parcel
import android.os.Parcelable

import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel

import java.io.Serializable

data class PageDataModel(
    var selectImageList: ArrayList<String> = ArrayList(),
    var goodsList: ArrayList<GoodsModel> = ArrayList(),
    var publishContent: String = "",
    var cityName: String = "",
    var topicName: String = "",
    var topicId: Long = 0L,
    var isAssignedTopic: Boolean = false,
    var uploadImageMap: HashMap<String, Serializable> = HashMap()

) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; each !! throws if a list or string
     * reads back null.
     */
    constructor(source: Parcel) : this(
        source.createStringArrayList()!!,
        source.createTypedArrayList(GoodsModel.CREATOR)!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readLong(),
        1 == source.readInt(),
        source.readSerializable() as HashMap<String, Serializable>
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(selectImageList)
        writeTypedList(goodsList)
        writeString(publishContent)
        writeString(cityName)
        writeString(topicName)
        writeLong(topicId)
        // The flag goes as an int, 1 for true, matching the constructor's 1 == readInt() check.
        writeInt((if (isAssignedTopic) 1 else 0))
        writeSerializable(uploadImageMap)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PageDataModel> = object : Parcelable.Creator<PageDataModel> {
            override fun createFromParcel(source: Parcel): PageDataModel = PageDataModel(source)
            override fun newArray(size: Int): Array<PageDataModel?> = arrayOfNulls(size)
        }
    }
}
