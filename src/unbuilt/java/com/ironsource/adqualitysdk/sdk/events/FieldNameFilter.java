/*
 * Accepts a field when its name starts with the given prefix, ignoring case on both sides, so
 * FieldScanner can find fields by name prefix.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.Field;

public final class FieldNameFilter extends FieldScanner.FieldFilter {
    public String prefix;

    public FieldNameFilter(String str) {
        super();
        this.prefix = str;
    }

    @Override
    public final boolean accept(Field field) {
        return field.getName().toLowerCase().startsWith(this.prefix.toLowerCase());
    }
}
