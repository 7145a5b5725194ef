/*
 * Finds fields of a class by reflection and filters them, either by a name prefix or by a
 * TypeConfig that sets the type, modifier and skip rules. Every lookup ends in scan. scan picks a
 * field array, either the class's declared fields or the hierarchy walk done by collectFields when
 * the config's flag is set. It runs each field through a FieldFilter and makes every accepted one
 * accessible before appending it. The reusable filter, results list and config are shared between
 * calls and only touched while holding the lock on FieldScanner.class, so all instances share that
 * one lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldScanner {
    /**
     * Reuses one FieldFilter, and setConfig also resets its skip count, so each call counts
     * matches from the start.
     */
    public final void collect(Class cls, TypeConfig typeConfig, List<Field> list) {
        synchronized (FieldScanner.class) {
            if (this.filter == null) {
                this.filter = new FieldFilter();
            }
            this.filter.setConfig(typeConfig);
            scan(cls, this.filter, list);
        }
    }

    /**
     * Returns the first field whose name starts with str, ignoring case, or null. The prefix
     * filter never gets a config, so scan only looks at the fields declared on cls, or at its
     * public fields if that lookup throws an Error.
     */
    public final Field findFieldByName(Class cls, String str) {
        FieldNameFilter fieldNameFilter = new FieldNameFilter(str);
        synchronized (FieldScanner.class) {
            if (this.results == null) {
                this.results = new ArrayList();
            }
            // results is shared, so it is cleared before each search and its first element is read
            // before the lock is released.
            this.results.clear();
            scan(cls, fieldNameFilter, this.results);
            if (this.results.isEmpty()) {
                return null;
            }
            Field field = (Field) this.results.get(0);
            return field;
        }
    }

    public final Field findFirstField(Class cls, TypeConfig typeConfig) {
        synchronized (FieldScanner.class) {
            if (this.results == null) {
                this.results = new ArrayList();
            }
            this.results.clear();
            // collect takes the same class lock again, which Java allows. The field returned is
            // the first one after the config's mode count of skipped matches; for example, mode 1
            // returns the second match.
            collect(cls, typeConfig, this.results);
            if (this.results.isEmpty()) {
                return null;
            }
            Field field = (Field) this.results.get(0);
            return field;
        }
    }

    public final <T> Field findFieldByType(Class cls, Class<T> cls2) {
        Field findFirstField;
        synchronized (FieldScanner.class) {
            // The shared config has its type set and is consumed inside one locked block, so a
            // concurrent caller cannot change the type in the middle of a search.
            if (this.config == null) {
                this.config = new TypeConfig();
            }
            this.config.setType(cls2);
            findFirstField = findFirstField(cls, this.config);
        }
        return findFirstField;
    }

    public final List<Field> listFields(Class cls, TypeConfig typeConfig) {
        // Builds a new list on each call, so the caller owns the result, while the shared filter
        // is still only used under the lock.
        List<Field> arrayList = new ArrayList<>();
        collect(cls, typeConfig, arrayList);
        return arrayList;
    }

    public static class FieldFilter {
        public TypeConfig config;
        // Number of matching fields still to skip before one is accepted.
        public int remaining;

        public final void setConfig(TypeConfig typeConfig) {
            this.config = typeConfig;
            this.remaining = typeConfig.getMode();
        }

        public final TypeConfig getConfig() {
            return this.config;
        }

        /**
         * A field passes the config checks when it has every required modifier, none of the
         * excluded ones, and a type that is not in the config's class list. Its type must then
         * equal the config type when isEnabled is set, or be assignable to it otherwise. With no
         * config, nothing is accepted.
         */
        public boolean accept(Field field) {
            if (this.config != null && (field.getModifiers() & this.config.getRequiredModifiers()) == this.config.getRequiredModifiers() && (field.getModifiers() & this.config.getExcludedModifiers()) == 0 && !this.config.getClasses().contains(field.getType())) {
                if (this.config.isEnabled() ? field.getType().equals(this.config.getType()) : this.config.getType().isAssignableFrom(field.getType())) {
                    // remaining counts down once per type match. With mode 2, the first two
                    // matches are rejected and every later match is accepted, not only the third.
                    if (this.remaining == 0) {
                        return true;
                    }
                    this.remaining--;
                }
            }
            return false;
        }
    }

    public static TypeConfig.Builder builder() {
        return new TypeConfig.Builder();
    }

    /**
     * Without a config, or with its flag off, only cls's declared fields are scanned, and if that
     * throws an Error the public fields are used instead, which include inherited ones. Accepted
     * fields keep their array order in list.
     */
    public static void scan(Class cls, FieldFilter fieldFilter, List list) {
        Field[] fieldArr;
        ViewConfig config2 = fieldFilter.getConfig();
        if (config2 == null || !config2.isFlag()) {
            try {
                fieldArr = cls.getDeclaredFields();
            } catch (Error e) {
                fieldArr = cls.getFields();
            }
        } else {
            fieldArr = collectFields(cls, config2.isFlag(), config2.getFirst(), (List<String>) null);
        }
        int length = fieldArr.length;
        int i = 0;
        while (i < length) {
            Field field = fieldArr[i];
            if (fieldFilter.accept(field)) {
                field.setAccessible(true);
                list.add(field);
            }
            i++;
        }
    }

    /**
     * Climbs from cls to the first class for which ReflectionHelper.isSameOrigin returns true, and
     * returns an empty array if there is none. That class adds its declared and public fields, and
     * a lookup that throws an Error adds nothing. With z set, up to i further superclasses add
     * theirs as well: an i of 0 adds none, and a negative i walks to the root.
     */
    public static Field[] collectFields(Class cls, boolean z, int i, List<String> list) {
        while (cls != null && !ReflectionHelper.isSameOrigin(cls, list)) {
            cls = cls.getSuperclass();
        }
        Field[] fieldArr = new Field[0];
        if (cls == null) {
            return fieldArr;
        }
        Field[] fieldArr2 = new Field[0];
        Field[] fieldArr3 = new Field[0];
        try {
            fieldArr2 = cls.getDeclaredFields();
        } catch (Error e) {
        }
        try {
            fieldArr3 = cls.getFields();
        } catch (Error e2) {
        }
        Field[] concatFields = ReflectionHelper.concatFields(fieldArr2, fieldArr3);
        if (!z) {
            return concatFields;
        }
        Class superclass = cls.getSuperclass();
        int i2 = 0;
        // Each lookup has its own guard, so one superclass failing to resolve does not lose the
        // fields already gathered.
        while (superclass != null && i2 != i) {
            try {
                Field[] declaredFields = superclass.getDeclaredFields();
                concatFields = ReflectionHelper.concatFields(concatFields, declaredFields);
            } catch (Error e3) {
            }
            try {
                fieldArr3 = superclass.getFields();
                concatFields = ReflectionHelper.concatFields(concatFields, fieldArr3);
            } catch (Error e4) {
            }
            i2++;
            superclass = superclass.getSuperclass();
        }
        return concatFields;
    }

    /**
     * Shared scratch state for the lookups, created lazily and only used under the
     * FieldScanner.class lock.
     */
    public ArrayList results;
    public FieldFilter filter;
    public TypeConfig config;
}
