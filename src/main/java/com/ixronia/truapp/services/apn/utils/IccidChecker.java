/*
 * Tells whether an ICCID starts with any of the comma-separated prefixes in ICCIDS.
 */
package com.ixronia.truapp.services.apn.utils;

public class IccidChecker {

    protected static final String ICCIDS = "894450,894447";

    public static boolean isAIxroniaIccid(String iccid) {
        boolean matched = false;
        // Stops at the first matching prefix, so an ICCID that begins with the first prefix
        // returns true without the second being checked.
        for (String prefix : ICCIDS.split(",")){
            matched = iccid.startsWith(prefix);
            if(matched) break;
        }
        return matched;
    }

}
