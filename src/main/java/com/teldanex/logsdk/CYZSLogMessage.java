/*
 * Holds the fields of one analytics event as public strings plus a map of extra keys, and
 * serialises them into a flat JSON object. jsonString adds each named field only when it is
 * non-empty and then copies the map entries on top, so the output carries just the values that
 * were set.
 */
package com.teldanex.logsdk;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CYZSLogMessage {
    /*
    uid			用户id
    timestamp 	时间戳
    location 活动页面入口名字
    sublocation 二级入口名字
    event 用户事件/行为
    device	用户设备
    channel	下载渠道
    ip ip地址
    version 版本号
    env	当前环境
    */

    public String uid,timestamp,location,sublocation,event,device,channel,ip,version,env;

    /**
     * Entries are written after the named fields, so a key such as "uid" here replaces the named
     * value; a null map adds nothing.
     */
    public Map<String,String> externMap;



    /**
     * The map reference is stored as given, so later changes by the caller show up in jsonString.
     */
    public CYZSLogMessage(String uid, String timestamp, String location, String sublocation, String event, String device, String channel, String ip, String version, String env, Map<String, String> externMap) {
        this.uid = uid;
        this.timestamp = timestamp;
        this.location = location;
        this.sublocation = sublocation;
        this.event = event;
        this.device = device;
        this.channel = channel;
        this.ip = ip;
        this.version = version;
        this.env = env;
        this.externMap = externMap;
    }

    /**
     * True for any string of length one or more, so a lone space still counts as set.
     */
    private boolean validString(String value)
    {
        if(TextUtils.isEmpty(value))
        {
            return false;
        }

        return true;
    }

    /**
     * For uid "42", event "open", every other field empty and no map, the result holds only the
     * uid and event keys; with nothing set it is {}.
     */
    public String jsonString()
    {
        JSONObject jsonObject = new JSONObject();

        try {
            if (validString(this.uid))
            {
                jsonObject.putOpt("uid",this.uid);
            }
            if (validString(this.timestamp))
            {
                jsonObject.putOpt("timestamp",this.timestamp);
            }
            if (validString(this.location))
            {
                jsonObject.putOpt("location",this.location);
            }
            if (validString(this.sublocation))
            {
                jsonObject.putOpt("sublocation",this.sublocation);
            }
            if (validString(this.event))
            {
                jsonObject.putOpt("event",this.event);
            }
            if (validString(this.device))
            {
                jsonObject.putOpt("device",this.device);
            }
            if (validString(this.channel))
            {
                jsonObject.putOpt("channel",this.channel);
            }
            if (validString(this.ip))
            {
                jsonObject.putOpt("ip",this.ip);
            }
            if (validString(this.version))
            {
                jsonObject.putOpt("version",this.version);
            }
            if (validString(this.env))
            {
                jsonObject.putOpt("env",this.env);
            } if (this.externMap != null)
            {
                for (Map.Entry<String ,String> entry : this.externMap.entrySet())
                {
                    // putOpt skips an entry whose key or value is null instead of writing it.
                    jsonObject.putOpt(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            // On failure the keys added so far are still returned.
            e.printStackTrace();
        }

        return jsonObject.toString();
    }
}
