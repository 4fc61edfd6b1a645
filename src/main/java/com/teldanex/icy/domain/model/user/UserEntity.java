/*
 * Gson-serializable user record that also serves as the locally stored current user and as the
 * source of registration request parameters. saveToLocal resets several notification keys and
 * writes the whole object as JSON under current_user_json. getCurrentUserFromLocal reads that JSON
 * back with a lenient Gson, and clearLocalUserInfo removes it. A stored string that fails to parse
 * is deleted, so later reads return null until the user is saved again. buildRegisterParams maps
 * fields onto request keys and adds the optional ones only when they are non-empty.
 */
package com.teldanex.icy.domain.model.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import app.core.AppStorage;
import app.core.base.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户Model
 */
public class UserEntity extends BaseModel {
    public int opType;
    //注册参数中的type
    public int type;
    public int platform;

    //用户id
    @SerializedName("userId")
    public long userId;

    //0是正常用户，1是匿名用户
    @SerializedName("isAnonymousUser")
    public int isAnonymousUser = 1;

    //用户昵称
    @SerializedName("username")
    public String userNickName;

    //用户密码
    public String userPassword;

    public int userType;

    //用户邮箱
    @SerializedName("email")
    public String userEmail;

    //手机号码
    @SerializedName("phoneNumber")
    public String phoneNumber;

    //验证码
    public String validateCode;

    //会话id
    @SerializedName("session")
    public String session;

    //原始会话ID
    @SerializedName("originSessionId")
    public String originSessionId;

    //原始用户ID
    @SerializedName("originUserId")
    public String originUserId;

    //VIP等级
    @SerializedName("vipLevel")
    public int vipLevel = -1;

    //result
    @SerializedName("result")
    public int result;

    //新人优惠实体
    @SerializedName("newUserCoupon")
    public NewUserCoupon newUserCoupon;

    /**
     * 新人优惠实体类
     */
    public class NewUserCoupon extends BaseModel{
        //金额
        @SerializedName("amount")
        public int amount;

        @SerializedName("link")
        public String link;

        //时间
        @SerializedName("time")
        public String time;

        public int getAmount() {
            return amount;
        }

        public String getLink() {
            return link;
        }

        public String getTime() {
            return time;
        }
    }

    /**
     * 获取新人优惠
     */
    public NewUserCoupon getNewUserCoupon() {
        return newUserCoupon;
    }

    /**
     * 把用户信息存储到本地
     */
    public void saveToLocal(){
        //默认允许通知
        AppStorage.getInstance().putBoolean("key_notification_open",true);
        //将提醒周期设为0
        AppStorage.getInstance().putLong("key_notification_period",0L);
        // The popup banner and birthday periods are also reset to 0, so each save restarts these
        // timers as well.
        AppStorage.getInstance().putLong("key_popup_banner_period", 0L);
        AppStorage.getInstance().putLong("key_birthday_period", 0L);
        UserEntity user = this;

        Gson gson = new GsonBuilder()
                .setLenient() // 设置为宽容模式
                .create();

        // Gson omits null fields by default, so an unset phoneNumber, for example, is absent from
        // the stored JSON and reads back as null.
        String userJson = gson.toJson(user);
        AppStorage.getInstance().putString("current_user_json",userJson);
    }

    /**
     * 把用户信息从本地删除
     */
    public static void clearLocalUserInfo(){
        AppStorage.getInstance().remove("current_user_json");
    }

    /**
     * 从本地获取当前的用户实体对象
     */
    public static UserEntity getCurrentUserFromLocal(){
        // TextUtils.isEmpty treats null and an empty string alike, so a missing or cleared entry
        // returns null without any parsing.
        String json = AppStorage.getInstance().getString("current_user_json");
        try{
            if (!TextUtils.isEmpty(json)){
                UserEntity userEntity = new GsonBuilder()
                        .setLenient()
                        .create().fromJson(json,UserEntity.class);
                return userEntity;
            }
        }catch (JsonSyntaxException e){
            // Only JsonSyntaxException is handled; removing the broken entry makes later calls
            // return null instead of failing again.
            e.printStackTrace();
            //如果有异常，则将存储的本地信息清空
            UserEntity.clearLocalUserInfo();
        }
        return null;
    }



    /**
     * 构建注册的参数
     */
    public Map<String,Object> buildRegisterParams(){
        // Where keys overlap with the @SerializedName names (username, email, phoneNumber), they
        // match.
        Map<String,Object> params = new HashMap<>();
        //用户昵称
        params.put("username",userNickName);
        if (!TextUtils.isEmpty(userEmail)){
            //邮箱地址
            params.put("email",userEmail);
        }
        if (!TextUtils.isEmpty(phoneNumber)){
            //手机号码
            params.put("phoneNumber",phoneNumber);
        }
        if (TextUtils.isEmpty(userPassword)){
            //请求体内的密码
            params.put("password","yourdream");
        }else{
            //请求体内的密码
            params.put("password",userPassword);
        }
        // type is sent only together with a validation code: validateCode "1234" with type 2 adds
        // both keys, while an empty code adds neither, even if type is set.
        if(!TextUtils.isEmpty(validateCode)){
            //验证码
            params.put("validateCode",validateCode);
            //验证码对应的类型
            params.put("type",type);
        }
        // username is always present, possibly with a null value, which HashMap accepts.
        return params;
    }
}
