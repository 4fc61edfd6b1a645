/*
 * Maps point change direction strings to enum constants, with $UNKNOWN as the fallback.
 */
package com.teldanex.icy.type;

public enum PointChangeType {
    INC("INC"),
    DEC("DEC"),
    $UNKNOWN("$UNKNOWN");

    public final String rawValue;

    PointChangeType(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Exact, case-sensitive lookup; null or any unmatched string returns $UNKNOWN instead of
     * throwing.
     */
    public static PointChangeType safeValueOf(String rawValue) {
        for (PointChangeType e : values()) {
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
