/*
 * Gson model for the pre-login init reply: two update flags plus a nested LatestApp that carries
 * the title, text, version and link of the newest build. All fields are public, so Gson fills them
 * directly, and the getters and setters only mirror them.
 */
package com.teldanex.icy.ui.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class PreLoginInitModel extends BaseModel {

    @SerializedName("forceUpdate")
    public boolean forceUpdate;
    /**
     * The JSON key keeps the "is" prefix, while the setter below is named setThirdPartyUpdate.
     */
    @SerializedName("isThirdPartyUpdate")
    public boolean isThirdPartyUpdate;
    /**
     * Null when the reply has no latestApp object, so check it before reading its fields.
     */
    @SerializedName("latestApp")
    public LatestApp latestApp;

    public LatestApp getLatestApp() {
        return latestApp;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isThirdPartyUpdate() {
        return isThirdPartyUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setLatestApp(LatestApp latestApp) {
        this.latestApp = latestApp;
    }

    public void setThirdPartyUpdate(boolean thirdPartyUpdate) {
        isThirdPartyUpdate = thirdPartyUpdate;
    }

    /**
     * This is a non-static inner class, so creating one in code needs an outer instance, as in
     * model.new LatestApp().
     */
    public class LatestApp extends BaseModel {
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("version")
        public String version;
        @SerializedName("updateLink")
        public String updateLink;
        /**
         * Booleans stay false when their key is missing, and forceUpdate above behaves the same
         * way.
         */
        @SerializedName("isStable")
        public boolean isStable;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateLink() {
            return updateLink;
        }

        public String getVersion() {
            return version;
        }

        public boolean isStable() {
            return isStable;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setStable(boolean stable) {
            isStable = stable;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateLink(String updateLink) {
            this.updateLink = updateLink;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
