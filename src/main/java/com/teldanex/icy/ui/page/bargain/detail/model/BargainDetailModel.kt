/*
 * Holds one bargain (price-chop) deal's prices, links, share info, SKU options, helper counts and
 * recommendations, plus a live countdown, and can travel between Android components as a
 * Parcelable. Each countDown call lowers expireSecond by one and republishes it as two-digit hour,
 * minute and second strings in ObservableFields. When the time runs out it notifies
 * countDownCallback, clears the combined text and unregisters from CountDownManager. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and countDownCallback
 * is never parceled.
 */
package com.teldanex.icy.ui.page.bargain.detail.model

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ObservableField

import app.core.base.model.BaseModel
import app.common.core.util.countdown.CountDownManager
import app.core.util.countdown.CountDownable
import app.ui.bargain.order.item.CountDownCallback

import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.ui.model.ShareInfo
import com.teldanex.icy.ui.page.goods.model.bottom.GoodsExtraCollocationModel
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel

data class BargainDetailModel(
    var bargainId: Long = 0,//!< bargainId 还价商品id
    var orderId: String? = "",
    var goodsId: String? = "",
    var expireSecond:Int = 0,//!< 剩余的时间，单位秒
    var name: String? = "",//!< name 名称
    var subName: String?= "",//!< subName 副标题
    var image: ImageModel? = null,//!<image 图片
    var startPrice: Double = 0.0,//!< startPrice 商品原价
    var shoppingPrice: Double = 0.0,//!< shoppingPrice 返现后商品的到手价（还价之前的起始价格）
    var bottomPrice: Double = 0.0,//!< bottomPrice商品的底价（砍不动的价格）
    var price: Double = 0.0,//!< price 商品的现价（已经砍掉的价格）
    var originalPrice: Double = 0.0,//!< originalPrice 商品的吊牌价
    var firstChopPrice: Double = 0.0,//!< 第一次砍掉的价格
    var link:String? = "",//!< link 砍价之后跳转的购买链接
    var shareInfo: ShareInfo? = null,//!< 分享信息
    var status: Int = 0,
    var explainLink: String? = "",//比价详情链接
    var skuList: List<GoodsSKUModel> = listOf(),
    var colors: List<String> = listOf(),//颜色集合
    var sizes: List<String> = listOf(),//尺码集合
    var launchUserInfo: HelpUserInfo? = null,//!< 发起人
    var helpChopCount: Int = 0,//!< 已砍次数
    var chopOver:Int = 0,//!< 是否达到底价，0：否，非0：是
    var helpUserCount: Int = 0,
    var collocationList: List<GoodsExtraCollocationModel> = listOf(),
    var goodsList: List<GoodsModel> = listOf(),//推荐
    var isNew: Int = 0,
    var icyService:String? = null,//!< 服务信息
    var countDownCallback: CountDownCallback? = null,
    var countDownHour: ObservableField<String> = ObservableField(""),
    var countDownMinute: ObservableField<String> = ObservableField(""),
    var countDownSecond: ObservableField<String> = ObservableField(""),
    var countDownStr: ObservableField<String> = ObservableField("")
) : BaseModel(), CountDownable, Parcelable {
    // Each read must match writeToParcel's order and kind (readValue for writeValue,
    // readSerializable for writeSerializable); moving one field on either side shifts every later
    // read. countDownCallback comes back as null, so a receiver must set it again to be told when
    // the countdown ends.
    constructor(source: Parcel) : this(
        source.readValue(Long::class.java.classLoader) as Long,
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readSerializable() as ImageModel?,
        source.readDouble(),
        source.readDouble(),
        source.readDouble(),
        source.readDouble(),
        source.readDouble(),
        source.readDouble(),
        source.readString(),
        source.readSerializable() as ShareInfo?,
        source.readInt(),
        source.readString(),
        source.createTypedArrayList(GoodsSKUModel.CREATOR)!!,
        source.createStringArrayList()!!,
        source.createStringArrayList()!!,
        source.readSerializable() as HelpUserInfo?,
        source.readInt(),
        source.readInt(),
        source.readInt(),
        mutableListOf<GoodsExtraCollocationModel>().apply {
            // readList appends the parceled elements, in their written order, to the empty list
            // created here.
            source.readList(this, GoodsExtraCollocationModel::class.java.classLoader)
        },
        mutableListOf<GoodsModel>().apply {
            source.readList(this, GoodsModel::class.java.classLoader)
        },
        source.readValue(Int::class.java.classLoader) as Int,
        source.readString(),
        null,
        source.readSerializable() as ObservableField<String>,
        source.readSerializable() as ObservableField<String>,
        source.readSerializable() as ObservableField<String>,
        source.readSerializable() as ObservableField<String>
    )

    // The decrement comes before formatting, so the shown time is what is left after this tick.
    // Example: expireSecond 3662 becomes 3661, giving hour 1, minute 1, second 1 and "01:01:01".
    // At 1 the next tick shows "00:00:00", and the tick after that reaches -1 and takes the finish
    // branch.
    override fun countDown() {
        expireSecond--
        if (expireSecond > -1) {
            // Hours are not wrapped at 24, so 90000 seconds shows "25", and three or more digits
            // once the hour passes 99.
            val hour = expireSecond / 3600;
            countDownHour.set(String.format("%02d", hour))
            val minute = expireSecond % 3600 / 60;
            countDownMinute.set(String.format("%02d", minute))
            val second = expireSecond % 60;
            countDownSecond.set(String.format("%02d", second))
            // Built from the three fields just set, so all four observers see the same instant.
            countDownStr.set("${countDownHour.get()}:${countDownMinute.get()}:${countDownSecond.get()}")
        } else {
            // The callback runs before countDownStr is cleared, so it still sees the last shown
            // value, normally "00:00:00".
            countDownCallback?.onCountDownFinished(this)
            countDownStr.set("")
            // Removes this model from CountDownManager.
            CountDownManager.instance.unregister(this)
        }
    }

    // Field order here is the format the Parcel constructor depends on; add or move fields in both
    // places together.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(bargainId)
        writeString(orderId)
        writeString(goodsId)
        writeInt(expireSecond)
        writeString(name)
        writeString(subName)
        writeSerializable(image)
        writeDouble(startPrice)
        writeDouble(shoppingPrice)
        writeDouble(bottomPrice)
        writeDouble(price)
        writeDouble(originalPrice)
        writeDouble(firstChopPrice)
        writeString(link)
        writeSerializable(shareInfo)
        writeInt(status)
        writeString(explainLink)
        writeTypedList(skuList)
        writeStringList(colors)
        writeStringList(sizes)
        writeSerializable(launchUserInfo)
        writeInt(helpChopCount)
        writeInt(chopOver)
        writeInt(helpUserCount)
        writeList(collocationList)
        writeList(goodsList)
        writeValue(isNew)
        writeString(icyService)
        // The displayed countdown strings are parceled too, so a receiver starts with the same
        // text before its own next tick.
        writeSerializable(countDownHour)
        writeSerializable(countDownMinute)
        writeSerializable(countDownSecond)
        writeSerializable(countDownStr)

    }

    // 0 means the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BargainDetailModel> = object : Parcelable.Creator<BargainDetailModel> {
            override fun createFromParcel(source: Parcel): BargainDetailModel {
                return BargainDetailModel(source)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<BargainDetailModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
