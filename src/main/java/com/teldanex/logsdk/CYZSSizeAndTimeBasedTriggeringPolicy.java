/*
 * Rolls the active log file when logback's size limit is reached, when the file was last modified
 * more than 10 s ago, or on every check outside the "product" environment.
 */
package com.teldanex.logsdk;

import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy;

import java.io.File;
import java.util.Date;

public class CYZSSizeAndTimeBasedTriggeringPolicy extends SizeBasedTriggeringPolicy {

    @Override
    public boolean isTriggeringEvent(File activeFile, Object event)
    {
        boolean bSizeTrigger = super.isTriggeringEvent(activeFile,event);

        if (!bSizeTrigger)
        {
            long fileLastModified = activeFile.lastModified();
            long now = new Date().getTime();

            // A file last modified 12000 ms ago gives 12000 > 10000 and so a rollover; at exactly
            // 10000 ms there is none.
            boolean bTimeTrigger = (now - fileLastModified > 10*1000);

            return (bTimeTrigger || !CYZSLogSDK.getInstance().isProduct());
        }

        return bSizeTrigger;
    }
}
