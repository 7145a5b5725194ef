/*
 * Stores string key/value pairs in SQLite and answers count, single-value, map and delete queries
 * against them. The constructor opens a writable database through the inner DatabaseHelper. Each
 * of the five query and update methods is synchronized on the instance, so calls on one store run
 * one at a time. Table names, column names and SQL fragments are not held as literals: each method
 * rebuilds them on every call through decode, a 16-round pair transform that calls reflectively
 * loaded helpers cached in Reflection.methodCache. DatabaseHelper.decode rebuilds the schema
 * statements that onCreate runs in a similar way, and checked exceptions from the reflective calls
 * propagate unchecked through sneakyThrow.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Each instance owns one open SQLiteDatabase. The static key and counter fields are shared by all
 * instances and by every call to decode.
 */
public final class DatabaseStore {
    // Key material for the string decoder, set by initKeys().
    public static char keyHigh;
    public static char keyMid;
    public static char keyLow;
    public static char keyTail;
    /**
     * stateNext, tempIndex, lastIndex and stateCurrent are rolling counters kept in 0..127 by the
     * % 128 in each update. The methods below step them by fixed amounts and branch on their
     * parity.
     */
    public static int stateNext = 1;
    public static int tempIndex;
    public static int lastIndex = 1;
    /**
     * Projection passed to both queryString and queryMap: two column names decoded once in the
     * static block.
     */
    public static final String[] columns;
    public static int stateCurrent;
    /**
     * Set once by the constructor; every query and update in this class goes through this handle.
     */
    public SQLiteDatabase database;

    static {
        // initKeys must run before the decode calls below, because decode reads keyHigh, keyMid,
        // keyLow and keyTail in every round.
        initKeys();
        TypedValue.complexToFloat(0);
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getDoubleTapTimeout();
        TextUtils.indexOf("", "", 0, 0);
        String[] names = new String[2];
        // For any pressed-state duration below 65536 ms the shift gives 0, so the first column
        // name is 3 characters long.
        int firstLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 3;
        Object[] firstOut = new Object[1];
        decode("", firstLength, firstOut);
        // intern() makes every decode of the same name yield one shared String instance.
        names[0] = ((String) firstOut[0]).intern();
        // View.getDefaultSize(0, 0) sees an UNSPECIFIED measure spec and returns its size argument
        // 0, so the second name is also 3 characters.
        int secondLength = View.getDefaultSize(0, 0) + 3;
        Object[] secondOut = new Object[1];
        decode("", secondLength, secondOut);
        names[1] = ((String) secondOut[0]).intern();
        columns = names;
        int seq = stateNext + 71;
        stateCurrent = seq % 128;
        if ((seq % 2 != 0 ? 78 : 26) != 26) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * getWritableDatabase creates the database file on first use, which runs
     * DatabaseHelper.onCreate. It throws SQLiteException if the file cannot be opened for writing,
     * and that exception reaches the caller of this constructor.
     */
    public DatabaseStore(Context context, String name) {
        this.database = new DatabaseHelper(context, name).getWritableDatabase();
    }

    // Decodes an obfuscated string, writing the first "length" characters into out[0].
    public static void decode(String string, int length, Object[] out) {
        // Every throwable, including checked ones from reflection, reaches the outer handler and
        // is rethrown unchanged through sneakyThrow, so the method declares none.
        try {
            int seq = lastIndex + 65;
            int next = seq % 128;
            DatabaseStore.tempIndex = next;
            if ((seq % 2 != 0 ? 0 : 1) != 0) {
                next += 33;
                lastIndex = next % 128;
                int parity = next % 2;
                // The input is consumed two characters at a time (input[position] and
                // input[position + 1]), so an odd-length string throws
                // ArrayIndexOutOfBoundsException on its last character.
                char[] input = string.toCharArray();
                // cursor.value is the position shared by the read and write steps. It starts at 0,
                // and the loop ends once it reaches input.length.
                Cursor2 cursor = new Cursor2();
                char[] output = new char[input.length];
                cursor.value = 0;
                char[] pair = new char[2];
                while (true) {
                    int position = cursor.value;
                    if ((position < input.length ? 54 : 86) != 54) {
                        // Only the first length characters become the result, which drops any
                        // trailing padding. A length greater than input.length throws instead.
                        out[0] = new String(output, 0, length);
                        return;
                    }
                    int step = DatabaseStore.tempIndex + 5;
                    lastIndex = step % 128;
                    // Both arms load the same two characters; the parity test only changes which
                    // value lastIndex receives.
                    if ((step % 2 == 0 ? 0 : 1) != 1) {
                        pair[0] = input[position];
                        position++;
                        pair[1] = input[position];
                    } else {
                        pair[0] = input[position];
                        position++;
                        pair[1] = input[position];
                    }
                    // sum starts at 58224 and drops by 40503 each round in int arithmetic (58224,
                    // 17721, -22782, -63285, ...). Both half-steps of a round use the current
                    // value.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable error;
                        failure: {
                            // Sixteen rounds per pair. Each round first rewrites pair[1] from
                            // pair[0], then pair[0] from the new pair[1], so swapping the two
                            // half-steps would change every result.
                            if (round < 16) {
                                int roundSeq = lastIndex + 1;
                                DatabaseStore.tempIndex = roundSeq % 128;
                                int roundParity = roundSeq % 2;
                                char high = pair[1];
                                char low = pair[0];
                                // Java precedence makes this (low + sum) ^ ((low << 4) + key). The
                                // key is keyLow widened to long, XORed with the 64-bit constant
                                // and cut to its low 16 bits by the char cast.
                                int mixed = low + sum ^ (low << 4) + (char) (int) (DatabaseStore.keyLow ^ 0x54ad9f9bbcea6c32L);
                                int shifted = low >>> 5;
                                char tail = DatabaseStore.keyTail;
                                Map map;
                                char charValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) tail;
                                    args[2] = shifted;
                                    args[1] = mixed;
                                    args[0] = (int) high;
                                    map = Reflection.methodCache;
                                    // The four-int helper is resolved once and stored in
                                    // Reflection.methodCache under this id. Later rounds and later
                                    // calls reuse the cached Method, and both half-steps look it
                                    // up under the same id.
                                    Object method = map.get(-1774479005);
                                    if (method == null) {
                                        Class type = (Class) Reflection.loadClass((char) (ImageFormat.getBitsPerPixel(0) + 24708),
                                                ViewConfiguration.getPressedStateDuration() >> 16,
                                                39 - TextUtils.lastIndexOf("", '0', 0));
                                        Class[] types = new Class[4];
                                        Class<Integer> intType = int.class;
                                        types[0] = intType;
                                        types[1] = intType;
                                        types[2] = intType;
                                        types[3] = intType;
                                        method = type.getMethod("", types);
                                        map.put(-1774479005, method);
                                    }
                                    // The helper returns a boxed Character, which becomes the new
                                    // pair[1] and feeds the second half-step.
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failure;
                                }
                                pair[1] = charValue;
                                char first = pair[0];
                                // Same mix as the first half-step, but it works on the fresh
                                // pair[1], uses keyHigh inside the sum term, and passes keyMid
                                // where the first half-step passed keyTail.
                                int mixedSecond = charValue + sum ^ (charValue << 4) + (char) (int) (DatabaseStore.keyHigh ^ 0x54ad9f9bbcea6c32L);
                                int shiftedSecond = charValue >>> 5;
                                char mid = DatabaseStore.keyMid;
                                char secondValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) mid;
                                    args[2] = shiftedSecond;
                                    args[1] = mixedSecond;
                                    args[0] = (int) first;
                                    // The map was read in the first half-step, so the Method
                                    // cached there is normally found here. The load below runs
                                    // only if the entry is missing.
                                    Object method = map.get(-1774479005);
                                    if (method == null) {
                                        Class type = (Class) Reflection.loadClass((char) (24707 - TextUtils.indexOf("", "", 0)),
                                                ExpandableListView.getPackedPositionType(0L),
                                                40 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                        Class[] types = new Class[4];
                                        Class<Integer> intType = int.class;
                                        types[0] = intType;
                                        types[1] = intType;
                                        types[2] = intType;
                                        types[3] = intType;
                                        method = type.getMethod("", types);
                                        map.put(-1774479005, method);
                                    }
                                    secondValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failure;
                                }
                                pair[0] = secondValue;
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // After 16 rounds the pair is written back at the same offset it was
                            // read from, so output lines up with input character for character.
                            int index = cursor.value;
                            output[index] = pair[0];
                            output[index + 1] = pair[1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map map = Reflection.methodCache;
                                // This helper receives the cursor as both arguments. Nothing else
                                // in the loop changes cursor.value, so advancing the loop depends
                                // on this call. The break that follows returns to the outer loop
                                // for the next pair.
                                Object method = map.get(33407234);
                                if (method == null) {
                                    char key = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 24707);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) Reflection.loadClass(key,
                                            1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 39)).getMethod("", Object.class, Object.class);
                                    map.put(33407234, method);
                                }
                                ((Method) method).invoke(null, args);
                                break;
                            } catch (Throwable thrown) {
                                error = thrown;
                            }
                        }
                        // Method.invoke wraps a helper's own exception in
                        // InvocationTargetException, so its cause is rethrown to surface the real
                        // failure. Errors without a cause, such as a missing method, are rethrown
                        // as they are.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Assigns constants, so the keys are the same no matter how often this runs. The static
     * initializer calls it before any decode.
     */
    public static void initKeys() {
        keyMid = (char) 57381;
        keyLow = (char) 34929;
        keyTail = (char) 20546;
        keyHigh = (char) 20812;
    }

    /**
     * Runs a raw query built around pattern and returns the int in the first column of the first
     * row. Returns 0 when the cursor is null or has no rows. Every '*' in pattern becomes '%', and
     * the pattern is written into the SQL text between a decoded prefix and suffix, with no bind
     * arguments.
     */
    public final synchronized int queryInt(String pattern) {
        Cursor cursor = null;
        notFound: {
            int count;
            try {
                String like = pattern.replace('*', '%');
                SQLiteDatabase db = database;
                StringBuilder builder = new StringBuilder();
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int.
                // Adding 16777264 gives a prefix length of 48.
                int prefixLength = Color.rgb(0, 0, 0) + 16777264;
                Object[] prefix = new Object[1];
                decode("",
                        prefixLength, prefix);
                StringBuilder query = builder.append(((String) prefix[0]).intern()).append(like);
                // normalizeMetaState(0) is 0, so the suffix is one character.
                int suffixLength = 1 - KeyEvent.normalizeMetaState(0);
                Object[] suffix = new Object[1];
                decode("", suffixLength, suffix);
                cursor = db.rawQuery(query.append(((String) suffix[0]).intern()).toString(), null);
                // A null cursor or an empty result leaves the labeled block. Any cursor is closed
                // below, and the method returns 0.
                if ((cursor != null ? 53 : 33) != 53 || !cursor.moveToFirst()) {
                    break notFound;
                }
                count = cursor.getInt(0);
            } catch (Throwable e) {
                // On any failure the cursor is closed before the exception propagates, so the
                // error path does not leave it open.
                if (cursor != null) {
                    cursor.close();
                    int seq = stateCurrent + 117;
                    stateNext = seq % 128;
                    int parity = seq % 2;
                }
                throw e;
            }
            int seq = stateCurrent + 69;
            stateNext = seq % 128;
            int parity = seq % 2;
            // The count was read into a local before this close, because a closed Cursor can no
            // longer be read.
            cursor.close();
            return count;
        }
        if (cursor != null) {
            int seq = stateCurrent + 41;
            stateNext = seq % 128;
            if (seq % 2 == 0) {
                cursor.close();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            cursor.close();
        }
        return 0;
    }

    /**
     * Deletes rows of a decoded table that match a decoded where clause. value is passed as the
     * single selection argument rather than joined into the clause text. Deleting zero rows is not
     * an error, and the row count that delete returns is not used.
     */
    public final synchronized void deleteWhere(String value) {
        int seq = stateNext + 87;
        stateCurrent = seq % 128;
        int parity = seq % 2;
        SQLiteDatabase db = database;
        // View.resolveSize(0, 0) returns 0 under an UNSPECIFIED spec, so the table name is 8
        // characters, the same length used by putValue's update.
        int tableLength = 8 - View.resolveSize(0, 0);
        Object[] table = new Object[1];
        decode("", tableLength, table);
        String tableName = ((String) table[0]).intern();
        int clauseLength = KeyEvent.getDeadChar(0, 0) + 5;
        Object[] clause = new Object[1];
        decode("", clauseLength, clause);
        db.delete(tableName, ((String) clause[0]).intern(), new String[]{value});
        int next = stateCurrent + 109;
        stateNext = next % 128;
        if ((next % 2 == 0 ? 84 : 75) != 75) {
            try {
                int unused = 54 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Builds a selection from a decoded prefix, key and a one-character suffix, then returns the
     * string in a decoded column of the first matching row. Returns null when the cursor is null
     * or the query has no rows, and the cursor is closed on every path.
     */
    public final synchronized String queryString(String key) {
        try {
            Cursor cursor;
            Throwable error;
            failure: {
                int fallback;
                int marker;
                try {
                    SQLiteDatabase db = database;
                    int tableLength = TextUtils.indexOf("", '0', 0) + 9;
                    Object[] table = new Object[1];
                    decode("", tableLength, table);
                    String tableName = ((String) table[0]).intern();
                    String[] projection = DatabaseStore.columns;
                    StringBuilder builder = new StringBuilder();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // elapsedRealtime counts up from boot and is positive on a running device, so
                    // its sign is 1 and the prefix is 5 characters long.
                    int prefixLength = 6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] prefix = new Object[1];
                    decode("", prefixLength, prefix);
                    StringBuilder selection = builder.append(((String) prefix[0]).intern()).append(key);
                    int suffixLength = 1 - TextUtils.getOffsetAfter("", 0);
                    Object[] suffix = new Object[1];
                    decode("", suffixLength, suffix);
                    cursor = db.query(tableName, projection, selection.append(((String) suffix[0]).intern()).toString(), null, null, null,
                            null);
                    fallback = 42;
                    // marker equals fallback (42) exactly when the cursor is null, so a null
                    // cursor skips moveToNext and falls through to return null.
                    marker = cursor != null ? 15 : 42;
                } catch (Throwable thrown) {
                    error = thrown;
                    cursor = null;
                    break failure;
                }
                if (marker != 42) {
                    boolean moveToNext;
                    try {
                        // Only the first row is read; any further matches are ignored.
                        moveToNext = cursor.moveToNext();
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    if (moveToNext) {
                        int seq = stateNext + 33;
                        stateCurrent = seq % 128;
                        int parity = seq % 2;
                        String string;
                        try {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int columnLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2;
                            Object[] column = new Object[1];
                            decode("", columnLength, column);
                            // getColumnIndexOrThrow throws IllegalArgumentException if the column
                            // is absent. The failure path then closes the cursor and rethrows.
                            string = cursor.getString(cursor.getColumnIndexOrThrow(((String) column[0]).intern()));
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failure;
                        }
                        cursor.close();
                        return string;
                    }
                }
                // A non-null cursor gets here only when it had no rows. It is closed before null
                // is returned.
                if ((cursor == null ? 85 : fallback) != 85) {
                    int seq = stateCurrent + 65;
                    stateNext = seq % 128;
                    int parity = seq % 2;
                    cursor.close();
                    int next = stateCurrent + 97;
                    stateNext = next % 128;
                    int nextParity = next % 2;
                }
                return null;
            }
            if (cursor != null) {
                cursor.close();
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Upserts one pair. The method first updates the value column of rows whose key matches. Only
     * when zero rows change does it add the key column to the same ContentValues and write the row
     * with replace, so an existing key never gets a second row through this path.
     */
    public final synchronized void putValue(String key, String value) {
        ContentValues values = new ContentValues();
        // For any edge slop below 65536 pixels the shift gives 0, so the value column name is 3
        // characters.
        int valueColumnLength = (ViewConfiguration.getEdgeSlop() >> 16) + 3;
        Object[] valueColumn = new Object[1];
        decode("", valueColumnLength, valueColumn);
        values.put(((String) valueColumn[0]).intern(), value);
        SQLiteDatabase db = database;
        // Thread priorities lie in -20..19, so priority + 20 is 0..39 and shifting it right by 6
        // gives 0, for an 8-character table name.
        int tableLength = 8 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] table = new Object[1];
        decode("", tableLength, table);
        String tableName = ((String) table[0]).intern();
        StringBuilder builder = new StringBuilder();
        int prefixLength = TextUtils.lastIndexOf("", '0') + 6;
        Object[] prefix = new Object[1];
        decode("", prefixLength, prefix);
        // key is written into the where text between the decoded prefix and suffix, unlike
        // deleteWhere, which binds its value.
        StringBuilder whereClause = builder.append(((String) prefix[0]).intern()).append(key);
        // For any thread id below 4194304 the shift gives 0, so the suffix is one character.
        int suffixLength = 1 - (android.os.Process.myTid() >> 22);
        Object[] suffix = new Object[1];
        decode("", suffixLength, suffix);
        // Nothing updated: insert the row instead.
        if ((db.update(tableName, values, whereClause.append(((String) suffix[0]).intern()).toString(), null) == 0 ? 81 : 33) != 33) {
            int seq = stateCurrent + 43;
            stateNext = seq % 128;
            SQLiteDatabase target;
            String targetTable;
            if ((seq % 2 == 0 ? 1 : 0) != 0) {
                int keyColumnLength = 2 % ExpandableListView.getPackedPositionType(1L);
                Object[] keyColumn = new Object[1];
                decode("", keyColumnLength, keyColumn);
                values.put(((String) keyColumn[0]).intern(), key);
                target = database;
                int targetLength = AndroidCharacter.getMirror('\u0010') + 45;
                Object[] targetOut = new Object[1];
                decode("", targetLength, targetOut);
                targetTable = ((String) targetOut[0]).intern();
            } else {
                // getPackedPositionType(0L) is 0, so the key column name is 3 characters, the same
                // length as the value column.
                int keyColumnLength = ExpandableListView.getPackedPositionType(0L) + 3;
                Object[] keyColumn = new Object[1];
                decode("", keyColumnLength, keyColumn);
                values.put(((String) keyColumn[0]).intern(), key);
                target = database;
                // '0' has no mirror and maps to itself (48), so the length is 48 - 40 = 8,
                // matching the table used by the update.
                int targetLength = AndroidCharacter.getMirror('0') - 40;
                Object[] targetOut = new Object[1];
                decode("", targetLength, targetOut);
                targetTable = ((String) targetOut[0]).intern();
            }
            // replace inserts the row, first removing any existing row that would break a
            // uniqueness constraint on the table. Its returned row id is not used.
            target.replace(targetTable, null, values);
        }
    }

    /**
     * Collects key/value pairs from rows matching a selection built from a decoded prefix, pattern
     * (with '*' turned into '%') and a suffix. At most limit rows are read when limit is positive.
     * A repeated key keeps the value from the later row, and a null cursor yields an empty map.
     */
    public final synchronized HashMap<String, String> queryMap(String pattern, int limit) {
        try {
            Cursor cursor = null;
            Throwable error;
            failure: {
                SQLiteDatabase db;
                String tableName;
                String[] projection;
                String selection;
                String limitValue;
                limitReady: {
                    try {
                        String like = pattern.replace('*', '%');
                        db = database;
                        int tableLength = (byte) KeyEvent.getModifierMetaStateMask() + 9;
                        Object[] table = new Object[1];
                        decode("", tableLength, table);
                        tableName = ((String) table[0]).intern();
                        projection = DatabaseStore.columns;
                        StringBuilder builder = new StringBuilder();
                        int prefixLength = TextUtils.indexOf("", "") + 10;
                        Object[] prefix = new Object[1];
                        decode("", prefixLength, prefix);
                        StringBuilder where = builder.append(((String) prefix[0]).intern()).append(like);
                        int suffixLength = 1 - View.getDefaultSize(0, 0);
                        Object[] suffix = new Object[1];
                        decode("", suffixLength, suffix);
                        selection = where.append(((String) suffix[0]).intern()).toString();
                        // A limit of zero or below leaves limitValue null, which
                        // SQLiteDatabase.query treats as no LIMIT clause.
                        if (limit > 0) {
                            limitValue = Integer.toString(limit);
                            break limitReady;
                        }
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    int seq = stateNext + 23;
                    stateCurrent = seq % 128;
                    int parity = seq % 2;
                    try {
                        limitValue = null;
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                }
                HashMap<String, String> map;
                try {
                    cursor = db.query(tableName, projection, selection, null, null, null, null, limitValue);
                    map = new HashMap<>();
                    // The null check is re-evaluated every pass, but cursor cannot change inside
                    // the loop, so a null cursor ends the loop at once.
                    while (cursor != null && (cursor.moveToNext() ? 1 : 0) == 1) {
                        try {
                            // Both column names are decoded again for every row. The value column
                            // is 3 characters when the fling-velocity shift gives 0.
                            int valueColumnLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3;
                            Object[] valueColumn = new Object[1];
                            decode("", valueColumnLength, valueColumn);
                            int columnIndexOrThrow = cursor.getColumnIndexOrThrow(((String) valueColumn[0]).intern());
                            int keyColumnLength = 2 - TextUtils.lastIndexOf("", '0', 0);
                            Object[] keyColumn = new Object[1];
                            decode("", keyColumnLength, keyColumn);
                            // If either column is missing, getColumnIndexOrThrow throws
                            // IllegalArgumentException. The empty catch skips that row and
                            // iteration continues, so such a query returns an empty map instead of
                            // failing.
                            map.put(cursor.getString(cursor.getColumnIndexOrThrow(((String) keyColumn[0]).intern())),
                                    cursor.getString(columnIndexOrThrow));
                        } catch (IllegalArgumentException ignored) {}
                    }
                } catch (Throwable thrown) {
                    error = thrown;
                    break failure;
                }
                // This closes the cursor on the success path; the failure path closes it after the
                // labeled block.
                if ((cursor != null ? 59 : 53) != 53) {
                    int seq = stateCurrent + 37;
                    stateNext = seq % 128;
                    int parity = seq % 2;
                    cursor.close();
                }
                int seq = stateNext + 61;
                stateCurrent = seq % 128;
                int parity = seq % 2;
                return map;
            }
            if (cursor != null) {
                cursor.close();
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased at runtime, so no check happens and the
        // original throwable leaves unchanged. The RuntimeException return type only lets callers
        // write throw sneakyThrow(e), so the compiler treats the path as ending.
        throw (T) thrown;
    }

    /**
     * Opens the named database at schema version 1 with the default cursor factory. The schema
     * comes from decoded SQL run in onCreate.
     */
    public final class DatabaseHelper extends SQLiteOpenHelper {
        public static int upgradeSeq;
        public static int createSeq = 1;
        public static int decodeSeq;
        public static int decodeNext = 1;
        /**
         * Source table for DatabaseHelper.decode. The loop reads entries by index up to 48 on each
         * call, so the table needs at least 49 entries.
         */
        public static char[] alphabet = {};

        public DatabaseHelper(Context context, String name) {
            // A null factory selects SQLiteDatabase's default cursor, and version 1 is compared
            // with the file's stored version to choose between onCreate and onUpgrade.
            super(context, name, null, 1);
        }

        // Decodes an obfuscated string of the given length, shifting plain pairs by offset, into out[0].
        public static void decode(String string, int length, byte offset, Object[] out) {
            // Builds a 49-entry lookup table and a row width from reflective helpers, maps the
            // input through it in pairs and XORs every resulting character last. decodeSeq and
            // decodeNext are stepped along the way, but only the choice of start index depends on
            // them.
            try {
                char[] input = string.toCharArray();
                ByteBuffer state = new ByteBuffer();
                char[] source = alphabet;
                int seq = decodeSeq + 63;
                DatabaseHelper.decodeNext = seq % 128;
                char[] expanded;
                int index;
                // The counter's parity selects a start index of 0 or 1 for filling expanded.
                if (seq % 2 == 0) {
                    expanded = new char[49];
                    index = 1;
                } else {
                    expanded = new char[49];
                    index = 0;
                }
                Throwable error;
                failure: while (true) {
                    // Each table entry goes through the same one-int helper, cached in
                    // Reflection.methodCache under -233523752, and its Character result lands at
                    // the same index.
                    if (index < 49) {
                        char encoded = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Map map = Reflection.methodCache;
                            Object method = map.get(-233523752);
                            if (method == null) {
                                char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 24707);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) Reflection.loadClass(key, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                        39 - ExpandableListView.getPackedPositionChild(0L))).getMethod("", int.class);
                                map.put(-233523752, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        expanded[index] = charValue;
                        index++;
                        int next = DatabaseHelper.decodeNext + 13;
                        decodeSeq = next % 128;
                        int parity = next % 2;
                        continue;
                    }
                    int next = DatabaseHelper.decodeNext + 107;
                    decodeSeq = next % 128;
                    int parity = next % 2;
                    char width;
                    try {
                        // The same helper applied to 55340 yields width, which indexes expanded as
                        // row * width + column in the steps below.
                        Object[] args = {55340};
                        Map map = Reflection.methodCache;
                        Object method = map.get(-233523752);
                        if (method == null) {
                            method = ((Class) Reflection.loadClass((char) (24707 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                    ViewConfiguration.getTouchSlop() >> 8, TextUtils.indexOf("", '0', 0, 0) + 41))
                                    .getMethod("", int.class);
                            map.put(-233523752, method);
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    char[] result = new char[length];
                    int evenLength;
                    // For an odd length the last character has no partner, so it is only shifted
                    // down by offset. For example, length 21 leaves evenLength 20 and sets
                    // result[20] = input[20] - offset.
                    if (length % 2 != 0) {
                        evenLength = length - 1;
                        result[evenLength] = (char) (input[evenLength] - offset);
                    } else {
                        evenLength = length;
                    }
                    if (evenLength > 1) {
                        // state is a single mutable object passed to the helpers many times. Its
                        // index field drives the loop. The code reads ref, stride, rowA and rowB
                        // after the helper calls, and only the same-row branch below writes any of
                        // them here.
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if ((position < evenLength ? 36 : 67) != 36) {
                                break;
                            }
                            char first = input[position];
                            state.charA = first;
                            int nextPosition = position + 1;
                            char second = input[nextPosition];
                            state.charB = second;
                            // A pair of identical characters gets no table lookup; both are
                            // shifted down by offset.
                            if ((first == second ? 0 : 1) != 1) {
                                result[position] = (char) (first - offset);
                                result[nextPosition] = (char) (second - offset);
                            } else {
                                Map map;
                                int lookup;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = state;
                                    args[11] = (int) width;
                                    args[10] = state;
                                    args[9] = state;
                                    args[8] = (int) width;
                                    args[7] = state;
                                    args[6] = state;
                                    args[5] = (int) width;
                                    args[4] = state;
                                    args[3] = state;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    map = Reflection.methodCache;
                                    Object method = map.get(551136299);
                                    if (method == null) {
                                        Class type = (Class) Reflection.loadClass((char) (24707 - View.combineMeasuredStates(0, 0)),
                                                ViewConfiguration.getWindowTouchSlop() >> 8,
                                                40 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                        Class[] types = new Class[13];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        types[2] = intType;
                                        types[3] = Object.class;
                                        types[4] = Object.class;
                                        types[5] = intType;
                                        types[6] = Object.class;
                                        types[7] = Object.class;
                                        types[8] = intType;
                                        types[9] = Object.class;
                                        types[10] = Object.class;
                                        types[11] = intType;
                                        types[12] = Object.class;
                                        method = type.getMethod("", types);
                                        map.put(551136299, method);
                                    }
                                    // The 13-argument helper returns an int that is compared
                                    // against state.ref to choose one of three ways to fill the
                                    // pair.
                                    lookup = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failure;
                                }
                                int ref = state.ref;
                                // When the result equals state.ref, the first output character
                                // comes from an index returned by an 11-argument helper and the
                                // second from expanded[stride * width + ref].
                                if (lookup == ref) {
                                    int firstIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = state;
                                        args[9] = (int) width;
                                        args[8] = state;
                                        args[7] = (int) width;
                                        args[6] = (int) width;
                                        args[5] = state;
                                        args[4] = state;
                                        args[3] = (int) width;
                                        args[2] = (int) width;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = map.get(1316879339);
                                        if (method == null) {
                                            char key = (char) (24706 - ImageFormat.getBitsPerPixel(0));
                                            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            Class type = (Class) Reflection.loadClass(key, packedPositionGroup,
                                                    41 - (globalActionKeyTimeout < 0L ? -1
                                                    : globalActionKeyTimeout == 0L ? 0 : 1));
                                            Class[] types = new Class[11];
                                            types[0] = Object.class;
                                            types[1] = Object.class;
                                            Class<Integer> intType = int.class;
                                            types[2] = intType;
                                            types[3] = intType;
                                            types[4] = Object.class;
                                            types[5] = Object.class;
                                            types[6] = intType;
                                            types[7] = intType;
                                            types[8] = Object.class;
                                            types[9] = intType;
                                            types[10] = Object.class;
                                            method = type.getMethod("", types);
                                            map.put(1316879339, method);
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break failure;
                                    }
                                    int secondIndex = state.stride * width + state.ref;
                                    int target = state.index;
                                    result[target] = expanded[firstIndex];
                                    result[target + 1] = expanded[secondIndex];
                                } else {
                                    int rowA = state.rowA;
                                    int stride = state.stride;
                                    // When rowA equals stride, rowB and ref are replaced by
                                    // w0_2.q(..., width, 1, width) and written back into state
                                    // before both are used as columns in that row.
                                    if (rowA == stride) {
                                        int step = DatabaseHelper.decodeNext + 93;
                                        decodeSeq = step % 128;
                                        int stepParity = step % 2;
                                        int rowB = state.rowB = androidx.appcompat.widget.w0_2.q(state.rowB, width, 1, width);
                                        int newRef = state.ref = androidx.appcompat.widget.w0_2.q(ref, width, 1, width);
                                        int target = state.index;
                                        result[target] = expanded[rowA * width + rowB];
                                        result[target + 1] = expanded[stride * width + newRef];
                                    } else {
                                        // Otherwise the two columns trade rows: rowA is paired
                                        // with ref and stride with rowB.
                                        int secondIndex = stride * width + state.rowB;
                                        int target = state.index;
                                        result[target] = expanded[rowA * width + ref];
                                        result[target + 1] = expanded[secondIndex];
                                    }
                                }
                            }
                            // Advances by a whole pair. Because evenLength is even, the loop stops
                            // exactly at it and never touches the odd tail written earlier.
                            state.index += 2;
                        }
                    }
                    // Every character, the odd tail included, is XORed with 0x359a, so the offset
                    // shift and table lookups act on the values before this step.
                    for (int i = 0; i < length; i++) {
                        result[i] ^= 0x359a;
                    }
                    out[0] = new String(result);
                    return;
                }
                // As in the outer decode, an InvocationTargetException is unwrapped so the
                // helper's own exception propagates.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Runs when SQLiteOpenHelper creates the database. A decoded 21-character statement runs
         * only if the database is writable, then a decoded 67-character statement runs in every
         * case. Both lengths assume the platform values shifted by 16 or 24 bits fall below 2^16
         * or 2^24, as the key-repeat timeout and drawing-cache size normally do.
         */
        @Override
        public final void onCreate(SQLiteDatabase database) {
            int seq = createSeq + 105;
            DatabaseHelper.upgradeSeq = seq % 128;
            int parity = seq % 2;
            if ((!database.isReadOnly() ? 0 : 1) == 0) {
                int next = DatabaseHelper.upgradeSeq + 41;
                createSeq = next % 128;
                int nextParity = next % 2;
                // offset is 108 whenever the window touch slop is below 256 pixels.
                byte offset = (byte) (108 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21;
                Object[] out = new Object[1];
                decode("",
                        length, offset, out);
                database.execSQL(((String) out[0]).intern());
            }
            // offset is 26 whenever the double-tap timeout is below 65536 ms.
            byte offset = (byte) (26 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 67;
            Object[] out = new Object[1];
            decode("",
                    length, offset, out);
            database.execSQL(((String) out[0]).intern());
        }

        /**
         * Changes no schema; it only advances createSeq from upgradeSeq.
         */
        @Override
        public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            int seq = upgradeSeq + 17;
            createSeq = seq % 128;
            int parity = seq % 2;
        }
    }
}
