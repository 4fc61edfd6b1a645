/*
 * Stateless static helpers in four groups. The first is lenient parsing that falls back to a
 * default instead of throwing. The second is decimal formatting built on two BigDecimal rounding
 * routines, with many aliases delegating to them. The third abbreviates counts, and the fourth is
 * text helpers, including brace-marked colouring into a SpannableString. The parsing methods all
 * funnel into parseInt or toLongOrDefault. Both try the exact integer parse first, then a double
 * parse truncated toward zero.
 */
package com.yourdream.common.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Number parsing and formatting and small text helpers shared by the screens.
 */
public class StringUtils {

    // ---- parsing; anything unparsable gives the default (0 without one) ----

    public static int toInt(Object value) {
        return parseInt(value, 0);
    }

    public static int toInt(String value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static int parseInt(Object value) {
        return parseInt(value, 0);
    }

    /**
     * "12" and "12.8" both give 12.
     */
    public static int parseInt(Object value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        // toString lets boxed numbers and other objects be parsed too, and trim accepts
        // surrounding spaces such as " 12 ".
        String text = value.toString().trim();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            try {
                // The fallback accepts decimals and exponents ("1e3" gives 1000) and truncates
                // toward zero ("-12.8" gives -12). Out-of-range values saturate, so "3000000000"
                // gives Integer.MAX_VALUE, and "NaN" gives 0 rather than the default.
                return (int) Double.parseDouble(text);
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public static long toLong(Object value) {
        return toLongOrDefault(value, 0L);
    }

    public static long toLong(String value, long defaultValue) {
        return toLongOrDefault(value, defaultValue);
    }

    public static long parseLong(Object value) {
        return toLongOrDefault(value, 0L);
    }

    public static long toLongOrDefault(Object value, long defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        String text = value.toString().trim();
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            try {
                // Same fallback as parseInt: "12.8" gives 12, and values beyond the long range
                // saturate to Long.MIN_VALUE or Long.MAX_VALUE.
                return (long) Double.parseDouble(text);
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    /**
     * Null or unparsable text gives 0; no default can be passed here.
     */
    public static double toDouble(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A colour like "#88AFB5"; the default when the text is empty or not a colour.
     */
    public static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            // Color.parseColor throws IllegalArgumentException for an unknown format or name, and
            // that is turned into the default.
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    public static boolean isBitSet(int value, int bit) {
        // bit counts from 1. isBitSet(5, 3) tests 1 << 2 = 4 and gives true, since 5 is binary
        // 101; isBitSet(5, 2) gives false.
        return (value & (1 << (bit - 1))) != 0;
    }

    // ---- number formatting ----

    private static BigDecimal round(double value, int scale) {
        // Going through String.valueOf rounds the shortest decimal text of the double. So 2.675
        // becomes 2.68 at scale 2 instead of following its binary value, which lies slightly below
        // 2.675. NaN and infinities make the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP);
    }

    /**
     * Rounded half up to the given decimals, trailing zeros dropped: (12.50, 2) gives "12.5",
     * (3.0, 2) gives "3".
     */
    public static String formatDecimal(double value, int scale) {
        BigDecimal rounded = round(value, scale);
        // A zero result is returned as "0" directly, whatever stripTrailingZeros does with a zero.
        // A small negative such as -0.001 at scale 2 also lands here.
        if (rounded.signum() == 0) {
            return "0";
        }
        // toPlainString keeps the stripped value out of exponent form: 1200.0 strips to 1.2E+3 but
        // prints "1200".
        return rounded.stripTrailingZeros().toPlainString();
    }

    /**
     * Rounded half up to exactly the given decimals: (12.5, 2) gives "12.50".
     */
    public static String formatFixedDecimal(double value, int scale) {
        // HALF_UP rounds ties away from zero, so (-2.5, 0) gives "-3".
        return round(value, scale).toPlainString();
    }

    /**
     * This and every alias down to roundingDoubleWithoutTrailingZeros return formatDecimal's
     * result; the forms without a scale use 2.
     */
    public static String formatDouble(double value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String formatNumber(double value) {
        return formatDecimal(value, 2);
    }

    public static String formatNumber(double value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String formatPrice(double value) {
        return formatDecimal(value, 2);
    }

    public static String formatPrice(double value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String format(double value) {
        return formatDecimal(value, 2);
    }

    public static String getString(double value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String formatRemoveZeros(double value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String stripTrailingZeros(double value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String roundAndStripTrailingZeros(double value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String roundingDoubleWithoutTrailingZeros(double value, int scale) {
        return formatDecimal(value, scale);
    }

    /**
     * roundingDouble and doubleToStr keep trailing zeros by going through formatFixedDecimal.
     */
    public static String roundingDouble(double value, int scale) {
        return formatFixedDecimal(value, scale);
    }

    public static String doubleToStr(double value, int scale) {
        return formatFixedDecimal(value, scale);
    }

    /**
     * With thousands separators and at most the given decimals: (12345.5, 2) gives "12,345.5".
     */
    public static String getSeparatedMoneyString(double value, int scale) {
        // For scale 2 the pattern is "#,##0.##": the optional decimal digits drop trailing zeros,
        // and a scale of 0 or less leaves out the fraction entirely.
        StringBuilder pattern = new StringBuilder("#,##0");
        if (scale > 0) {
            pattern.append('.');
            for (int i = 0; i < scale; i++) {
                pattern.append('#');
            }
        }
        // A DecimalFormat built from a pattern uses the default locale's symbols, so the grouping
        // and decimal separators follow the device locale.
        DecimalFormat format = new DecimalFormat(pattern.toString());
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    public static String formatInteger(int value) {
        return String.valueOf(value);
    }

    /**
     * A count as shown on a card: up to 9999 as is, then in ten thousands ("1.2w").
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // 12345 gives 1.2345, rounded to "1.2w". 10000 gives "1w" because the trailing zero is
        // stripped, and 99999 rounds up to "10w".
        return formatDecimal(count / 10000.0, 1) + "w";
    }

    /**
     * A count below the threshold as is, from it on in thousands ("1.2k").
     */
    public static String formatCount(int count, int threshold) {
        if (count < threshold) {
            return String.valueOf(count);
        }
        // The divisor stays 1000 whatever the threshold. With threshold 5000, 4999 stays "4999",
        // 5000 gives "5k" and 12345 gives "12.3k".
        return formatDecimal(count / 1000.0, 1) + "k";
    }

    // ---- text ----

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String valueOf(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * At most maxLength characters.
     */
    public static String truncate(String text, int maxLength) {
        // Null is returned as is. The length counts UTF-16 chars, and a negative maxLength makes
        // substring throw.
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }

    public static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        // Besides ideographs, this accepts CJK and general punctuation and the whole
        // halfwidth/fullwidth block, so '，', '“' and fullwidth Latin letters count too. A single
        // char cannot reach supplementary-plane ideographs.
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }

    /**
     * The text with every part written in braces shown in the colour, braces removed:
     * "共{3}件" shows "共3件" with "3" coloured.
     */
    public static SpannableString buildSpanString(String text, int color) {
        if (text == null) {
            return new SpannableString("");
        }
        StringBuilder plain = new StringBuilder();
        List<int[]> ranges = new ArrayList<>();
        // start is the span's start offset in the plain text, or -1 outside braces; pairs are
        // matched without nesting.
        int start = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A '{' inside an open pair and a '}' with no open pair fall through to the else and
            // stay as text. An unclosed '{' is dropped and gets no span. For "共{3}件" the pair
            // gives the range [1, 2].
            if (c == '{' && start < 0) {
                start = plain.length();
            } else if (c == '}' && start >= 0) {
                ranges.add(new int[]{start, plain.length()});
                start = -1;
            } else {
                plain.append(c);
            }
        }
        SpannableString span = new SpannableString(plain);
        for (int[] range : ranges) {
            // A new span object is needed for each range, because setting the same span again
            // would move it rather than add a second one.
            span.setSpan(new ForegroundColorSpan(color), range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * highlight and highlightText are aliases of buildSpanString.
     */
    public static SpannableString highlight(String text, int color) {
        return buildSpanString(text, color);
    }

    public static SpannableString highlightText(String text, int color) {
        return buildSpanString(text, color);
    }
}
