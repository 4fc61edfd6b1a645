/*
 * Gson-mapped shipping address with an id, a contact, a street line, region names and numeric
 * region ids, a zip code and a default flag. The province, city and county getters fall back to
 * the name fields when the plain fields are empty, so either JSON form fills them. equals decides
 * which list entry counts as the same address, and the address list page uses it to find and
 * preselect the caller's address. The class is Serializable, so it can travel through Intent
 * extras.
 */
package com.teldanex.icy.ui.page.consignee.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import java.io.Serializable;

public class AddressModel extends BaseModel implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("phone")
    public String phone;
    @SerializedName("address")
    public String address;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("countyName")
    public String countyName;
    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("city")
    public String city;
    @SerializedName("county")
    public String county;
    @SerializedName("province")
    public String province;
    @SerializedName("isDefault")
    public boolean isDefault;

    @SerializedName("provinceId")
    public int provinceId;
    @SerializedName("cityId")
    public int cityId;
    @SerializedName("countyId")
    public int countyId;
    @SerializedName("zipCode")
    public String zipCode;

    @SerializedName("shippingPriceTip")
    public String shippingPriceTip;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Example: city "" and cityName "X" returns "X"; a non-empty city always wins over cityName.
     */
    public String getCity() {
        return TextUtils.isEmpty(city) ? cityName : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return TextUtils.isEmpty(county) ? countyName : county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getProvince() {
        return TextUtils.isEmpty(province) ? provinceName : province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getShippingPriceTip() {
        return shippingPriceTip;
    }

    /**
     * Has no JSON name annotation, and nothing in this class reads or writes it.
     */
    public boolean selected;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AddressModel)) return false;
        AddressModel other = (AddressModel) o;
        // A matching positive id is enough, even if other fields differ; an id of 0 never matches
        // this way.
        if (id > 0 && other.id == id) return true;
        // When ids differ or are unset, the address counts as equal only if the street, contact,
        // region ids and zip all match. For example, ids 5 and 7 with identical fields are still
        // equal.
        if (!String.valueOf(other.address).equals(address)) return false;
        if (!String.valueOf(other.name).equals(name)) return false;
        if (!String.valueOf(other.phone).equals(phone)) return false;
        // Regions are compared by numeric id, so differing province, city or county names do not
        // matter.
        if (other.provinceId != provinceId) return false;
        if (other.countyId != countyId) return false;
        if (other.cityId != cityId) return false;
        if (!String.valueOf(other.zipCode).equals(zipCode)) return false;
        return true;
    }
}
