/*
 * Holds the do-not-disturb fields that Gson maps from JSON, with switchState read from the key
 * "switch".
 */
package app.notify.model;

import com.google.gson.annotations.SerializedName;

public class AntiDisturbSettings {
    @SerializedName("startTime")
    public int startTime;
    @SerializedName("endTime")
    public int endTime;
    @SerializedName("switch")
    public int switchState;
    @SerializedName("isAntiDisturb")
    public boolean antiDisturb;
}
