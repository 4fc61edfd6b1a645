package com.teldanex.icy.domain.model.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "msg" part of an API reply: the text to show and the error text.
 */
public class MsgEntity implements Serializable {

    @SerializedName("message")
    public String message;

    @SerializedName("error")
    public String error;

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }
}
