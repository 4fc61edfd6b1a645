/*
 * Adds one-hour events with a five-minute alert to the device calendar, and keeps a stored list of
 * reminder times that have already been handled. addCalendarEvent first checks the write
 * permission. It then gets a calendar from getOrCreateCalendarId, which queries for the first
 * calendar and, when none exists, inserts a local one as a sync adapter and queries again. The
 * event row is inserted before its reminder row because the reminder needs the new event's id.
 * hasRemindTime and addRemindTime share one stored string of times, which ReminderList builds.
 */
package app.media;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.core.AppStorage;

import com.yourdream.common.utils.StringUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public final class CalendarReminder {
    /**
     * Single shared instance; the class has no fields, so its state lives in the calendar provider
     * and in AppStorage.
     */
    public static final CalendarReminder INSTANCE = new CalendarReminder();

    /**
     * 添加日历事件
     */
    public final boolean addCalendarEvent(Activity context, long startTime,
                                          String title, String description,
                                          int reqCode) {
        // These checks throw before any permission or provider work is done when a required
        // argument is null.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        int calendarId;

        // False here can mean a permission request was just shown; the caller then gets false and
        // has to call again once the result for reqCode comes back.
        if (!checkCalendarPermission(context, reqCode)) {
            return false;
        } else {
            calendarId = getOrCreateCalendarId(context);
            if (calendarId < 0) {
                return false;
            }
        }

        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, description);
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.DTSTART, startTime);
        // The event ends one hour after it starts: 60*60*1000 = 3,600,000 ms, so a start of 1,000
        // ends at 3,601,000.
        values.put(CalendarContract.Events.DTEND, (startTime + 60 * 60 * 1000));
        values.put(CalendarContract.Events.HAS_ALARM, 0);

        TimeZone timeZone = TimeZone.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(timeZone, "TimeZone.getDefault()");
        // The device's default time zone id is stored with the event, the same zone that
        // createLocalCalendar gives a new calendar.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());  // 这个是时区

        Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
        if (uri != null) {
            Intrinsics.checkExpressionValueIsNotNull(uri, "context.contentResolver.…             return false");
            // The new event's id is parsed from the returned uri and links the reminder row to
            // this event.
            long eventID = ContentUris.parseId(uri);
            values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, eventID);
            // The alert fires 5 minutes before DTSTART. If the reminder insert fails, the event
            // stays in the calendar but the method still returns false.
            values.put(CalendarContract.Reminders.MINUTES, 5);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            uri = context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }


    /**
     * 获取账户id
     */
    public final int getOrCreateCalendarId(Context context) {
        // Returns the first calendar's id. It creates a calendar only when none exists, and then
        // queries again instead of using the insert's id, so the result is whatever calendar the
        // provider lists first. Returns -1 when both steps fail.
        int id = queryCalendarId(context);
        if (id >= 0) {
            return id;
        }
        long calId = createLocalCalendar(context);
        if (calId >= 0) {
            return queryCalendarId(context);
        }
        return -1;  // 获取失败
    }

    /**
     * 创建本地日历账户
     */
    public final long createLocalCalendar(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, "table");
        value.put(
                CalendarContract.Calendars.ACCOUNT_NAME,
                "table@table.com");
        value.put(
                CalendarContract.Calendars.ACCOUNT_TYPE,
                "com.android.table");
        value.put(
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                "me");
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, -0xffff01);
        value.put(
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        Intrinsics.checkExpressionValueIsNotNull(timeZone, "timeZone");
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(
                CalendarContract.Calendars.OWNER_ACCOUNT,
                "table@table.com");
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        // The query parameters mark the caller as a sync adapter and carry the same account name
        // and type as the row, which the provider needs before it accepts a new calendar.
        calendarUri = calendarUri
                .buildUpon()
                .appendQueryParameter(
                        android.provider.CalendarContract.CALLER_IS_SYNCADAPTER,
                        "true")
                .appendQueryParameter(
                        CalendarContract.Calendars.ACCOUNT_NAME,
                        "table@table.com")
                .appendQueryParameter(
                        CalendarContract.Calendars.ACCOUNT_TYPE,
                        "com.android.table")
                .build();
        Uri result = context.getContentResolver().insert(calendarUri, value);
        // Returns the new calendar's row id, or -1 when the provider rejects the insert.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 获取第一个日历账户id
     */
    public final int queryCalendarId(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = CalendarContract.Calendars.CONTENT_URI;
        // All columns with no filter or sort order, so rows come back in the provider's default
        // order.
        Cursor userCursor = contentResolver.query(uri, null, null, null, null);
        try {
            if (userCursor == null)  // 查询返回空值
                return -1;
            int count = userCursor.getCount();
            if (count > 0) {  // 存在现有账户，取第一个账户的id返回
                userCursor.moveToFirst();
                // Reads the first row's _ID as an int. The finally block closes the cursor on
                // every return path.
                return userCursor.getInt(userCursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            if (userCursor != null) {
                userCursor.close();
            }
        }
    }

    /**
     * Only WRITE_CALENDAR is checked, but both read and write are requested, and the queries in
     * this class read calendars too. Returns true only when the permission is already granted;
     * otherwise it starts an asynchronous request tagged with reqCode and returns false at once.
     */
    public final boolean checkCalendarPermission(Activity activity, int reqCode) {
        int hasCalendarPermission = -1;
        try {
            hasCalendarPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }

        if (hasCalendarPermission != PackageManager.PERMISSION_GRANTED) {  //如果示被授予该权限
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, reqCode);
            return false;
        } else {
            return true;
        }
    }

    /*-----------------------------Reminders---------------------------------*/

    /**
     * 判断app是否提醒过此时间点，通过时间点判断
     */
    public final boolean hasRemindTime(long time) {
        boolean hasTime = false;

        List<String> times = null;
        // All times live in one string under this key; an empty value means no time has been
        // recorded yet.
        String timeStr = AppStorage.getInstance().getString("calendar_event_remind_time", "");
        if (TextUtils.isEmpty(timeStr)) {
            times = new ArrayList<>();
        } else {
            Intrinsics.checkExpressionValueIsNotNull((Object) timeStr, "timeStr");
            // Splits on the same separator that ReminderList puts between items.
            times = CollectionsKt.toMutableList(StringsKt.split(timeStr, new String[]{"|\u2014\u2014|"}, false, 0));
        }

        for (String timeItem : times) {
            // Compares exact millisecond values: a stored 1700 matches 1700 but not 1701.
            if (StringUtils.toLong((Object) timeItem) == time) {
                hasTime = true;
            }
        }

        return hasTime;
    }


    /**
     * 添加时间点到缓存
     */
    public final void addRemindTime(long time) {
        List<String> times = null;
        String timeStr = AppStorage.getInstance().getString("calendar_event_remind_time", "");
        if (TextUtils.isEmpty(timeStr)) {
            times = new ArrayList<String>();
        } else {
            Intrinsics.checkExpressionValueIsNotNull((Object) timeStr, "timeStr");
            times = CollectionsKt.toMutableList(StringsKt.split(timeStr, new String[]{"|\u2014\u2014|"}, false, 0));
        }

        // Nothing checks for duplicates, so the same time is stored twice unless the caller tests
        // hasRemindTime first.
        times.add(String.valueOf(time));

        // join drops times that are already past before the string is saved, so expired entries
        // are pruned only when a new time is added.
        AppStorage.getInstance().putString("calendar_event_remind_time", ReminderList.join(times));
    }
}
