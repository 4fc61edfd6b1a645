/*
 * Maps coupon kind strings to enum constants, with $UNKNOWN as the fallback for any string that
 * matches no constant.
 */
package com.teldanex.icy.type;

public enum CouponType {
    VOUCHER("VOUCHER"),
    DISCOUNT("DISCOUNT"),
    FULL_DISCOUNT("FULL_DISCOUNT"),
    $UNKNOWN("$UNKNOWN");

    public final String rawValue;

    CouponType(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Scans every constant for an exact, case-sensitive match; null or unmatched input returns
     * $UNKNOWN rather than throwing.
     */
    public static CouponType safeValueOf(String rawValue) {
        for (CouponType e : values()) {
            if (e.rawValue.equals(rawValue)) {
                return e;
            }
        }
        return $UNKNOWN;
    }

    public String rawValue() {
        return rawValue;
    }
}
