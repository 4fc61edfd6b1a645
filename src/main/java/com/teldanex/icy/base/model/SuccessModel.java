package com.teldanex.icy.base.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

/**
 * Reply of an API call that only says whether it worked (success 1) and an optional message.
 */
public class SuccessModel extends BaseModel {

    @SerializedName("success")
    public int success;

    @SerializedName("message")
    public String message;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
