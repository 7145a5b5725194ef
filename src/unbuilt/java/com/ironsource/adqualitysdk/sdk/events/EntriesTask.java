/*
 * Loads up to a requested number of stored entries for one TaskDispatcher and turns them into
 * JsonParams records for an EntriesCallback. TaskDispatcher.requestEntries posts it to the store's
 * handler. run builds the store key with buildKey from a decoded suffix and reads a map of raw
 * strings through DataStore.dispatch. It parses each value as JSON, taking a nested object and an
 * id string under decoded field names, and posts the collected list through
 * ThreadHandler.runOnMainThread. A value that fails to parse is logged with its raw text and
 * skipped. onError keeps the base handling and posts an EmptyNotifier, so the callback gets an
 * empty list on that path.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EntriesTask extends Task3 {
    /**
     * Static counters shared by all tasks; onError and run reassign them as (counter + constant) %
     * 128, keeping them in 0..127.
     */
    public static int counterA;
    public static int counterB = 1;
    public TaskDispatcher dispatcher;
    /**
     * Upper bound on entries, passed to DataStore.dispatch both inside the argument array and as
     * its last argument.
     */
    public int count;
    /**
     * Final, so EntriesNotifier and EmptyNotifier read the same callback through owner.callback
     * whichever path runs.
     */
    public final TaskDispatcher.EntriesCallback callback;

    public EntriesTask(TaskDispatcher e, int i, TaskDispatcher.EntriesCallback entriesCallback) {
        this.dispatcher = e;
        this.count = i;
        this.callback = entriesCallback;
    }

    // Decodes an obfuscated string with the given key and stores it in result[0].
    public static void decodeText(String encoded, int key, Object[] result) {
        try {
            char[] charArray = encoded.toCharArray();
            // state.left carries the key and state.right the running index; the loops only read
            // right, so each step advances through the reflected helper that receives the state.
            CipherState state = new CipherState();
            state.left = key;
            int length = charArray.length;
            long[] values = new long[length];
            state.right = 0;
            Throwable failure;
            while (true) {
                int index = state.right;
                // The condition holds once every input character has been turned into a long,
                // which starts the second pass.
                if ((index < charArray.length ? 96 : 25) != 96) {
                    char[] output = new char[length];
                    // right is reset so the second pass walks the characters from the start,
                    // advanced by the same cached helper.
                    state.right = 0;
                    while (true) {
                        int position = state.right;
                        if (position >= charArray.length) {
                            result[0] = new String(output);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each stored long.
                        output[position] = (char) (int) values[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-813886210);
                            if (method == null) {
                                char classKey = (char) (KeyEvent.keyCodeFromString("") + 24707);
                                int classIndex = ViewConfiguration.getEdgeSlop() >> 16;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.findClass(classKey, classIndex,
                                        40 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-813886210, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                char value = charArray[index];
                Map cache;
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) value;
                    cache = ReflectionCache.methodCache;
                    // The helper is resolved once under this cache key in the shared methodCache
                    // and reused for every later character and call.
                    Object method = cache.get(-285149979);
                    if (method == null) {
                        char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 24707);
                        int offsetAfter = TextUtils.getOffsetAfter("", 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.findClass(classKey, offsetAfter,
                                41 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                .getMethod("", int.class, Object.class, Object.class);
                        cache.put(-285149979, method);
                    }
                    // The helper receives the character as an int plus the state twice and returns
                    // a boxed Long, unboxed here.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Because the second pass keeps only the low 16 bits, only the low 16 bits of this
                // mask affect the resulting characters.
                values[index] = longValue ^ 0xe6f9b141604d52c5L;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = cache.get(-813886210);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass((char) (Color.alpha(0) + 24707), Color.argb(0, 0, 0, 0),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 40))
                                .getMethod("", Object.class, Object.class);
                        cache.put(-813886210, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps the helper's own exception in InvocationTargetException, so that
            // cause is rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onError(Throwable th) {
        // The base handling runs before the empty list is posted, so the callback is notified
        // after it.
        super.onError(th);
        ThreadHandler.runOnMainThread(new EmptyNotifier(this));
        // counterA is read and counterB reassigned modulo 128, keeping it in 0..127.
        int step = counterA + 61;
        counterB = step % 128;
        int parity = step % 2;
    }

    @Override
    public final void run() {
        // Raw ArrayList to match EntriesNotifier's constructor; records are added in the iteration
        // order of the map's values.
        ArrayList arrayList = new ArrayList<>();
        DataStore manager = TaskDispatcher.getManager(this.dispatcher);
        TaskDispatcher owner = this.dispatcher;
        int keyValue = TextUtils.indexOf("", "", 0, 0) + 38867;
        Object[] objArr = new Object[1];
        decodeText("", keyValue, objArr);
        // The key is built through buildKey, the same way CountTask builds the one it counts, from
        // the dispatcher's label and a decoded suffix.
        String key = TaskDispatcher.buildKey(owner, ((String) objArr[0]).intern());
        int limit = this.count;
        // The result of DataStore.dispatch is cast to HashMap and only its values are read;
        // HashMap iteration order is unspecified, so the list order is not tied to storage order.
        for (String entry : (Collection<String>) ((HashMap) DataStore.dispatch(new Object[]{manager, key, Integer.valueOf(limit)}, -699678071,
                699678072, limit)).values()) {
            try {
                // A value that is not valid JSON throws JSONException, caught below.
                JSONObject jSONObject = new JSONObject(entry);
                int dataKey = Color.alpha(0) + 6967;
                Object[] objArr2 = new Object[1];
                decodeText("", dataKey, objArr2);
                // getJSONObject throws when the field is missing or not an object, so such an
                // entry is skipped too.
                JSONObject jSONObject2 = jSONObject.getJSONObject(((String) objArr2[0]).intern());
                int idKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 7823;
                Object[] objArr3 = new Object[1];
                decodeText("", idKey, objArr3);
                // optString returns an empty string when the field is missing, so a record can
                // still be built without an id.
                String id = jSONObject.optString(((String) objArr3[0]).intern());
                arrayList.add(new JsonParams(jSONObject2, id));
            } catch (Exception e) {
                String dispatcherId = TaskDispatcher.buildIdKey(this.dispatcher);
                int tagKey = 16249 - Drawable.resolveOpacity(0, 0);
                Object[] tag = new Object[1];
                decodeText("", tagKey, tag);
                String tagText = ((String) tag[0]).intern();
                StringBuilder builder = new StringBuilder();
                float minVolume = AudioTrack.getMinVolume();
                int messageKey = 39041 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] message = new Object[1];
                decodeText("", messageKey, message);
                // The message passed to ErrorLogger combines a decoded text, the builder and the
                // raw entry, so the log shows the value that failed.
                ErrorLogger.logMessage(dispatcherId, tagText, android.support.v4.media.session.a_2.d((String) message[0], builder, entry), true);
                continue;
            }
            // Reached only after a successful parse, because the catch ends with continue.
            int step = counterB + 1;
            counterA = step % 128;
            int parity = step % 2;
        }
        // Posted even when the list is empty, so a run that gets this far always answers the
        // callback.
        ThreadHandler.runOnMainThread(new EntriesNotifier(this, arrayList));
    }

    /**
     * Rethrows the Throwable unchanged, using an unchecked cast to T, so callers can throw checked
     * exceptions without declaring them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
