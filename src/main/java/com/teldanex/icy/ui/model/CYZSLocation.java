/*
 * Location row for the province/city/district table, stored through ORMLite and built from a JSON
 * map. parseListFromJSON walks the map's keys and hands each value to parseObjectFromJSON, which
 * fills the positional fields. It then sets id from the key.
 */
package com.teldanex.icy.ui.model;

import androidx.annotation.Keep;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import app.core.base.model.BaseModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

@DatabaseTable
@Keep
public class CYZSLocation extends BaseModel {

    public static final String PARAM_ID = "id";
    public static final String PARAM_PID = "pid";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_SORT = "sort";

    @DatabaseField
    public int id;
    @DatabaseField
    public int pid;
    @DatabaseField
    public String name;
    @DatabaseField
    public int type;//0是省,1市,2是地区
    @DatabaseField
    public int sort;//排序 从小到大

    public CYZSLocation() {
    }

    /**
     * Fields come from the keys "0" to "3" in that order: name, pid, type and sort. id is left at
     * 0 here. A missing key gives "" for name and 0 for the ints.
     */
    public static CYZSLocation parseObjectFromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        CYZSLocation location = new CYZSLocation();
        location.name = jsonObject.optString("0");
        location.pid = jsonObject.optInt("1");
        location.type = jsonObject.optInt("2");
        location.sort = jsonObject.optInt("3");
        return location;
    }

    public static List<CYZSLocation> parseListFromJSON(JSONObject JSONObject) {
        List<CYZSLocation> list = new ArrayList<>();
        if (JSONObject != null) {
            Iterator<String> iterator = JSONObject.keys();
            while (iterator.hasNext()) {
                String item = iterator.next();
                // Example: key "12" with value {"0":"A","1":3,"2":1,"3":5} yields id 12, name "A",
                // pid 3, type 1 and sort 5.
                JSONObject jsonItem = JSONObject.optJSONObject(item);
                CYZSLocation aobject = parseObjectFromJSON(jsonItem);
                // Integer.parseInt throws NumberFormatException for a non-numeric key, which
                // aborts building the whole list.
                aobject.id = Integer.parseInt(item);
                list.add(aobject);
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return name;
    }

}
