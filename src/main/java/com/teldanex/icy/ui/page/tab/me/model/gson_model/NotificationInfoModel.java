/*
 * Maps the notification block of the personal-center response: a count, a level, two links, a list
 * of privileges and a nested birthday block. Both this class and its nested BirthdayModel override
 * getItemType with different fixed codes, so each reports its own type wherever BaseModel item
 * types are read.
 */
package com.teldanex.icy.ui.page.tab.me.model.gson_model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import java.util.List;

public class NotificationInfoModel extends BaseModel {

    @SerializedName("notifyCount")
    public int notifyCount;

    @SerializedName("level")
    public int level;
    @SerializedName("birthday")
    public BirthdayModel birthday;

    public BirthdayModel getBirthday() {
        return birthday;
    }

    public class BirthdayModel extends BaseModel {
        @SerializedName("moreTitle")
        public String moreTitle;
        @SerializedName("content")
        public String content;
        @SerializedName("link")
        public String link;

        public String getContent() {
            return content;
        }

        public String getLink() {
            return link;
        }

        public String getMoreTitle() {
            return moreTitle;
        }

        /**
         * Returns 115, which is distinct from the 116 that the enclosing model reports, so a
         * birthday block is never mistaken for the notification block.
         */
        @Override
        public int getItemType() {
            return 115;
        }
    }

    @SerializedName("notifyLink")
    public String notifyLink;
    /**
     * No default list is set, so this is null when the response has no privileges key. Callers
     * must check it before iterating.
     */
    @SerializedName("privileges")
    public List<PrivilegesModel> privileges;

    @SerializedName("privilegeLink")
    public String privilegeLink;

    public int getNotifyCount() {
        return notifyCount;
    }

    public int getLevel() {
        return level;
    }

    public String getNotifyLink() {
        return notifyLink;
    }

    public String getPrivilegeLink() {
        return privilegeLink;
    }

    public List<PrivilegesModel> getPrivileges() {
        return privileges;
    }

    /**
     * Fixed item code for the whole notification block; it differs from the 115 of the nested
     * birthday block.
     */
    @Override
    public int getItemType() {
        return 116;
    }
}
