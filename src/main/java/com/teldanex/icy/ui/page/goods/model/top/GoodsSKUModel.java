/*
 * Describes one purchasable SKU line (goods id, sku id, count, color, size, stock, prices, image
 * and tracking fields) that Gson fills from SerializedName keys, that convertOrder copies from an
 * order line, or that parseToList builds from a JSON object keyed by index. The object moves
 * between Android components through Parcelable, where writeToParcel and the Parcel constructor
 * handle all fifteen fields in one fixed order; it is also marked Serializable.
 */
package com.teldanex.icy.ui.page.goods.model.top;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.order.confirm.model.OrderGoodsModel;
import com.yourdream.common.utils.StringUtils;

import app.core.base.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class GoodsSKUModel extends BaseModel implements Serializable, Parcelable {

    /**
     * 服饰PK
     */
    @SerializedName("goodsId")
    public String goodsId;

    /**
     * 埋点使用的traceId
     */
    @SerializedName("traceId")
    public String traceId;
    /**
     * 服饰数量
     */
    @SerializedName("count")
    public int count;
    /**
     * 服饰属性
     */
    @SerializedName("skuId")
    public int skuId;
    /**
     * 服饰颜色
     */
    @SerializedName("color")
    public String color;
    /**
     * 服饰大小
     */
    @SerializedName("size")
    public String size;
    /**
     * 商品库存
     */
    @SerializedName("stock")
    public int stock;
    /**
     * 价格
     */
    @SerializedName("price")
    public double price;
    /**
     * vip 价格
     */
    @SerializedName("vipPrice")
    public double vipPrice;

    /**
     * 原价格
     */
    @SerializedName("originalPrice")
    public double originalPrice;

    /**
     * 服饰图片
     */
    @SerializedName("image")
    public String image;
    /**
     * 是否有预期sku
     */
    @SerializedName("isSkuFuture")
    public int isSkuFuture;
    /**
     * 当前业务sourceType
     */
    @SerializedName("sourceType")
    public String sourceType;
    /**
     * 埋点属性
     */

    @SerializedName("sourceSubType")
    public String sourceSubType;

    /**
     * skuFuture的提示文案
     */
    @SerializedName("skuFutureTip")
    public String skuFutureTip;

    /**
     * Leaves counts and prices at 0 and strings null until set; convertOrder and parseToList start
     * from it.
     */
    public GoodsSKUModel() {

    }

    /**
     * 根据订单商品创建SKU
     */
    public static GoodsSKUModel convertOrder(OrderGoodsModel order) {
        // Copies field by field into a new instance; vipPrice is not copied, so it stays 0.0 in
        // the result.
        GoodsSKUModel goodsSKUModel = new GoodsSKUModel();
        goodsSKUModel.goodsId = order.goodsId;
        goodsSKUModel.traceId = order.traceId;
        goodsSKUModel.count = order.count;
        // The cast makes the order's skuId fit this class's int field.
        goodsSKUModel.skuId = (int) order.skuId;
        goodsSKUModel.color = order.color;
        goodsSKUModel.size = order.size;
        goodsSKUModel.stock = order.stock;
        goodsSKUModel.price  = order.price;
        goodsSKUModel.originalPrice  = order.originalPrice;
        goodsSKUModel.image = order.image;
        goodsSKUModel.isSkuFuture = order.isSkuFuture;
        // Appending an empty string turns sourceType into text whatever its type; a null reference
        // would become the text "null".
        goodsSKUModel.sourceType = order.sourceType + "";
        goodsSKUModel.sourceSubType = order.sourceSubType;
        goodsSKUModel.skuFutureTip = order.skuFutureTip;
        return goodsSKUModel;
    }

    /**
     * 将json转换为本地java实体类列表，键为从0开始的序号
     */
    public static ArrayList<GoodsSKUModel> parseToList(String json) {
        // The list is created up front so every exit, including empty input and a parse failure,
        // returns a non-null list.
        ArrayList<GoodsSKUModel> list = new ArrayList<GoodsSKUModel>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            // Expects an object whose keys are "0", "1", "2" and so on, each mapping to one goods
            // object.
            JSONObject jb = new JSONObject(json);
            // Reads at most 100 entries and stops at the first missing index; for keys "0", "1"
            // and "3", only two items are returned because the missing "2" ends the loop.
            for(int i = 0; i < 100; i ++) {
                GoodsSKUModel item = new GoodsSKUModel();
                String suffix = "" + i;
                if (jb.has(suffix)) {
                    // If the value at this key is not a JSON object, optJSONObject gives null and
                    // the next call throws, which the catch turns into returning the items
                    // gathered so far.
                    JSONObject goodItem = jb.optJSONObject(suffix);
                    item.setGoodsId(goodItem.optString("goodsId"));
                    // Each optional key is applied only when present, so absent ones keep the
                    // defaults of 0 or null; skuId and count are read as strings and converted to
                    // int.
                    if(goodItem.has("skuId"))
                        item.setSkuId(StringUtils.toInt((Object) goodItem.optString("skuId")));
                    if(goodItem.has("count"))
                        item.setCount(StringUtils.toInt((Object) goodItem.optString("count")));
                    if(goodItem.has("traceId"))
                        item.setTraceId(goodItem.optString("traceId"));
                    if(goodItem.has("sourceType"))
                        item.setSourceType(goodItem.optString("sourceType"));
                    if(goodItem.has("sourceSubType"))
                        item.setSourceSubType(goodItem.optString("sourceSubType"));
                    list.add(item);
                } else {
                    break;
                }

            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }
    }

    public String getColor() {
        return color;
    }

    public int getCount() {
        return count;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getImage() {
        return image;
    }

    public int getIsSkuFuture() {
        return isSkuFuture;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getSize() {
        return size;
    }

    public String getSkuFutureTip() {
        return skuFutureTip;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSourceSubType() {
        return sourceSubType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public int getStock() {
        return stock;
    }

    public String getTraceId() {
        return traceId;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSourceSubType(String sourceSubType) {
        this.sourceSubType = sourceSubType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * Used by Android to rebuild instances and arrays from a parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<GoodsSKUModel> CREATOR = new Parcelable.Creator<GoodsSKUModel>() {
        public GoodsSKUModel createFromParcel(Parcel in) {
            return new GoodsSKUModel(in);
        }

        public GoodsSKUModel[] newArray(int size) {
            return new GoodsSKUModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field order here is the wire format: the Parcel constructor reads the same fifteen
        // values in the same sequence, so adding, removing or reordering a field must be done in
        // both places.
        parcel.writeString(this.goodsId);
        parcel.writeString(this.traceId);
        parcel.writeInt(this.count);

        parcel.writeInt(this.skuId);
        parcel.writeString(this.color);
        parcel.writeString(this.size);

        parcel.writeInt(this.stock);
        parcel.writeDouble(this.price);
        parcel.writeDouble(this.vipPrice);
        parcel.writeDouble(this.originalPrice);
        parcel.writeString(this.image);

        parcel.writeInt(this.isSkuFuture);

        parcel.writeString(this.sourceType);
        parcel.writeString(this.sourceSubType);
        parcel.writeString(this.skuFutureTip);

    }

    /**
     * Reads the values in writeToParcel's order; a mismatch would shift every later field.
     */
    public GoodsSKUModel(Parcel in){

        this.goodsId = in.readString();
        this.traceId = in.readString();
        this.count = in.readInt();
        this.skuId = in.readInt();
        this.color = in.readString();
        this.size = in.readString();
        this.stock = in.readInt();
        this.price = in.readDouble();
        this.vipPrice = in.readDouble();
        this.originalPrice = in.readDouble();
        this.image = in.readString();
        this.isSkuFuture = in.readInt();
        this.sourceType = in.readString();
        this.sourceSubType = in.readString();
        this.skuFutureTip = in.readString();

    }
}
