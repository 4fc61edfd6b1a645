package app.media;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Server times are Unix seconds; parameters named ...Millis take milliseconds.
 */
public class DateUtils {

    private static final String[] MONTH_ABBREVIATIONS = {
            "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long toSeconds(long millis) {
        return millis / 1000L;
    }

    // ---- formatting (seconds) ----

    /**
     * The day, "yyyy.MM.dd": its long callers show a date (point records, new-fashion items,
     * article share cards).
     */
    public static String formatTime(long seconds) {
        return formatDate(seconds);
    }

    /**
     * A moment as its int callers show it alone (logistics steps, order shipping lines, comment
     * rows, today's messages): "HH:mm" for today, else "yyyy.MM.dd HH:mm".
     */
    public static String formatTime(int seconds) {
        return format(isToday(seconds) ? "HH:mm" : "yyyy.MM.dd HH:mm", seconds);
    }

    /**
     * "yyyy.MM.dd", the form parseDate reads back.
     */
    public static String formatDate(long seconds) {
        return format("yyyy.MM.dd", seconds);
    }

    public static String formatDate(int seconds) {
        return formatDate((long) seconds);
    }

    public static String formatDateBySecond(long seconds) {
        return formatDate(seconds);
    }

    public static String formatTimestamp(long seconds) {
        return formatDate(seconds);
    }

    public static String getSimpleFormat(long seconds) {
        return formatDate(seconds);
    }

    public static String formatMonthDay(int seconds) {
        return format("MM.dd", seconds);
    }

    /**
     * Day first, then the month ("05/12"), for the talent timeline.
     */
    public static String formatPublishTime(long seconds) {
        return format("dd/MM", seconds);
    }

    public static String getDailyFormat(long seconds) {
        return format("MM.dd HH:mm", seconds);
    }

    /**
     * Time of day, "HH:mm", shown beside or instead of a date (shipping steps, today's posts).
     */
    public static String getHourFormatDate(int seconds) {
        return format("HH:mm", seconds);
    }

    /**
     * Month and day, for dates of this year.
     */
    public static String getSimpleFormatDate(long seconds) {
        return format("MM-dd", seconds);
    }

    public static String getYearMonthDayDate(int seconds) {
        return format("yyyy-MM-dd", seconds);
    }

    /**
     * How long ago: 刚刚 (under a minute), N分钟前, N小时前 (today), then the date.
     */
    public static String formDynamicTime(long seconds) {
        long elapsed = toSeconds(now()) - seconds;
        if (isToday(seconds) && elapsed < 24 * 3600) {
            return formatElapsedSeconds((int) elapsed);
        }
        return isThisYear(seconds) ? format("MM-dd", seconds) : format("yyyy-MM-dd", seconds);
    }

    public static String formatElapsedSeconds(int elapsed) {
        if (elapsed < 60) {
            return "刚刚";
        }
        if (elapsed < 3600) {
            return elapsed / 60 + "分钟前";
        }
        return elapsed / 3600 + "小时前";
    }

    /**
     * A length of time in hours and minutes, e.g. "1小时30分钟", "30分钟".
     */
    public static String formatDuration(long millis) {
        long minutes = millis / 60000L;
        long hours = minutes / 60;
        minutes %= 60;
        if (hours > 0) {
            return minutes > 0 ? hours + "小时" + minutes + "分钟" : hours + "小时";
        }
        return minutes + "分钟";
    }

    /**
     * Seconds left as {days, hours, minutes, seconds}.
     */
    public static int[] toCountdownTimes(long secondsLeft) {
        return new int[]{
                (int) (secondsLeft / 86400),
                (int) (secondsLeft % 86400 / 3600),
                (int) (secondsLeft % 3600 / 60),
                (int) (secondsLeft % 60)};
    }

    public static String todayString() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or "yyyy.MM.dd"; null when none fits.
     */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy.MM.dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    // ---- comparisons ----

    public static boolean isSameDay(long millis1, long millis2) {
        Calendar a = calendar(millis1);
        Calendar b = calendar(millis2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Same day: popup banners are shown once a day.
     */
    public static boolean isSamePeriod(long millis1, long millis2) {
        return isSameDay(millis1, millis2);
    }

    /**
     * Same year: the birthday greeting comes once a year.
     */
    public static boolean isSameCycle(long millis1, long millis2) {
        return calendar(millis1).get(Calendar.YEAR) == calendar(millis2).get(Calendar.YEAR);
    }

    public static boolean isToday(long seconds) {
        return isSameDay(seconds * 1000L, now());
    }

    public static boolean isToday(int seconds) {
        return isToday((long) seconds);
    }

    /**
     * Published today, the "just now" of the talent timeline.
     */
    public static boolean isJustNow(long seconds) {
        return isToday(seconds);
    }

    public static boolean isThisYear(long seconds) {
        return isSameCycle(seconds * 1000L, now());
    }

    public static boolean isThisYear(int seconds) {
        return isThisYear((long) seconds);
    }

    // ---- calendar fields ----

    public static int year(long millis) {
        return calendar(millis).get(Calendar.YEAR);
    }

    public static int month(long millis) {
        return calendar(millis).get(Calendar.MONTH) + 1;
    }

    public static int day(long millis) {
        return calendar(millis).get(Calendar.DAY_OF_MONTH);
    }

    public static int getYear() {
        return year(now());
    }

    /**
     * 1 to 12.
     */
    public static int getMonth() {
        return month(now());
    }

    public static int getCurrentYear() {
        return getYear();
    }

    public static int getCurrentMonth() {
        return getMonth();
    }

    public static int getDayOfMonth() {
        return day(now());
    }

    /**
     * The calendar page number: the day of the year.
     */
    public static int getCalendarNumber() {
        return calendar(now()).get(Calendar.DAY_OF_YEAR);
    }

    /**
     * "Jan" for 1 up to "Dec" for 12.
     */
    public static String getMonthAbbreviation(int month) {
        return MONTH_ABBREVIATIONS[(month - 1 + 12) % 12];
    }
}
