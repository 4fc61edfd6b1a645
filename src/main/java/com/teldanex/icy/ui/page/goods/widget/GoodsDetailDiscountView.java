/*
 * Text view that shows a countdown as a prefix followed by days, hours, minutes and seconds, with
 * each number drawn in timeColor. setTimes loads the four counters and tick subtracts one second.
 * Both end in updateText, which rebuilds the whole string and its color spans, so the caller
 * drives the clock by calling tick once per second.
 */
package com.teldanex.icy.ui.page.goods.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.teldanex.icy.R;
import com.teldanex.icy.widget.ShapeTextView;

public class GoodsDetailDiscountView extends ShapeTextView {
    public String prefixText = "距结束还有";
    /**
     * Resolved from resources at construction; setTimeColor only affects text built afterwards, on
     * the next setTimes or tick.
     */
    public int timeColor = getResources().getColor(R.color.textColorRed);
    public int days;
    public int hours;
    public int minutes;
    public int seconds;

    public GoodsDetailDiscountView(Context context) {
        super(context);
    }

    public GoodsDetailDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailDiscountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPreContent(String preContent) {
        prefixText = preContent;
    }

    public void setTimeColor(@ColorInt int timeColor) {
        this.timeColor = timeColor;
    }

    /**
     * Reads the array as days, hours, minutes and seconds, so it must hold at least four entries;
     * any extra entries are ignored.
     */
    public void setTimes(int[] times) {
        this.days = times[0];
        this.hours = times[1];
        this.minutes = times[2];
        this.seconds = times[3];
        updateText();
    }

    /**
     * Borrows down the units like a clock. From 1 day 0:00:00 the seconds go to -1, so seconds
     * become 59, minutes underflow to 59, hours underflow to 23 and days drop to 0, giving 0 days
     * 23:59:59.
     */
    public void tick() {
        seconds--;
        if (seconds < 0) {
            minutes--;
            seconds = 59;
            if (minutes < 0) {
                minutes = 59;
                hours--;
                if (hours < 0) {
                    hours = 23;
                    days--;
                }
            }
        }

        updateText();
    }

    public final void updateText() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefixText);
        String tmp = "";
        // Days, hours and minutes appear only when above zero, each padded to at least two digits
        // and followed by its unit character. Seconds always appear, so 0 days, 0 hours, 5 minutes
        // and 9 seconds becomes the prefix followed by 05分09秒.
        if (days > 0) {
            tmp = String.format("%02d", days);
            stringBuilder.append(tmp + "天");
        }

        String h = "";
        if (hours > 0) {
            h = String.format("%02d", hours);
            stringBuilder.append(h + "时");
        }

        String mi = "";
        if (minutes > 0) {
            mi = String.format("%02d", minutes);
            stringBuilder.append(mi + "分");
        }

        String sec = String.format("%02d", seconds);
        stringBuilder.append(sec + "秒");

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuilder.toString());
        ForegroundColorSpan fcsDay = new ForegroundColorSpan(timeColor);
        ForegroundColorSpan fcsHour = new ForegroundColorSpan(timeColor);
        ForegroundColorSpan fcsMinute = new ForegroundColorSpan(timeColor);
        ForegroundColorSpan fcsSec = new ForegroundColorSpan(timeColor);

        // Each span covers the digits just before its unit character, sized by the padded string's
        // length, so a three-digit day count is still fully colored.
        int indexOfDay = stringBuilder.indexOf("天");
        if (indexOfDay > 0) {
            spannableStringBuilder.setSpan(fcsDay, indexOfDay - tmp.length(), indexOfDay, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int indexOfHour = stringBuilder.indexOf("时");
        if (indexOfHour > 0) {
            spannableStringBuilder.setSpan(fcsHour, indexOfHour - h.length(), indexOfHour, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int indexOfMinute = stringBuilder.indexOf("分");
        if (indexOfMinute > 0) {
            spannableStringBuilder.setSpan(fcsMinute, indexOfMinute - mi.length(), indexOfMinute, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int indexOfSec = stringBuilder.indexOf("秒");
        if (indexOfSec > 0) {
            spannableStringBuilder.setSpan(fcsSec, indexOfSec - sec.length(), indexOfSec, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableStringBuilder);
    }
}
