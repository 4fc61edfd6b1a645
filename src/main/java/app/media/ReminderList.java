/*
 * Joins reminder times into one string with a fixed separator between items and leaves out times
 * already in the past. join forwards to joinUnexpired, which also removes the expired entries from
 * the list passed in.
 */
package app.media;

import android.text.TextUtils;

import com.yourdream.common.utils.StringUtils;

import java.util.Iterator;
import java.util.List;

public final class ReminderList {
    public static final String join(List reminderList) {
        return joinUnexpired(reminderList);
    }

    /**
     * 合并未过期提醒
     */
    public static final String joinUnexpired(List<String> list) {
        StringBuffer content = new StringBuffer();
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            String item = iterator.next();
            // Empty items are skipped but not removed, so they stay in the caller's list.
            if (TextUtils.isEmpty(item)) {
                continue;
            }

            // Only values that toLongOrDefault reads as above zero can expire: at now=5000, "3000"
            // is removed, "9000" is kept, and text that is not a number is kept.
            if (StringUtils.toLongOrDefault(item, -1L) > 0) {
                if (StringUtils.toLong((Object) item) < System.currentTimeMillis()) {
                    iterator.remove();
                    continue;
                }
            }

            if (content.length() > 0) {
                content.append("|\u2014\u2014|");
            }
            content.append(item);
        }
        return content.toString();
    }
}
