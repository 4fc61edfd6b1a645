/*
 * Sets the largest index span logback accepts for fixed-window rollover to 50.
 */
package com.teldanex.logsdk;

import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;

public class CYZSFixedWindowRollingPolicy extends FixedWindowRollingPolicy {

    @Override
    public int getMaxWindowSize() {
        return 50;
    }
}
