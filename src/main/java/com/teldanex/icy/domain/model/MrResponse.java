/*
 * Gson-mapped response envelope carrying a message entity, an untyped data payload, an integer
 * result code and the method name, each exposed through plain getters and setters.
 */
package com.teldanex.icy.domain.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.domain.model.msg.MsgEntity;

import app.core.base.model.BaseModel;

/**
 * 请求的响应模型
 */
public class MrResponse extends BaseModel {
    @SerializedName("msg")
    public MsgEntity msg;

    /**
     * Declared as Object, so Gson fills it with generic values such as maps, lists, doubles or
     * strings, and callers must convert it themselves.
     */
    @SerializedName("data")
    public Object data;

    @SerializedName("result")
    public int result;

    @SerializedName("method")
    public String method;

    public Object getData() {
        return data;
    }

    public String getMethod() {
        return method;
    }

    public MsgEntity getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setMsg(MsgEntity msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
