/*
 * Tests CalendarReminder against a ContentProvider that is registered under the calendar authority
 * and records inserted rows in three lists. The two direct tests grant or withhold the calendar
 * permissions before addCalendarEvent runs. The last test drives the remind button on a goods
 * detail screen opened by link. It then checks both the calendar rows and the notice flag stored
 * by the server.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class CalendarReminderTest {

    /** The device's calendar: keeps the calendars, events and reminders inserted into it. */
    public static class DeviceCalendar extends ContentProvider {
        /**
         * Each list keeps the inserted ContentValues in order, and a row's id is its 1-based
         * position.
         */
        final List<ContentValues> calendars = new ArrayList<>();
        final List<ContentValues> events = new ArrayList<>();
        final List<ContentValues> reminders = new ArrayList<>();

        /**
         * Chooses a list by URI path prefix; any path that starts with neither calendars nor
         * events, such as the reminders path, goes to the reminders list.
         */
        private List<ContentValues> table(Uri uri) {
            String path = uri.getPath();
            return path.startsWith("/calendars") ? calendars : path.startsWith("/events") ? events : reminders;
        }

        @Override public boolean onCreate() { return true; }

        /**
         * Ignores projection, selection and order and returns one _ID row per stored entry,
         * numbered from 1, so an empty table yields an empty cursor and no calendar is found.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            for (int i = 0; i < table(uri).size(); i++) {
                cursor.addRow(new Object[]{i + 1});
            }
            return cursor;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            table(uri).add(values);
            // The new id is the list's size after the add: the first calendar insert returns a URI
            // ending in 1, which the event's CALENDAR_ID then matches.
            return ContentUris.withAppendedId(uri, table(uri).size());
        }

        @Override public String getType(Uri uri) { return null; }
        /**
         * Deletes and updates change nothing and report zero rows.
         */
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Rule
    public final StandInServer server = new StandInServer();

    private DeviceCalendar calendar;
    private Activity activity;

    @Before
    public void setUp() {
        // Registered before the activity starts, so CalendarContract URIs resolve to this provider
        // for every test.
        calendar = Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void anEventIsAddedWithItsReminderToANewLocalCalendar() {
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        long start = 1_900_000_000_000L;
        assertTrue(CalendarReminder.INSTANCE.addCalendarEvent(activity, start, "Autumn looks live", "Studio Hana", 100));
        assertEquals(1, calendar.calendars.size());
        ContentValues event = calendar.events.get(0);
        assertEquals("Autumn looks live", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(1, (int) event.getAsInteger(CalendarContract.Events.CALENDAR_ID));
        // The event ends one hour after it starts: 1_900_000_000_000 plus 3_600_000 milliseconds.
        assertEquals(start + 3_600_000L, (long) event.getAsLong(CalendarContract.Events.DTEND));
        // The single reminder is set 5 minutes ahead.
        assertEquals(5, (int) calendar.reminders.get(0).getAsInteger(CalendarContract.Reminders.MINUTES));
    }

    @Test
    public void withoutPermissionItAsksAndAddsNothing() {
        // With no permission granted, the call returns false and requests the permissions with the
        // given code 100 instead of inserting anything.
        assertFalse(CalendarReminder.INSTANCE.addCalendarEvent(activity, 1_900_000_000_000L, "Autumn looks live", "", 100));
        assertEquals(100, Shadows.shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(calendar.events.isEmpty());
    }

    @Test
    public void remindOnAGoodsNotYetOnlineAddsItsSaleDayToTheCalendar() throws Exception {
        Screens.anonymous();
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        // Goods 3003 is not yet on sale in the server's data, so its primary button offers the
        // reminder.
        GoodsDetailActivity detail = Screens.open("ydicy://goods_info?goodsId=3003", 30);
        android.widget.TextView remind = detail.findViewById(R.id.goodsdetail_primary_btn);
        assertEquals(detail.getString(R.string.detail_goods_state_auto_foreshow), remind.getText().toString());
        remind.performClick();
        StandInServer.settle(10);

        assertEquals(detail.getString(R.string.detail_goods_state_have_set_notice), remind.getText().toString());
        // The expected start is 09:00:00.000 on the day of the sale time, computed in the default
        // time zone that Calendar.getInstance uses.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(1_900_000_000_000L);
        day.set(java.util.Calendar.HOUR_OF_DAY, 9);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        assertEquals(1, calendar.events.size());
        assertEquals(day.getTimeInMillis(), (long) calendar.events.get(0).getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(1, calendar.reminders.size());
        // The server's forecast list must now mark the goods as noticed, so the reminder reached
        // the server as well as the calendar.
        assertEquals(1, Screens.call("icy.getForecastGoods").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("isNotice").getAsInt());
    }
}
