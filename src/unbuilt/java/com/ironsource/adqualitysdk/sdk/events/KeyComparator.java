/*
 * Compares two keys with StringUtils.compareVersions, so findMatchingValue can sort version keys
 * in ascending order.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public KeyComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return StringUtils.compareVersions((String) o1, (String) o2);
    }
}
