/*
 * Gson-mapped name/value pair; the JSON key propertyName fills the field propertyNmae, which
 * getPropertyNmae returns.
 */
package com.teldanex.icy.base.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class PropertiesModel extends BaseModel {

    @SerializedName("propertyName")
    public String propertyNmae;

    @SerializedName("value")
    public String value;


    public String getPropertyNmae() {
        return propertyNmae;
    }

    public String getValue() {
        return value;
    }
}
