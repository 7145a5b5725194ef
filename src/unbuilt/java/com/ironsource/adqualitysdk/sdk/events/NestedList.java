/*
 * Starts with one empty inner list at index 0 of items, with position at 0, so index 0 can be read
 * without a check.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;

public final class NestedList {
    public ArrayList items;
    public int position;
    
    public NestedList() {
        items = new ArrayList();
        position = 0;
        items.add(0, new ArrayList());
    }
}
