/*
 * Gson model of the user profile response: a talent flag, the user's basic info, bank info and a
 * serviceWechat string, each filled from the JSON key in its SerializedName. The nested UserInfo
 * carries the editable profile fields. ProfileApi.modifyUserInfo reads its username, height,
 * weight, birthday and location to build update parameters, and the setters let callers change
 * those fields first.
 */
package app.ui.personal.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.personal.model.BankInfoModel;

/**
 * 用户数据模型
 */
public class UserProfileResponse {

    //是否是达人
    @SerializedName("isTalent")
    private int isTalent;

    @SerializedName("userInfo")
    private UserInfo userInfo;

    /**
     * Has no setter; only Gson fills it, and it stays null when the key is absent.
     */
    @SerializedName("bankInfo")
    BankInfoModel bankInfo;

    @SerializedName("serviceWechat")
    String serviceWechat;

    public BankInfoModel getBankInfo() {
        return bankInfo;
    }

    public int getIsTalent() {
        return isTalent;
    }

    public String getServiceWechat() {
        return serviceWechat;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 用户基本信息
     */
    public static class UserInfo {

        /**
         * Has no setter, so it can only come from the response.
         */
        @SerializedName("avatar")
        private String avatar;

        /**
         * A missing height, weight or birthday key leaves the field at 0, and modifyUserInfo then
         * sends "0".
         */
        @SerializedName("height")
        private int height;

        @SerializedName("weight")
        private int weight;

        @SerializedName("username")
        private String username;

        @SerializedName("birthday")
        private long birthday;

        @SerializedName("location")
        private String location;

        @SerializedName("jobTag")
        private String jobTag;

        public String getAvatar() {
            return avatar;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getJobTag() {
            return jobTag;
        }

        public String getLocation() {
            return location;
        }

        public String getUsername() {
            return username;
        }

        public int getWeight() {
            return weight;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public long getBirthday() {
            return birthday;
        }

        public int getHeight() {
            return height;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setJobTag(String jobTag) {
            this.jobTag = jobTag;
        }
    }
}
