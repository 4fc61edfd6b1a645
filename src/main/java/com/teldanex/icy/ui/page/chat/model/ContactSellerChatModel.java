/*
 * One chat message from the history list, mapped by Gson, with sender id, chat id, integer time,
 * avatar, username, raw message and attached data objects. The unannotated fields isShowTime,
 * messageText and messageImage are set on the client, and getMultMessage fills the last two by
 * splitting the raw message into text and image.
 */
package com.teldanex.icy.ui.page.chat.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;
import app.text.parser.ImageTextParser;

import java.util.List;

public class ContactSellerChatModel extends BaseModel {

    @SerializedName("userId")
    public long userId;
    @SerializedName("chatId")
    public String chatId;
    @SerializedName("time")
    public int time;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public List<ContactSellerChatDataInfoModel> data;
    @SerializedName("username")
    public String username;
    public boolean isShowTime;
    public ImageModel messageImage;
    public String messageText;
    public int direction;

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    public String getMessageText() {
        return messageText;
    }

    /**
     * Computed on each call instead of reading the direction field: 1 when the sender id as a
     * string equals ICYApplication.getUserId(), e.g. "42" and 42, otherwise 0.
     */
    public int getDirection() {
        return ICYApplication.getUserId().equals(String.valueOf(userId)) ? 1 : 0;
    }

    public long getUserId() {
        return userId;
    }

    public String getChatId() {
        return chatId;
    }

    public int getTime() {
        return time;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public ImageModel getMessageImage() {
        return messageImage;
    }

    public List<ContactSellerChatDataInfoModel> getData() {
        return data;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Parses message into a list of Strings and ImageModels; each String overwrites messageText
     * and each ImageModel overwrites messageImage, so ["hi", img, "bye"] leaves text "bye" with
     * img. A kind missing from the parse keeps its earlier value, and the model itself is returned
     * for chaining.
     */
    public ContactSellerChatModel getMultMessage() {
        List<Object> list = ImageTextParser.parseImages(message);
        for (int i = 0; i < list.size(); i++) {
            Object result = list.get(i);
            if (result instanceof String) {
                messageText = result.toString();
            } else if (result instanceof ImageModel) {
                messageImage = (ImageModel)result;
            }
            if (i == list.size() - 1) {
            }
        }
        return this;
    }
}
