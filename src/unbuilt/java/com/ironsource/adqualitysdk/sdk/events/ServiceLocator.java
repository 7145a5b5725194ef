/*
 * Provides one process-wide session and configuration holder. getInstance lazily creates a single
 * ReportSession, and init wires up its DataStore, main-thread Handler, RemoteConfig source and
 * three config views that share one JSON object. Most getters read a typed value from that JSON
 * under a key produced at runtime by decryptString or decryptBlocks, and fall back to a built-in
 * default when the key is absent. Several entry points go through dispatch, where the sum of two
 * integer codes selects the operation. loadSession clears readiness, sends a session request and
 * can schedule a delayed check that fires the InitCallback, while addTask and setTask post work to
 * the main handler so it runs once the session is ready.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder for session services and configuration values.
 *
 * <p>This abstract class provides a singleton access point via {@link #getInstance()}
 * and exposes methods to initialize session state, access configuration values,
 * and manage asynchronous tasks. The concrete implementation is
 * {@link ReportSession}.
 */
public abstract class ServiceLocator extends JsonHolder {
    /**
     * Backing field for getInstance. It is typed as the concrete ReportSession, so code holding it
     * can reach members that the abstract type lacks, such as saveLongValue. It is not volatile,
     * and only getInstance reads and writes it under the class lock.
     */
    public static ReportSession instance;

    /**
     * Callbacks for the result of the session readiness check.
     */
    public interface InitCallback {

        /**
         * Called by the delayed check that loadSession schedules, when the session manager's state
         * is still pending and setReady(true) has not been called since loadSession cleared the
         * flag.
         */
        void onFailed();

        /**
         * Called by the same delayed check whenever the session manager's state is no longer
         * pending, whatever the ready flag holds at that moment.
         */
        void onReady();
    }

    /**
     * The public way to construct a subclass. The int argument is ignored and only selects this
     * overload, which forwards to the private no-argument constructor. ReportSession passes 0.
     */
    public ServiceLocator(int ignored) {
        this();
    }

    private ServiceLocator() {
    }

    /**
     * Returns the lazily-initialized singleton instance.
     *
     * @return the shared {@link ServiceLocator} instance.
     */
    public static synchronized ServiceLocator getInstance() {
        // The method is static synchronized, so the null check and the creation happen under the
        // class lock, and concurrent first callers all receive the same ReportSession. The
        // instance is only constructed here: init must still run before any method that touches
        // storage, handler, the config views or the task lists.
        if (instance == null) {
            instance = new ReportSession();
        }
        return instance;
    }

    /**
     * Returns the configured value used as the delay of the readiness check.
     *
     * @return the configured value.
     * @throws ClassNotFoundException    If required classes cannot be loaded.
     * @throws IllegalAccessException    If access to a required method is denied.
     * @throws NoSuchMethodException     If a required method is not found.
     * @throws InvocationTargetException If the target method throws.
     */
    public abstract int getVersion() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    /**
     * Initializes session and configuration-related services.
     *
     * @param context        the application or component context.
     * @param sessionManager the session manager.
     * @param stringDecoder  the string decoder utility.
     * @param initCallback   readiness callback.
     * @param secure         whether secure mode is enabled.
     */
    public abstract void init(Context context, SessionManager sessionManager, StringDecoder stringDecoder, InitCallback initCallback, boolean secure);

    /**
     * Indicates whether the service is ready.
     *
     * @return {@code true} if ready; otherwise {@code false}.
     */
    public abstract boolean isReady();

    /**
     * Adds a task to be executed when the service is ready.
     *
     * @param reflectiveTask the task to run.
     */
    public abstract void addTask(ReflectiveTask reflectiveTask);

    /**
     * Sets the current session task.
     *
     * @param reflectiveTask the task to assign.
     */
    public abstract void setTask(ReflectiveTask reflectiveTask);

    /**
     * Returns the configured default timeout value.
     *
     * @return timeout in milliseconds (implementation-defined).
     */
    public abstract int getDefaultTimeout();

    /**
     * Returns the configured request timeout value.
     *
     * @return the timeout value (implementation-defined).
     */
    public abstract int getRequestTimeout();

    /**
     * Indicates whether debug mode is enabled.
     *
     * @return {@code true} if debug mode is enabled; otherwise {@code false}.
     */
    public abstract boolean isDebugMode();

    /**
     * Indicates whether the given channel/value pair is allowed by current
     * configuration.
     *
     * @param channel the channel identifier.
     * @param value   the value to validate.
     * @return {@code true} if allowed; otherwise {@code false}.
     */
    public abstract boolean isAllowed(String channel, String value);

    /**
     * Returns the configured ad responses grouped by channel.
     *
     * @return a map of channel identifiers to {@link AdResponse} values.
     */
    public abstract Map<String, AdResponse> getAdResponses();

    /**
     * Returns whether secure mode is enabled.
     *
     * @return {@code true} if secure mode is enabled; otherwise {@code false}.
     */
    public abstract boolean isSecure();

    /**
     * Returns whether synchronization is enabled.
     *
     * @return {@code true} if synchronization is enabled; otherwise {@code false}.
     */
    public abstract boolean isSyncEnabled();

    /**
     * Loads configuration values from the given {@link EventSender2}.
     *
     * @param sender the event sender to load from.
     */
    public abstract void loadConfigFrom(EventSender2 sender);

    /**
     * Returns the configured ratio value.
     *
     * @return the ratio.
     */
    public abstract double getRatio();

    /**
     * Returns the configured rate value.
     *
     * @return the rate.
     */
    public abstract double getRate();

    /**
     * Returns the configured retry limit.
     *
     * @return the retry limit.
     */
    public abstract int getRetryLimit();

    /**
     * Returns whether the feature/service is enabled.
     *
     * @return {@code true} if enabled; otherwise {@code false}.
     */
    public abstract boolean isEnabledFlag();

    /**
     * Returns whether settings are enabled.
     *
     * @return {@code true} if settings are enabled; otherwise {@code false}.
     */
    public abstract boolean isEnabledSetting();

    /**
     * Returns the configured ad types.
     *
     * @return list of configured ad types.
     */
    public abstract List getAdTypes();

    /**
     * Returns the configured application key.
     *
     * @return the app key string.
     */
    public abstract String getAppKey();

    /**
     * Loads a session for the given context and identity.
     *
     * @param context       the application or component context.
     * @param userIdentity  the resolved user identity.
     * @param scheduleCheck whether to schedule the readiness check.
     */
    public abstract void loadSession(Context context, UserIdentity userIdentity, boolean scheduleCheck);

    /**
     * Returns the configured {@link ConfigValues}.
     *
     * @return the config values holder.
     */
    public abstract ConfigValues getConfigValues();

    /**
     * Resets session state and clears cached values.
     */
    public abstract void reset();

    /**
     * Returns the configured {@link ConfigValueReader}.
     *
     * @return the config value reader.
     */
    public abstract ConfigValueReader getValueReader();

    /**
     * Returns the configured {@link SettingsStore}.
     *
     * @return the settings store instance.
     */
    public abstract SettingsStore getSettingsStore();

    /**
     * Loads the config JSON from the internal config holder.
     *
     * @return the config JSON payload, or {@code null} if unavailable.
     */
    public abstract JSONObject loadConfigJson();

    /**
     * Returns the configured string value.
     *
     * @return the string value.
     */
    public abstract String getStringValue();

    /**
     * Returns the stored long value.
     *
     * @return the long value, or 0 if none is stored.
     */
    public abstract long getLongValue();

    /**
     * Concrete implementation of {@link ServiceLocator} backed by an internal
     * configuration and storage stack.
     */
    public static final class ReportSession extends ServiceLocator {
        /**
         * Key-value persistence created in init from the context and two decoded strings.
         * getLongValue, dispatch case 2 and dispatch's default branch read or write it, so they
         * depend on init having run first.
         */
        public DataStore storage;
        /**
         * Fallback for getConnectTimeout. The constructor sets it to TimeUnit.SECONDS.toMillis(5),
         * which is 5000 ms.
         */
        public final int connectTimeout;
        /**
         * Fallback for getCacheTimeout: 12 hours is 12 × 3,600,000 = 43,200,000 ms, which still
         * fits in an int after the cast.
         */
        public final int cacheTimeout;
        /**
         * Fallback for dispatch case 5, which is the value getVersion returns. It is 3 seconds, or
         * 3000 ms, so loadSession's readiness check waits 3000 ms when the config lacks the key.
         */
        public final int retryDelay;
        /**
         * Fallback for getDefaultTimeout: 10 seconds, or 10,000 ms.
         */
        public final int defaultTimeout;
        /**
         * Lazily filled cache for getAdTypes, where null means the list has not been parsed yet.
         * Nothing in this class sets it back to null, so later setJson or reset calls do not
         * refresh an already parsed list.
         */
        public List adTypes;
        public SessionManager sessionManager;
        /**
         * Main-looper handler created in init. addTask, setTask and dispatch case 7 post to it
         * only while it is non-null. reset removes its queued callbacks and then sets the field to
         * null.
         */
        public Handler handler;
        /**
         * Readiness flag written by setReady and read by isReady, both synchronized on this
         * session. init and loadSession set it to false.
         */
        public boolean ready;
        public boolean secure;
        /**
         * Decoder handed in by init. loadSession passes it to StringDecoder.lookup to obtain the
         * first argument of SessionManager.send.
         */
        public StringDecoder decoder;
        /**
         * Current task. setTask installs it from a runnable on the main handler, and reset's
         * background runnable sets it back to null. getTask reads it.
         */
        public ReflectiveTask task;
        /**
         * configValues, valueReader and settingsStore all wrap the RemoteConfig created in init.
         * ReportSession.setJson pushes every new JSON object into each of them, so all three must
         * exist before setJson is first called.
         */
        public ConfigValues configValues;
        public SettingsStore settingsStore;
        public ConfigValueReader valueReader;
        /**
         * Callback supplied to init. Only the delayed readiness check in loadSession uses it,
         * calling onReady or onFailed on it.
         */
        public InitCallback callback;
        /**
         * Guards dispatch's default branch so the long value is written to storage at most once
         * per ReportSession instance. reset does not clear it.
         */
        public boolean timestampSet;
        /**
         * Created empty by init and cleared by reset's background runnable. addTask appends to
         * listeners, not to this list.
         */
        public ArrayList pendingTasks;
        /**
         * Tasks registered through addTask, appended on the main handler thread. reset clears the
         * list from ThreadRunner, and a later init replaces it with a new empty list.
         */
        public ArrayList listeners;
        /**
         * Static step counters shared by all ReportSession methods and by the anonymous runnables.
         * Each update takes a sum modulo 128, so the values stay between 0 and 127, and in several
         * methods the parity of a step chooses which branch runs. Most updates happen outside any
         * lock.
         */
        public static int counterA;
        public static int counterB = 1;
        public static int counterC;
        public static int counterD = 1;
        /**
         * Seed values set by initSeeds. decryptString mixes seedLong, seedInt and seedChar into
         * every output character, and decryptBlocks turns seedArray into its key schedule.
         */
        public static long seedLong;
        public static int seedInt;
        public static char seedChar;
        public static int[] seedArray;

        static {
            // The seeds are assigned first in the static initializer, so they are in place before
            // any constructor or decoder call reads them.
            initSeeds();
            ViewConfiguration.getFadingEdgeLength();
            TextUtils.indexOf("", '0', 0);
            ViewConfiguration.getGlobalActionKeyTimeout();
            ViewConfiguration.getMaximumDrawingCacheSize();
            TypedValue.complexToFloat(0);
            TextUtils.indexOf("", "");
            android.os.Process.myTid();
            TextUtils.getOffsetBefore("", 0);
            // Example: with counterB at its initial value of 1, step is 58, so counterA becomes 58
            // % 128 = 58.
            int step = counterB + 57;
            counterA = step % 128;
            int parity = step % 2;
        }

        /**
         * Passes 0 to the public base constructor, runs several decoding calls, then fixes the
         * four timeout fallbacks with TimeUnit conversions. adTypes starts null and timestampSet
         * starts false; storage, handler, the config views and the task lists are left for init.
         */
        public ReportSession() {
            super(0);
            char firstMask = (char) (46085 - AndroidCharacter.getMirror('0'));
            int firstOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1627028977;
            Object[] firstResult = new Object[1];
            decryptString(firstOffset, firstMask, "", "", firstResult);
            ((String) firstResult[0]).intern();
            char secondMask = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 7462);
            int secondOffset = TextUtils.getOffsetAfter("", 0) + 1634116577;
            Object[] secondResult = new Object[1];
            decryptString(secondOffset, secondMask, "", "", secondResult);
            ((String) secondResult[0]).intern();
            int[] thirdBlocks = {-1179786524, -1061878820};
            int thirdLength = Color.argb(0, 0, 0, 0) + 4;
            Object[] thirdResult = new Object[1];
            decryptBlocks(thirdBlocks, thirdLength, thirdResult);
            ((String) thirdResult[0]).intern();
            char fourthMask = (char) (27093 - (android.os.Process.myTid() >> 22));
            int fourthOffset = TextUtils.indexOf("", "", 0, 0);
            Object[] fourthResult = new Object[1];
            decryptString(fourthOffset, fourthMask, "", "", fourthResult);
            ((String) fourthResult[0]).intern();
            int[] fifthBlocks = {1275917319, -204813172};
            int fifthLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 4;
            Object[] fifthResult = new Object[1];
            decryptBlocks(fifthBlocks, fifthLength, fifthResult);
            ((String) fifthResult[0]).intern();
            int[] sixthBlocks = {642611199, 561046651};
            int sixthLength = Color.rgb(0, 0, 0) + 16777220;
            Object[] sixthResult = new Object[1];
            decryptBlocks(sixthBlocks, sixthLength, sixthResult);
            ((String) sixthResult[0]).intern();
            int[] seventhBlocks = {-1065417934, -1556206342};
            int seventhLength = 4 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] seventhResult = new Object[1];
            decryptBlocks(seventhBlocks, seventhLength, seventhResult);
            ((String) seventhResult[0]).intern();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char eighthMask = (char) (45944 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int eighthOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 52420973;
            Object[] eighthResult = new Object[1];
            decryptString(eighthOffset, eighthMask, "", "", eighthResult);
            ((String) eighthResult[0]).intern();
            TimeUnit hours = TimeUnit.HOURS;
            hours.toMillis(24L);
            TimeUnit seconds = TimeUnit.SECONDS;
            // TimeUnit.toMillis returns a long. The int casts keep the exact values 5000,
            // 43,200,000, 3000 and 10,000, all well within the int range.
            this.connectTimeout = (int) seconds.toMillis(5L);
            this.cacheTimeout = (int) hours.toMillis(12L);
            this.retryDelay = (int) seconds.toMillis(3L);
            this.defaultTimeout = (int) seconds.toMillis(10L);
            this.adTypes = null;
            this.timestampSet = false;
        }

        /**
         * Decodes an obfuscated string into {@code out[0]}.
         */
        public static void decryptString(int offset, char mask, String input, String key, Object[] out) {
            // All the work sits in one try block, so any Throwable, including checked reflection
            // exceptions, leaves through sneakyThrow without being declared.
            try {
                int keyStep = counterD + 121;
                counterC = keyStep % 128;
                int keyParity = keyStep % 2;
                char[] keyChars = key.toCharArray();
                int inputStep = counterD + 109;
                counterC = inputStep % 128;
                int inputParity = inputStep % 2;
                char[] inputChars = (char[]) input.toCharArray();
                int tableStep = counterD + 113;
                counterC = tableStep % 128;
                int tableParity = tableStep % 2;
                char[] tableChars = (char[]) "".toCharArray();
                // CharCounter carries the loop position in count and the per-step keystream
                // character in symbol. The reflective helpers below receive this same object and
                // update it in place.
                CharCounter counter = new CharCounter();
                int keyLength = keyChars.length;
                char[] keyCopy = new char[keyLength];
                int tableLength = tableChars.length;
                char[] table = new char[tableLength];
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                System.arraycopy(tableChars, 0, table, 0, tableLength);
                keyCopy[0] ^= mask;
                table[2] += (char) offset;
                int inputLength = inputChars.length;
                // One output character is produced for each input character, so the decoded string
                // is exactly as long as the input.
                char[] output = new char[inputLength];
                counter.count = 0;
                // The 42/99 comparison is only the test count < inputLength, so the loop runs once
                // per input character.
                while ((counter.count < inputLength ? 42 : 99) != 99) {
                    int loopStep = counterC + 107;
                    counterD = loopStep % 128;
                    int loopParity = loopStep % 2;
                    Throwable failure;
                    failed: {
                        Map methods;
                        int firstIndex;
                        int secondIndex;
                        try {
                            Object[] firstArgs = {counter};
                            methods = ReflectionCache.methods;
                            // Each helper Method is looked up once and cached in
                            // ReflectionCache.methods under a fixed integer id, so later
                            // iterations and later calls skip loadClass and getMethod.
                            // ReflectionCache.loadClass locates the owning class from a char and
                            // two ints built from platform calls.
                            Object firstMethod = methods.get(-1411765215);
                            if (firstMethod == null) {
                                firstMethod = ((Class) ReflectionCache.loadClass((char) (24707
                                        - View.resolveSizeAndState(0, 0, 0)),
                                        ViewConfiguration.getJumpTapTimeout() >> 16,
                                        39 - ImageFormat.getBitsPerPixel(0))).getMethod("", Object.class);
                                methods.put(-1411765215, firstMethod);
                            }
                            // The first helper returns an index into table. The second helper
                            // below returns an index into keyCopy, and both take only the counter.
                            firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                            Object[] secondArgs = {counter};
                            Object secondMethod = methods.get(-362514455);
                            if (secondMethod == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                char classMask = (char) (24708 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                int classOffset = TextUtils.indexOf("", "", 0, 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                secondMethod = ((Class) ReflectionCache.loadClass(classMask, classOffset,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 39))
                                        .getMethod("", Object.class);
                                methods.put(-362514455, secondMethod);
                            }
                            secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        // The key character at count modulo 4, multiplied by 32718, is passed
                        // together with the table character and the counter to a three-argument
                        // helper. That helper has no result and works by updating the counter.
                        int scaledKey = keyCopy[counter.count % 4] * 32718;
                        char tableChar = table[firstIndex];
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) tableChar;
                            args[1] = scaledKey;
                            args[0] = counter;
                            Object method = methods.get(-1681062328);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (Color.argb(0, 0, 0,
                                        0) + 24707), android.os.Process.myTid() >> 22,
                                        TextUtils.lastIndexOf("", '0') + 41);
                                Class[] types = new Class[3];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                method = owner.getMethod("", types);
                                methods.put(-1681062328, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        // A second scaled key value and the table character go to a two-argument
                        // helper. Its char result is written back into table at secondIndex, so
                        // each step changes the state that the next step reads.
                        int scaledSecond = keyCopy[secondIndex] * 32718;
                        char nextTableChar = table[firstIndex];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) nextTableChar;
                            args[0] = scaledSecond;
                            Object method = methods.get(401489628);
                            if (method == null) {
                                char classMask = (char) (24707 - Drawable.resolveOpacity(0, 0));
                                int classOffset = ViewConfiguration.getEdgeSlop() >> 16;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class owner = (Class) ReflectionCache.loadClass(classMask, classOffset,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 39);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = owner.getMethod("", types);
                                methods.put(401489628, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        table[secondIndex] = charValue;
                        // counter.symbol, set by the helpers, is stored back into keyCopy and
                        // serves as the keystream character for this position.
                        char symbol = keyCopy[secondIndex] = counter.symbol;
                        int index = counter.count;
                        // The output character is symbol XOR the input character XOR three seed
                        // terms, each being a seed field XORed with the same 64-bit constant and
                        // then narrowed. The chain is evaluated as a long and cast to char, so
                        // only its low 16 bits are kept.
                        output[index] = (char) (int) (symbol ^ inputChars[index] ^ (seedLong ^ 0xaeaf18325588bd4eL)
                                ^ (int) (seedInt ^ 0xaeaf18325588bd4eL) ^ (char) (int) (seedChar ^ 0xaeaf18325588bd4eL));
                        // The loop advances only by writing index + 1 back into counter.count. No
                        // loop-header increment exists.
                        counter.count = index + 1;
                        continue;
                    }
                    // Method.invoke wraps exceptions thrown by a helper in
                    // InvocationTargetException. The cause is rethrown when it is present, so
                    // callers see the helper's own exception; otherwise the reflection failure
                    // itself is thrown.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                String decoded = new String(output);
                int lastStep = counterD + 17;
                counterC = lastStep % 128;
                int lastParity = lastStep % 2;
                // The result is delivered through out[0] rather than as a return value. Every
                // caller passes a one-element array and casts the entry to String before interning
                // it.
                out[0] = decoded;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Decodes a block-encrypted string of the given length into {@code out[0]}.
         */
        public static void decryptBlocks(int[] blocks, int length, Object[] out) {
            try {
                // BlockMixer holds the two 32-bit halves in left and right and the current int
                // position in round. Several reflective helpers below receive it and read or
                // update those fields.
                BlockMixer mixer = new BlockMixer();
                char[] block = new char[4];
                // Each input int yields two chars, its high and low 16 bits, so output holds
                // blocks.length × 2 chars. For the common two-int input that is 4 chars.
                char[] output = new char[blocks.length * 2];
                int[] keys = ReportSession.seedArray;
                Integer keyMethodId = -233583334;
                Throwable failure;
                failed: {
                    // When seedArray is set, every entry is passed through a reflectively loaded
                    // int-to-int helper cached under keyMethodId. The results replace keys, and
                    // keyCount then sizes the schedule.
                    if (keys != null) {
                        int keyCount = keys.length;
                        int[] decodedKeys = new int[keyCount];
                        int index = 0;
                        while (index < keyCount) {
                            int step = counterD + 55;
                            counterC = step % 128;
                            int parity = step % 2;
                            int key = keys[index];
                            int value;
                            try {
                                Object[] args = {key};
                                Map methods = ReflectionCache.methods;
                                Object method = methods.get(keyMethodId);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionCache.loadClass((char) ((complexToFraction
                                            > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 24707),
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 39))
                                            .getMethod("", int.class);
                                    methods.put(keyMethodId, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            decodedKeys[index] = value;
                            index++;
                            int nextStep = counterD + 101;
                            counterC = nextStep % 128;
                            int nextParity = nextStep % 2;
                        }
                        keys = decodedKeys;
                    }
                    int keyCount = keys.length;
                    int[] schedule = new int[keyCount];
                    // seedArray is converted through the same cached helper a second time to fill
                    // decoded, which becomes the schedule source. Both arrays come from seedArray,
                    // so source has the keyCount entries that the arraycopy below needs.
                    int[] source = ReportSession.seedArray;
                    if ((source != null ? 1 : 0) != 0) {
                        int step = counterD + 101;
                        counterC = step % 128;
                        int[] decoded;
                        int position;
                        int sourceLength;
                        if (step % 2 != 0) {
                            sourceLength = source.length;
                            decoded = new int[sourceLength];
                            position = 1;
                        } else {
                            sourceLength = source.length;
                            decoded = new int[sourceLength];
                            position = 0;
                        }
                        while (position < sourceLength) {
                            int loopStep = counterC + 77;
                            counterD = loopStep % 128;
                            if ((loopStep % 2 == 0 ? 0 : 1) != 1) {
                                int key = source[position];
                                int value;
                                try {
                                    Object[] args = {key};
                                    Map methods = ReflectionCache.methods;
                                    Object method = methods.get(keyMethodId);
                                    if (method == null) {
                                        char classMask = (char) (24707 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        method = ((Class) ReflectionCache.loadClass(classMask,
                                                1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                                39 - ExpandableListView.getPackedPositionChild(0L)))
                                                .getMethod("", int.class);
                                        methods.put(keyMethodId, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break failed;
                                }
                                decoded[position] = value;
                                position >>= 1;
                            } else {
                                int key = source[position];
                                int value;
                                try {
                                    Object[] args = {key};
                                    Map methods = ReflectionCache.methods;
                                    Object method = methods.get(keyMethodId);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((char) (24707
                                                - KeyEvent.normalizeMetaState(0)),
                                                ViewConfiguration.getTouchSlop() >> 8,
                                                40 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                                .getMethod("", int.class);
                                        methods.put(keyMethodId, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break failed;
                                }
                                decoded[position] = value;
                                position++;
                            }
                        }
                        source = decoded;
                    }
                    System.arraycopy(source, 0, schedule, 0, keyCount);
                    mixer.round = 0;
                    // Handles the input two ints at a time. mixer.round holds the index of the
                    // first int of the current pair, and inside this method only the reflective
                    // helper called at the end of each pair can change it.
                    blocksLoop: while (true) {
                        int blockIndex = mixer.round;
                        if (blockIndex < blocks.length) {
                            int high = blocks[blockIndex];
                            // Example: the int 0x00410042 splits into the chars 0x0041 for
                            // block[0] and 0x0042 for block[1]. The next int fills block[2] and
                            // block[3] the same way.
                            char first = block[0] = (char) (high >> 16);
                            char second = block[1] = (char) high;
                            blockIndex++;
                            int low = blocks[blockIndex];
                            char third = block[2] = (char) (low >> 16);
                            char fourth = block[3] = (char) low;
                            // (first << 16) + second rebuilds the original int exactly, because
                            // char is unsigned and so second adds only its low 16 bits without
                            // sign extension.
                            mixer.left = (first << 16) + second;
                            mixer.right = (third << 16) + fourth;
                            // The schedule is reversed before the rounds and reversed back after
                            // the block, so every pair starts from the same stored order and the
                            // rounds use the entries in reverse of that order.
                            BlockMixer.reverse(schedule);
                            // Runs sixteen rounds. Each round XORs left with a schedule entry,
                            // passes the result through BlockMixer.mix, combines it through a
                            // four-argument helper on the mixer, and rotates the halves so that
                            // the helper's result becomes the new right half.
                            for (int round = 0; (round < 16 ? 48 : 73) == 48; round++) {
                                int mixed = BlockMixer.mix(mixer.left ^= schedule[round]);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = mixer;
                                    args[2] = mixer;
                                    args[1] = mixed;
                                    args[0] = mixer;
                                    Map methods = ReflectionCache.methods;
                                    Object method = methods.get(-1385264787);
                                    if (method == null) {
                                        char classMask = (char) (KeyEvent.getDeadChar(0, 0) + 24707);
                                        int classOffset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                        float minVolume = AudioTrack.getMinVolume();
                                        method = ((Class) ReflectionCache.loadClass(classMask, classOffset,
                                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 40))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        methods.put(-1385264787, method);
                                    }
                                    // The combining helper is cached under its own id like the
                                    // others. If it fails, the failure leaves both loops and is
                                    // unwrapped and rethrown after the labelled block.
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break blocksLoop;
                                }
                                mixer.left = mixer.right;
                                mixer.right = value;
                            }
                            // After the rounds the halves are swapped, and each is XORed with a
                            // final schedule entry, using entries 16 and 17.
                            int left = mixer.left;
                            int right = mixer.right;
                            int newRight = left ^ schedule[16];
                            mixer.right = newRight;
                            int newLeft = right ^ schedule[17];
                            mixer.left = newLeft;
                            // The two whitened halves are split back into four chars in the same
                            // high-then-low order used when reading the input.
                            block[0] = (char) (newLeft >>> 16);
                            block[1] = (char) newLeft;
                            block[2] = (char) (newRight >>> 16);
                            block[3] = (char) newRight;
                            BlockMixer.reverse(schedule);
                            // The output position is the int index times two, matching two chars
                            // per input int. For example, the pair starting at int 2 writes chars
                            // 4 to 7.
                            int outIndex = mixer.round * 2;
                            output[outIndex] = block[0];
                            output[outIndex + 1] = block[1];
                            output[outIndex + 2] = block[2];
                            output[outIndex + 3] = block[3];
                            // A two-argument helper on the mixer runs after each pair. When it
                            // returns normally the loop moves on to the next pair; when it throws,
                            // the plain break exits the loop and the failure is unwrapped like the
                            // others.
                            try {
                                Object[] args = new Object[2];
                                args[1] = mixer;
                                args[0] = mixer;
                                Map methods = ReflectionCache.methods;
                                Object method = methods.get(-631312887);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.loadClass((char) (24708
                                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                            complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                            40 - Color.alpha(0))).getMethod("", Object.class, Object.class);
                                    methods.put(-631312887, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable caught) {
                                failure = caught;
                                break;
                            }
                        }
                        // Only the first length chars are kept: two ints give 4 chars, and a
                        // length of 3 returns just the first 3. The String constructor throws
                        // IndexOutOfBoundsException when length exceeds blocks.length × 2 or is
                        // negative.
                        out[0] = new String(output, 0, length);
                        return;
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Assigns the seed fields that both decoders read. The static initializer calls it first,
         * so the values are in place before the constructor runs any decode.
         */
        public static void initSeeds() {
            seedInt = 1435024718;
            seedLong = -5187527108272263448L;
            seedChar = '\ubd4e';
            seedArray = new int[]{};
        }

        /**
         * Static accessor that returns the session's task field while advancing the shared
         * counters.
         */
        public static ReflectiveTask getTask(ReportSession reportSession) {
            int current = counterA;
            int step = current + 49;
            counterB = step % 128;
            int parity = step % 2;
            ReflectiveTask task = reportSession.task;
            int nextStep = current + 51;
            counterB = nextStep % 128;
            if ((nextStep % 2 == 0 ? 82 : 57) == 57) {
                return task;
            }
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Returns the live listeners list, not a copy. addTask's runnable appends to it through
         * this accessor and reset's runnable clears it.
         */
        public static ArrayList getListeners(ReportSession reportSession) {
            int step = counterB + 105;
            int next = counterA = step % 128;
            int parity = step % 2;
            ArrayList listeners = reportSession.listeners;
            int nextStep = next + 85;
            counterB = nextStep % 128;
            int nextParity = nextStep % 2;
            return listeners;
        }

        /**
         * Returns the live pendingTasks list, not a copy. reset's background runnable clears it
         * through this accessor.
         */
        public static ArrayList getPendingTasks(ReportSession reportSession) {
            int step = counterB + 119;
            int next = counterA = step % 128;
            int parity = step % 2;
            ArrayList pendingTasks = reportSession.pendingTasks;
            int nextStep = next + 93;
            counterB = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
                return pendingTasks;
            }
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Runs one of several internal operations, selected by the encoded arguments.
         */
        public static Object dispatch(Object[] args, int code, int complement, int mask) {
            // The case depends only on code + complement. The switch expression reduces to 576 ×
            // (code + complement) − 575 × (code + complement), and mask cancels out, so the
            // reflectively computed mask never changes the case. Int overflow wraps, but the
            // identity holds modulo 2^32. Examples: getVersion passes −1583712640 and 1583712645,
            // giving 5; getValueReader gives 3; init gives 2; loadConfigFrom gives 4;
            // saveLongValue gives 0, which has no case and runs default.
            int notCode = ~code;
            int notComplement = ~complement;
            int bothClear = ~(notCode | notComplement);
            Object result = null;
            int zero = 0;
            int marker = 17;
            switch (bothClear * 576
                    + ((~(code | (~mask | notComplement)) | ~(complement | notCode)) * 576
                    + ((~(notComplement | mask) | bothClear) * 576 + (complement * -575 + code * -575)))) {
                case 1:
                    {
                        // Unpacks a JSONObject and a Number and re-enters dispatch with 1658691802
                        // and −1658691796, which sum to 6, so it performs case 6 on the same
                        // arguments. The current time passed as mask does not affect the case.
                        JSONObject object = (JSONObject) args[0];
                        long longValue = ((Number) args[1]).longValue();
                        int step = counterA + 27;
                        counterB = step % 128;
                        int parity = step % 2;
                        dispatch(new Object[]{object, Long.valueOf(longValue)}, 1658691802, -1658691796,
                                (int) System.currentTimeMillis());
                        int nextStep = counterB + 85;
                        counterA = nextStep % 128;
                        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
                            return result;
                        }
                        try {
                            int crash = 55 / 0;
                            return result;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                case 2:
                    {
                        // Reads the persisted config JSON: the string stored under a decoded key
                        // is parsed into a JSONObject. A missing value, or one that is not valid
                        // JSON, yields a new empty JSONObject instead, so init always receives a
                        // non-null object.
                        ReportSession session = (ReportSession) args[0];
                        int step = counterA + 91;
                        counterB = step % 128;
                        int parity = step % 2;
                        DataStore storage = session.storage;
                        int[] blocks = {};
                        int length = TextUtils.getTrimmedLength("") + 13;
                        Object[] decoded = new Object[1];
                        decryptBlocks(blocks, length, decoded);
                        String stored = storage.getString(((String) decoded[0]).intern());
                        invalid: {
                            if (stored != null) {
                                try {
                                    result = new JSONObject(stored);
                                } catch (JSONException e) {
                                    break invalid;
                                }
                                int nextStep = counterB + 17;
                                counterA = nextStep % 128;
                                int nextParity = nextStep % 2;
                                return result;
                            }
                        }
                        return new JSONObject();
                    }
                case 3:
                    {
                        // Returns the session's valueReader field; getValueReader reaches this
                        // case because its codes sum to 3.
                        ReportSession session = (ReportSession) args[0];
                        int step = counterA + 11;
                        int next = counterB = step % 128;
                        int flag = step % 2 == 0 ? 1 : 0;
                        result = session.valueReader;
                        if (flag != 1) {
                            int nextStep = next + 21;
                            counterA = nextStep % 128;
                            if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
                                try {
                                    int crash = 0 / 0;
                                    return result;
                                } catch (Throwable thrown) {
                                    throw thrown;
                                }
                            }
                            return result;
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                case 4:
                    {
                        // Fetches through the sender with two decoded strings and a ConfigUpdater
                        // bound to the holder's RemoteConfig, then passes the fetch result to that
                        // same RemoteConfig's applyUpdate. It also advances RemoteConfig's own
                        // static counters.
                        JsonHolder holder = (ReportSession) args[0];
                        EventSender2 sender = (EventSender2) args[1];
                        int step = counterA + 119;
                        counterB = step % 128;
                        int parity = step % 2;
                        RemoteConfig source = holder.getSource();
                        int[] emptyBlocks = {};
                        Object[] firstResult = new Object[1];
                        RemoteConfig.decodeChars(emptyBlocks, "", false, firstResult);
                        String name = ((String) firstResult[0]).intern();
                        int[] blocks = {-937743244, -1654258961};
                        int length = 3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        Object[] secondResult = new Object[1];
                        RemoteConfig.decodeBlocks(blocks, length, secondResult);
                        source.applyUpdate(sender.fetch(name, ((String) secondResult[0]).intern(), new ConfigUpdater(source)));
                        int sourceStep = RemoteConfig.counterIn + 89;
                        RemoteConfig.counterOut = sourceStep % 128;
                        if ((sourceStep % 2 != 0 ? 61 : 12) != 61) {
                            int nextStep = counterB + 1;
                            counterA = nextStep % 128;
                            if ((nextStep % 2 != 0 ? 45 : 83) != 45) {
                                break;
                            }
                            try {
                                throw null;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                case 5:
                    {
                        // Reads an int from the session JSON under a decoded key, with retryDelay
                        // (3000 ms) as the fallback. getVersion returns this value, so it becomes
                        // the delay of the readiness check in loadSession.
                        ReportSession session = (ReportSession) args[0];
                        int step = counterB + 69;
                        counterA = step % 128;
                        JSONObject object;
                        Object key;
                        if ((step % 2 != 0 ? 14 : 98) != 98) {
                            object = session.getJson();
                            int[] blocks = {-1179786524, -1061878820};
                            int length = 3 / Color.red(0);
                            Object[] decoded = new Object[1];
                            decryptBlocks(blocks, length, decoded);
                            key = decoded[0];
                        } else {
                            object = session.getJson();
                            int[] blocks = {-1179786524, -1061878820};
                            int length = Color.red(0) + 4;
                            Object[] decoded = new Object[1];
                            decryptBlocks(blocks, length, decoded);
                            key = decoded[0];
                        }
                        int optInt = object.optInt(((String) key).intern(), session.retryDelay);
                        int nextStep = counterB + 37;
                        counterA = nextStep % 128;
                        if ((nextStep % 2 != 0 ? 1 : zero) != 1) {
                            return optInt;
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                case 6:
                    {
                        // Changes the object only when it already contains the checked key. In
                        // that case it writes, under one decoded key, the long read from a second
                        // decoded key (0 when absent, per optLong) plus half the argument.
                        // Example: a read value of 1000 and an argument of 301 give 1000 + 301 / 2
                        // = 1150, because the long division truncates.
                        JSONObject object = (JSONObject) args[0];
                        long longValue = ((Number) args[1]).longValue();
                        int step = counterB + 81;
                        counterA = step % 128;
                        missing: {
                            if (step % 2 != 0) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char mask1 = (char) (62640
                                        % (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                int offset = ViewConfiguration.getDoubleTapTimeout() * 44 * 1909734129;
                                Object[] decoded = new Object[1];
                                decryptString(offset, mask1, "", "", decoded);
                                if ((object.has(((String) decoded[0]).intern()) ? 98 : 7) == 7) {
                                    break missing;
                                }
                            } else {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char mask1 = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        + 62640);
                                int offset = 1909734129 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                Object[] decoded = new Object[1];
                                decryptString(offset, mask1, "", "", decoded);
                                if (!object.has(((String) decoded[0]).intern())) {
                                    break missing;
                                }
                            }
                            try {
                                char nameMask = (char) (62641 - (ViewConfiguration.getTapTimeout() >> 16));
                                int nameOffset = TextUtils.indexOf("", '0', 0) + 1909734130;
                                Object[] nameResult = new Object[1];
                                decryptString(nameOffset, nameMask, "", "", nameResult);
                                String name = ((String) nameResult[0]).intern();
                                char readMask = (char) (View.combineMeasuredStates(0, 0) + 62641);
                                int readOffset = 1909734129 - (ViewConfiguration.getTouchSlop() >> 8);
                                Object[] readResult = new Object[1];
                                decryptString(readOffset, readMask, "", "", readResult);
                                object.put(name, object.optLong(((String) readResult[0]).intern()) + longValue / 2L);
                                break;
                            } catch (JSONException e) {
                                // ignored; the value stays unchanged
                            }
                        }
                        int nextStep = counterA + 3;
                        counterB = nextStep % 128;
                        int nextParity = nextStep % 2;
                        break;
                    }
                case 7:
                    {
                        ReportSession session = (ReportSession) args[0];
                        int step = counterB + 33;
                        counterA = step % 128;
                        if (step % 2 != 0) {
                            marker = 66;
                        }
                        int next;
                        synchronized (session) {
                            int lockStep = counterA + 59;
                            counterB = lockStep % 128;
                            if ((lockStep % 2 == 0 ? 21 : 98) == 21) {
                                try {
                                    throw null;
                                } catch (Throwable thrown) {
                                    throw thrown;
                                }
                            }
                            // Runs under the session's monitor and posts a ReadyNotifier for the
                            // session to the main handler. After reset has set the handler to
                            // null, nothing is posted.
                            Handler handler = session.handler;
                            if (handler != null) {
                                handler.post(new ReadyNotifier(session));
                            }
                            int postStep = counterB + 55;
                            next = postStep % 128;
                            counterA = next;
                            int postParity = postStep % 2;
                        }
                        if (marker != 66) {
                            next += 93;
                            counterB = next % 128;
                            int nextParity = next % 2;
                            return result;
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                default:
                    {
                        ReportSession session = (ReportSession) args[0];
                        long longValue = ((Number) args[1]).longValue();
                        int step = counterA + 1;
                        int next = step % 128;
                        counterB = next;
                        int parity = step % 2;
                        // Persists the long argument as a decimal string under a decoded key, but
                        // only on the first call for this instance. timestampSet turns true after
                        // the write, so later calls return null without storing anything. Example:
                        // saveLongValue(42) stores "42"; a later saveLongValue(99) on the same
                        // session leaves "42" in place.
                        if (!session.timestampSet) {
                            next += 107;
                            counterA = next % 128;
                            int nextParity = next % 2;
                            DataStore storage = session.storage;
                            int[] blocks = {};
                            int length = 37 - TextUtils.getOffsetAfter("", 0);
                            Object[] decoded = new Object[1];
                            decryptBlocks(blocks, length, decoded);
                            storage.putString(((String) decoded[0]).intern(), String.valueOf(longValue));
                            session.timestampSet = true;
                            int lastStep = counterA + 43;
                            counterB = lastStep % 128;
                            int lastParity = lastStep % 2;
                        }
                        return result;
                    }
            }
            return null;
        }

        /**
         * Returns the manager stored by init while holding this session's monitor. loadSession and
         * its delayed check read it through here.
         */
        public final synchronized SessionManager getSessionManager() {
            int step = counterA + 103;
            counterB = step % 128;
            SessionManager manager;
            if ((step % 2 == 0 ? 63 : 10) != 63) {
                manager = this.sessionManager;
            } else {
                manager = this.sessionManager;
                try {
                    int crash = 23 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return manager;
        }

        /**
         * Reads the cache timeout from the config JSON under a decoded key. It falls back to
         * cacheTimeout (43,200,000 ms) when the key is absent or its value cannot be read as a
         * number.
         */
        public final int getCacheTimeout() {
            int step = counterB + 27;
            counterA = step % 128;
            int parity = step % 2;
            JSONObject object = getJson();
            int[] blocks = {1520837831, 133296061};
            int length = Color.red(0) + 3;
            Object[] decoded = new Object[1];
            decryptBlocks(blocks, length, decoded);
            int optInt = object.optInt(((String) decoded[0]).intern(), cacheTimeout);
            int nextStep = counterA + 21;
            counterB = nextStep % 128;
            int nextParity = nextStep % 2;
            return optInt;
        }

        /**
         * Reads the connect timeout under a key produced by decryptString, falling back to
         * connectTimeout (5000 ms). The two branches differ only in how they compute the mask and
         * offset for that call.
         */
        public final int getConnectTimeout() {
            int step = counterB + 15;
            counterA = step % 128;
            JSONObject object;
            Object key;
            if ((step % 2 != 0 ? 66 : 0) != 0) {
                object = getJson();
                char mask = (char) (39683 / (ViewConfiguration.getMinimumFlingVelocity() / 9));
                int offset = -1564567849 >>> ExpandableListView.getPackedPositionType(1L);
                Object[] decoded = new Object[1];
                decryptString(offset, mask, "", "", decoded);
                key = decoded[0];
            } else {
                object = getJson();
                char mask = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 39683);
                int offset = -1564567849 - ExpandableListView.getPackedPositionType(0L);
                Object[] decoded = new Object[1];
                decryptString(offset, mask, "", "", decoded);
                key = decoded[0];
            }
            int optInt = object.optInt(((String) key).intern(), connectTimeout);
            int nextStep = counterB + 107;
            counterA = nextStep % 128;
            int nextParity = nextStep % 2;
            return optInt;
        }

        /**
         * Holds this session's monitor while reading. Its fallback is the literal 100 rather than
         * one of the timeout fields.
         */
        @Override
        public final int getRequestTimeout() {
            int optInt;
            synchronized (this) {
                JSONObject object = getJson();
                char mask = (char) (45944 - android.os.Process.getGidForName(""));
                int offset = -52420973 - (byte) KeyEvent.getModifierMetaStateMask();
                Object[] decoded = new Object[1];
                decryptString(offset, mask, "", "", decoded);
                optInt = object.optInt(((String) decoded[0]).intern(), 100);
            }
            return optInt;
        }

        /**
         * Reads a boolean flag under a decoded key. optBoolean without a fallback returns false
         * when the key is missing, and org.json also accepts the strings "true" and "false" as
         * values.
         */
        @Override
        public final boolean isSyncEnabled() {
            int step = counterA + 63;
            counterB = step % 128;
            JSONObject object;
            Object key;
            if ((step % 2 == 0 ? 0 : 1) != 0) {
                object = getJson();
                int[] blocks = {-1065417934, -1556206342};
                int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 4;
                Object[] decoded = new Object[1];
                decryptBlocks(blocks, length, decoded);
                key = decoded[0];
            } else {
                object = getJson();
                int[] blocks = {-1065417934, -1556206342};
                int length = 3 << android.os.Process.getThreadPriority(1) / 24 - 81;
                Object[] decoded = new Object[1];
                decryptBlocks(blocks, length, decoded);
                key = decoded[0];
            }
            boolean optBoolean = object.optBoolean(((String) key).intern());
            int nextStep = counterB + 119;
            counterA = nextStep % 128;
            if ((nextStep % 2 != 0 ? 58 : 31) == 31) {
                return optBoolean;
            }
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Returns null while no RemoteConfig source is set, which holds until init calls
         * setSource. Otherwise the JSON comes from RemoteConfig.dispatchCall applied to the
         * current source.
         */
        @Override
        public final JSONObject loadConfigJson() {
            try {
                int step = counterB + 107;
                counterA = step % 128;
                RemoteConfig source;
                if ((step % 2 != 0 ? 0 : 1) != 0) {
                    if ((getSource() != null ? 1 : 0) != 0) {
                        source = getSource();
                        return (JSONObject) RemoteConfig.dispatchCall(new Object[]{source}, 1479856788, -1479856788,
                                (Integer) Class.forName("").getMethod("", Object.class)
                                .invoke(null, source));
                    }
                } else {
                    RemoteConfig current = getSource();
                    try {
                        int crash = 49 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                    if (current != null) {
                        source = getSource();
                        return (JSONObject) RemoteConfig.dispatchCall(new Object[]{source}, 1479856788, -1479856788,
                                (Integer) Class.forName("").getMethod("", Object.class)
                                .invoke(null, source));
                    }
                }
                int nextStep = counterB + 71;
                counterA = nextStep % 128;
                int nextParity = nextStep % 2;
                return null;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * The first call parses the array stored under a decoded key, converts each element with
         * AdTypeParser and caches the list in adTypes. Later calls return the cached list without
         * reading the JSON again.
         */
        @Override
        public final List getAdTypes() {
            int step = counterB + 119;
            counterA = step % 128;
            if ((step % 2 != 0 ? 66 : 6) != 66) {
                if (this.adTypes == null) {
                    JSONObject object = getJson();
                    int[] blocks = {642611199, 561046651};
                    int length = TextUtils.indexOf("", '0') + 5;
                    Object[] decoded = new Object[1];
                    decryptBlocks(blocks, length, decoded);
                    this.adTypes = JsonUtils.toList(object.optJSONArray(((String) decoded[0]).intern()),
                            new ServiceLocator$ReportSession$AdTypeParser());
                }
                List adTypes = this.adTypes;
                int nextStep = counterB + 33;
                counterA = nextStep % 128;
                int nextParity = nextStep % 2;
                return adTypes;
            }
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Reads a decimal string from storage. A null or empty value gives 0; otherwise
         * Long.parseLong converts it, and a non-numeric stored value throws NumberFormatException.
         * Example: a stored "1700" yields 1700L. loadSession passes this value into
         * SessionRequest.
         */
        @Override
        public final long getLongValue() {
            DataStore storage = this.storage;
            int[] blocks = {};
            int length = Color.rgb(0, 0, 0) + 16777253;
            Object[] decoded = new Object[1];
            decryptBlocks(blocks, length, decoded);
            String stored = storage.getString(((String) decoded[0]).intern());
            long value = 0L;
            if ((!TextUtils.isEmpty(stored) ? 1 : 0) == 1) {
                int step = counterB + 65;
                counterA = step % 128;
                int parity = step % 2;
                value = Long.parseLong(stored);
                int nextStep = counterA + 41;
                counterB = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            return value;
        }

        /**
         * Returns null when no JSON has been set. Otherwise it reads a string under a decoded key,
         * and when that string is missing or empty (optString gives an empty string for a missing
         * key) it falls back to the RemoteConfig source's own app key.
         */
        @Override
        public final String getAppKey() {
            if ((getJson() != null ? 1 : 0) != 1) {
                int step = counterA + 117;
                counterB = step % 128;
                int parity = step % 2;
                return null;
            }
            JSONObject object = getJson();
            char mask = (char) (9979 - TextUtils.indexOf("", '0', 0));
            int offset = ViewConfiguration.getEdgeSlop() >> 16;
            Object[] decoded = new Object[1];
            decryptString(offset, mask, "", "", decoded);
            String value = object.optString(((String) decoded[0]).intern());
            if ((TextUtils.isEmpty(value) ? 27 : 44) != 44) {
                int step = counterB + 47;
                counterA = step % 128;
                int parity = step % 2;
                value = getSource().getAppKey();
            }
            return value;
        }

        /**
         * Cancels everything queued on the main handler, then drops the handler, so addTask,
         * setTask and dispatch case 7 stop posting. The lists and the task are cleared later on
         * ThreadRunner. handler is dereferenced directly, so this needs a handler set by init that
         * no earlier reset has cleared.
         */
        @Override
        public final synchronized void reset() {
            handler.removeCallbacksAndMessages(null);
            handler = null;
            ReportSession session = this;
            // The clearing is posted to ThreadRunner rather than to the main handler, whose queue
            // was just emptied. It empties pendingTasks and listeners through the static accessors
            // and sets task to null.
            ThreadRunner.post(new SafeRunnable() {
                @Override
                public final void runSafely() {
                    ReportSession.getPendingTasks(session).clear();
                    ReportSession.getListeners(session).clear();
                    ReportSession target = session;
                    int current = ReportSession.counterB;
                    int step = current + 5;
                    ReportSession.counterA = step % 128;
                    int parity = step % 2;
                    target.task = null;
                    int nextStep = current + 53;
                    ReportSession.counterA = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
            });
            int step = counterB + 69;
            counterA = step % 128;
            int parity = step % 2;
        }

        /**
         * Reads the default timeout under a key produced by decryptString, falling back to
         * defaultTimeout (10,000 ms).
         */
        @Override
        public final int getDefaultTimeout() {
            int step = counterA + 89;
            counterB = step % 128;
            int parity = step % 2;
            int one = 1;
            JSONObject object;
            Object key;
            if ((parity == 0 ? 0 : 1) != 0) {
                object = getJson();
                char mask = (char) (ExpandableListView.getPackedPositionType(0L) + 27093);
                int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                Object[] decoded = new Object[1];
                decryptString(resolveSizeAndState, mask, "", "", decoded);
                key = decoded[0];
            } else {
                object = getJson();
                char mask = (char) (28688 - ExpandableListView.getPackedPositionType(1L));
                int resolveSizeAndState = View.resolveSizeAndState(0, 1, 0);
                Object[] decoded = new Object[1];
                decryptString(resolveSizeAndState, mask, "", "", decoded);
                key = decoded[0];
            }
            int optInt = object.optInt(((String) key).intern(), defaultTimeout);
            int nextStep = counterB + 83;
            counterA = nextStep % 128;
            if ((nextStep % 2 == 0 ? 0 : one) != 0) {
                try {
                    int crash = 65 / 0;
                    return optInt;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return optInt;
        }

        /**
         * Runs dispatch case 5, because −1583712640 + 1583712645 = 5, and unboxes the Integer it
         * returns. The declared reflection exceptions come from computing the mask argument.
         */
        @Override
        public final int getVersion() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            return ((Integer) dispatch(new Object[]{this}, -1583712640, 1583712645,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue())).intValue();
        }

        /**
         * Reads a config string under a decoded key. optString returns an empty string, not null,
         * when the key is missing.
         */
        @Override
        public final String getStringValue() {
            int step = counterA + 21;
            counterB = step % 128;
            JSONObject object;
            Object key;
            if ((step % 2 == 0 ? 38 : 98) != 38) {
                object = getJson();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char mask = (char) (46038 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1627028977;
                Object[] decoded = new Object[1];
                decryptString(offset, mask, "", "", decoded);
                key = decoded[0];
            } else {
                object = getJson();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char mask = (char) (46038 - (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1));
                int offset = -1627028977 - (ViewConfiguration.getKeyRepeatDelay() << 77);
                Object[] decoded = new Object[1];
                decryptString(offset, mask, "", "", decoded);
                key = decoded[0];
            }
            return object.optString(((String) key).intern());
        }

        /**
         * Returns the ConfigValues that init created; the field is null before init runs.
         */
        @Override
        public final ConfigValues getConfigValues() {
            int step = counterB + 89;
            int next = step % 128;
            counterA = next;
            if ((step % 2 != 0 ? 42 : 67) == 67) {
                ConfigValues configValues = this.configValues;
                next += 123;
                counterB = next % 128;
                int parity = next % 2;
                return configValues;
            }
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Returns the SettingsStore that init created; the field is null before init runs.
         */
        @Override
        public final SettingsStore getSettingsStore() {
            int current = counterA;
            int step = current + 87;
            counterB = step % 128;
            int parity = step % 2;
            int one = 1;
            if ((parity == 0 ? 1 : 0) == 0) {
                SettingsStore settingsStore = this.settingsStore;
                current += 43;
                counterB = current % 128;
                if ((current % 2 == 0 ? 0 : one) != 0) {
                    return settingsStore;
                }
                try {
                    int crash = 6 / 0;
                    return settingsStore;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * The dispatch codes sum to −829246316 + 829246319 = 3, so this returns the valueReader
         * field through case 3. Any failure is rethrown unchecked through sneakyThrow.
         */
        @Override
        public final ConfigValueReader getValueReader() {
            try {
                return (ConfigValueReader) dispatch(new Object[]{this}, -829246316, 829246319,
                        ((Integer) Class.forName("").getMethod("", Object.class)
                        .invoke(null, this)).intValue());
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Reads a double under a decoded key with 1.0 as the fallback.
         */
        @Override
        public final double getRatio() {
            int step = counterA + 85;
            counterB = step % 128;
            JSONObject object;
            String key;
            double fallback;
            if ((step % 2 == 0 ? 23 : 61) != 61) {
                object = getJson();
                int[] blocks = {1275917319, -204813172};
                int length = Color.rgb(0, 0, 0) * 16777220;
                Object[] decoded = new Object[1];
                decryptBlocks(blocks, length, decoded);
                key = ((String) decoded[0]).intern();
                fallback = 1.0;
            } else {
                object = getJson();
                int[] blocks = {1275917319, -204813172};
                int length = Color.rgb(0, 0, 0) + 16777220;
                Object[] decoded = new Object[1];
                decryptBlocks(blocks, length, decoded);
                key = ((String) decoded[0]).intern();
                fallback = 1.0;
            }
            return object.optDouble(key, fallback);
        }

        /**
         * Reads a double under a decoded key with 5.0 as the fallback.
         */
        @Override
        public final double getRate() {
            int step = counterA + 29;
            counterB = step % 128;
            JSONObject object;
            Object key;
            if ((step % 2 == 0 ? 77 : 44) != 44) {
                object = getJson();
                int[] blocks = {442687674, 1971914035};
                int length = 2 >>> (ViewConfiguration.getDoubleTapTimeout() >>> 31);
                Object[] decoded = new Object[1];
                decryptBlocks(blocks, length, decoded);
                key = decoded[0];
            } else {
                object = getJson();
                int[] blocks = {442687674, 1971914035};
                int length = 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] decoded = new Object[1];
                decryptBlocks(blocks, length, decoded);
                key = decoded[0];
            }
            return object.optDouble(((String) key).intern(), 5.0);
        }

        /**
         * Returns 3000 when no RemoteConfig source is set; otherwise it returns whatever the
         * source reports.
         */
        @Override
        public final int getRetryLimit() {
            int limit = 3000;
            RemoteConfig source = getSource();
            if ((source != null ? 25 : 11) == 25) {
                int step = counterA + 47;
                counterB = step % 128;
                if ((step % 2 == 0 ? 1 : 0) != 0) {
                    source.getRetryLimit();
                    try {
                        throw null;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                limit = source.getRetryLimit();
            }
            int nextStep = counterB + 123;
            counterA = nextStep % 128;
            int nextParity = nextStep % 2;
            return limit;
        }

        /**
         * Returns the flag that init stored; it is false before init because boolean fields start
         * false.
         */
        @Override
        public final boolean isSecure() {
            int current = counterB;
            int step = current + 105;
            counterA = step % 128;
            int parity = step % 2;
            boolean secure = this.secure;
            int nextStep = current + 115;
            counterA = nextStep % 128;
            int nextParity = nextStep % 2;
            return secure;
        }

        /**
         * Synchronized, so it sees the latest value that setReady wrote, even from another thread.
         */
        @Override
        public final synchronized boolean isReady() {
            int step = counterB + 11;
            counterA = step % 128;
            if ((step % 2 != 0 ? 0 : 1) == 1) {
                return ready;
            }
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Builds a new map on every call. The config string under a decoded key is itself parsed
         * as a JSON object and converted with AdResponseParser into channel-keyed entries. A
         * missing or empty string leaves the map empty. A string that is not valid JSON is
         * reported through ErrorReporter, and the empty map is returned.
         */
        @Override
        public final Map<String, AdResponse> getAdResponses() {
            Map map = new HashMap<>();
            try {
                JSONObject object = getJson();
                float maxVolume = AudioTrack.getMaxVolume();
                char mask = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 61865);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int offset = 1431174821 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                Object[] decoded = new Object[1];
                decryptString(offset, mask, "", "", decoded);
                String value = object.optString(((String) decoded[0]).intern());
                if (!TextUtils.isEmpty(value)) {
                    map = JsonUtils.toMap(new JSONObject(value), new ServiceLocator$ReportSession$AdResponseParser());
                }
            } catch (JSONException e) {
                char tagMask = (char) TextUtils.getTrimmedLength("");
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                Object[] tagResult = new Object[1];
                decryptString(offsetBefore, tagMask, "",
                        "", tagResult);
                String tag = ((String) tagResult[0]).intern();
                char messageMask = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 26044);
                int messageOffset = -2194418 - View.MeasureSpec.getSize(0);
                Object[] messageResult = new Object[1];
                decryptString(messageOffset, messageMask, "",
                        "", messageResult);
                ErrorReporter.report(tag, ((String) messageResult[0]).intern(), e, false);
            }
            int step = counterB + 123;
            counterA = step % 128;
            int parity = step % 2;
            return map;
        }

        /**
         * The order of steps matters. Storage and the three RemoteConfig-backed views are created
         * before setJson, because ReportSession.setJson pushes the JSON into configValues,
         * valueReader and settingsStore. The first JSON comes from dispatch case 2 (the codes sum
         * to 2), meaning the copy persisted in storage or an empty object. Only after that are the
         * source, callback and lists set.
         */
        @Override
        public final void init(Context context, SessionManager sessionManager, StringDecoder stringDecoder,
                InitCallback initCallback, boolean secure) {
            try {
                int[] blocks = {};
                int length = 28 - Drawable.resolveOpacity(0, 0);
                Object[] nameResult = new Object[1];
                decryptBlocks(blocks, length, nameResult);
                String name = ((String) nameResult[0]).intern();
                char mask = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int offset = TextUtils.lastIndexOf("", '0', 0) + 1;
                Object[] keyResult = new Object[1];
                decryptString(offset, mask,
                        "",
                        "", keyResult);
                String key = ((String) keyResult[0]).intern();
                // The storage name and key are both decoded at runtime and passed to DataStore
                // together with the context.
                storage = new DataStore(context, name, key);
                this.sessionManager = sessionManager;
                // Each init starts the session as not ready. loadSession clears the flag again,
                // and only setReady(true) marks the session ready.
                ready = false;
                this.secure = secure;
                this.decoder = stringDecoder;
                Looper mainLooper = Looper.getMainLooper();
                // The handler is bound to the main looper, so tasks posted by addTask, setTask and
                // dispatch case 7 run on the main thread, whichever thread called init.
                handler = new Handler(mainLooper);
                RemoteConfig source = new RemoteConfig();
                configValues = new ConfigValues(source);
                valueReader = new ConfigValueReader(source);
                settingsStore = new SettingsStore(source);
                setJson((JSONObject) dispatch(new Object[]{this}, 2030941328, -2030941326,
                        ((Integer) Class.forName("").getMethod("", Object.class)
                        .invoke(null, this)).intValue()));
                setSource(source);
                this.callback = initCallback;
                // The lists are replaced rather than cleared, so a second init discards tasks
                // registered before it.
                pendingTasks = new ArrayList<>();
                listeners = new ArrayList<>();
                int step = counterA + 81;
                counterB = step % 128;
                int parity = step % 2;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Reads a boolean under a decoded key with false as the fallback.
         */
        @Override
        public final boolean isDebugMode() {
            int step = counterA + 87;
            counterB = step % 128;
            int parity = step % 2;
            int one = 1;
            JSONObject object;
            Object key;
            if ((parity == 0 ? 1 : 0) != 1) {
                object = getJson();
                int[] blocks = {-1148066690, 726941489};
                int length = 3 - TextUtils.getCapsMode("", 0, 0);
                Object[] decoded = new Object[1];
                decryptBlocks(blocks, length, decoded);
                key = decoded[0];
            } else {
                object = getJson();
                int[] blocks = {-1148066690, 726941489};
                int length = 4 >> TextUtils.getCapsMode("", 1, 1);
                Object[] decoded = new Object[1];
                decryptBlocks(blocks, length, decoded);
                key = decoded[0];
            }
            boolean optBoolean = object.optBoolean(((String) key).intern(), false);
            int nextStep = counterA + 3;
            counterB = nextStep % 128;
            if ((nextStep % 2 != 0 ? 0 : one) == 0) {
                return optBoolean;
            }
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Keeps the base holder and all three config views on the same JSONObject instance. It
         * dereferences the three views, so it can only be used after init has created them.
         */
        @Override
        public final synchronized void setJson(JSONObject json) {
            int step = counterB + 115;
            counterA = step % 128;
            if ((step % 2 != 0 ? 38 : 64) != 38) {
                super.setJson(json);
                configValues.setJson(json);
                valueReader.setJson(json);
                settingsStore.setJson(json);
                return;
            }
            super.setJson(json);
            configValues.setJson(json);
            valueReader.setJson(json);
            settingsStore.setJson(json);
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * A null channel, or a channel with no configured AdResponse, is allowed. When the channel
         * has a response, the result is false exactly when response.matches(value) is true, so a
         * match blocks the pair. Example: with only "c1" mapped to a response matching "v",
         * ("c1","v") gives false, while ("c1","w") and ("c2","v") give true. Each call parses the
         * config again through getAdResponses.
         */
        @Override
        public final boolean isAllowed(String channel, String value) {
            int current = counterA;
            int step = current + 55;
            counterB = step % 128;
            if (step % 2 != 0) {
                if (channel != null) {
                    AdResponse response = (AdResponse) getAdResponses().get(channel);
                    int zero = 0;
                    if ((response != null ? 0 : 1) != 1 && (!response.matches(value) ? 1 : 0) == 0) {
                        return false;
                    }
                    int nextStep = counterA + 77;
                    counterB = nextStep % 128;
                    if ((nextStep % 2 == 0 ? 1 : zero) != 1) {
                        return true;
                    }
                    try {
                        throw null;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                current += 91;
                counterB = current % 128;
                int parity = current % 2;
                return true;
            }
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Synchronized together with isReady, so the write is visible to the delayed check and to
         * the runnables posted by addTask and setTask.
         */
        public final synchronized void setReady(boolean ready) {
            int step = counterB + 111;
            int next = counterA = step % 128;
            int parity = step % 2;
            this.ready = ready;
            int nextStep = next + 99;
            counterB = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        /**
         * When a handler exists, posts a runnable that appends the task to listeners and executes
         * it at once if the session is already ready. Tasks added while the session is not ready
         * stay in listeners without running here. With no handler, before init or after reset, the
         * task is dropped.
         */
        @Override
        public final void addTask(ReflectiveTask reflectiveTask) {
            int step = counterB + 47;
            counterA = step % 128;
            int parity = step % 2;
            int one = 1;
            noHandler: {
                if ((parity != 0 ? 1 : 0) != 0) {
                    Handler current = this.handler;
                    try {
                        int crash = 7 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                    if (current == null) {
                        break noHandler;
                    }
                } else if (this.handler == null) {
                    break noHandler;
                }
                ReportSession session = this;
                this.handler.post(new SafeRunnable() {
                    @Override
                    public final void runSafely() throws ClassNotFoundException, IllegalAccessException,
                            NoSuchMethodException, InvocationTargetException {
                        // The append happens on the main thread, which is why listeners is only
                        // changed from posted runnables here and from reset's background runnable.
                        ReportSession.getListeners(session).add(reflectiveTask);
                        if (session.isReady()) {
                            reflectiveTask.execute();
                        }
                    }
                });
            }
            int nextStep = counterB + 59;
            counterA = nextStep % 128;
            if ((nextStep % 2 == 0 ? 0 : one) == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Posts a runnable that replaces the current task and runs the new one at once if the
         * session is ready. With no handler nothing happens, and the previous task stays
         * installed.
         */
        @Override
        public final void setTask(ReflectiveTask reflectiveTask) {
            int step = counterB + 59;
            counterA = step % 128;
            int parity = step % 2;
            Handler current = this.handler;
            if (current != null) {
                ReportSession session = this;
                current.post(new SafeRunnable() {
                    @Override
                    public final void runSafely() throws ClassNotFoundException, IllegalAccessException,
                            NoSuchMethodException, InvocationTargetException {
                        ReportSession target = session;
                        ReflectiveTask newTask = reflectiveTask;
                        int counter = ReportSession.counterB;
                        int innerStep = counter + 5;
                        ReportSession.counterA = innerStep % 128;
                        int innerParity = innerStep % 2;
                        target.task = newTask;
                        int nextStep = counter + 53;
                        ReportSession.counterA = nextStep % 128;
                        int nextParity = nextStep % 2;
                        if (target.isReady()) {
                            reflectiveTask.execute();
                        }
                    }
                });
                int nextStep = counterA + 85;
                counterB = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public final boolean isEnabledSetting() {
            int step = counterB + 83;
            counterA = step % 128;
            int parity = step % 2;
            JSONObject object = getJson();
            int[] blocks = {357779935, -1488332013};
            int length = ExpandableListView.getPackedPositionGroup(0L) + 4;
            Object[] decoded = new Object[1];
            decryptBlocks(blocks, length, decoded);
            boolean optBoolean = object.optBoolean(((String) decoded[0]).intern(), true);
            int nextStep = counterB + 53;
            counterA = nextStep % 128;
            int nextParity = nextStep % 2;
            return optBoolean;
        }

        /**
         * Routes to dispatch case 4, since 634749734 − 634749730 = 4, passing this session and the
         * sender.
         */
        @Override
        public final void loadConfigFrom(EventSender2 sender) {
            try {
                dispatch(new Object[]{this, sender}, 634749734, -634749730,
                        ((Integer) Class.forName("").getMethod("", Object.class)
                        .invoke(null, this)).intValue());
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * The codes sum to 0, which matches no case, so dispatch runs its default branch. The
         * value is stored only if this instance has not stored one already.
         */
        public final void saveLongValue(long value) throws ClassNotFoundException, IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            dispatch(new Object[]{this, Long.valueOf(value)}, 1231318553, -1231318553,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        }

        /**
         * Optionally schedules the readiness check, then marks the session not ready, builds the
         * request JSON and sends it with a SessionResponseHandler bound to this session, the
         * context and the identity.
         */
        @Override
        public final void loadSession(Context context, UserIdentity userIdentity, boolean scheduleCheck) {
            try {
                int step = counterB + 117;
                counterA = step % 128;
                int parity = step % 2;
                if (scheduleCheck) {
                    ReportSession session = this;
                    // The check runs on ThreadRunner after getVersion() milliseconds, a delay
                    // evaluated at scheduling time; with no configured value it is 3000 ms. If the
                    // manager's state is no longer pending, onReady fires. If the state is still
                    // pending and the session is not ready, onFailed fires. If the state is
                    // pending and the session is ready, neither fires.
                    ThreadRunner.postDelayed(new SafeRunnable() {
                        @Override
                        public final void runSafely() {
                            if (!session.getSessionManager().getState().isPending()) {
                                ReportSession target = session;
                                int readStep = ReportSession.counterA + 41;
                                int next = ReportSession.counterB = readStep % 128;
                                int readParity = readStep % 2;
                                InitCallback callback = target.callback;
                                int afterStep = next + 35;
                                ReportSession.counterA = afterStep % 128;
                                int afterParity = afterStep % 2;
                                callback.onReady();
                                return;
                            }
                            if (!session.isReady()) {
                                ReportSession target = session;
                                int readStep = ReportSession.counterA + 41;
                                int next = ReportSession.counterB = readStep % 128;
                                int readParity = readStep % 2;
                                InitCallback callback = target.callback;
                                int afterStep = next + 35;
                                ReportSession.counterA = afterStep % 128;
                                int afterParity = afterStep % 2;
                                callback.onFailed();
                            }
                        }
                    }, ServiceLocator.getInstance().getVersion());
                }
                // The flag is cleared before sending, so isReady reports false until something
                // calls setReady(true) for this session.
                setReady(false);
                JSONObject request = new JSONObject();
                built: {
                    try {
                        // The request carries the stored long from getLongValue and the manager's
                        // pending state. If building it throws JSONException, the error is logged
                        // and the empty JSONObject created above is sent instead.
                        request = new SessionRequest(context, userIdentity, getLongValue())
                                .build(new JSONObject(), getSessionManager().getState().isPending(), true, false);
                    } catch (JSONException e) {
                        char tagMask = (char) TextUtils.getTrimmedLength("");
                        int tagOffset = ViewConfiguration.getJumpTapTimeout() >> 16;
                        Object[] tagResult = new Object[1];
                        decryptString(tagOffset, tagMask, "",
                                "", tagResult);
                        String tag = ((String) tagResult[0]).intern();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char messageMask = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        int messageOffset = -1270156300 - MotionEvent.axisFromString("");
                        Object[] messageResult = new Object[1];
                        decryptString(messageOffset, messageMask,
                                "",
                                "", messageResult);
                        Logger.error(tag, ((String) messageResult[0]).intern(), e);
                        break built;
                    }
                    int nextStep = counterA + 109;
                    counterB = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
                // The destination comes from StringDecoder.lookup, called with the decoder and a
                // decoded string, and is passed to send together with the request and the response
                // handler.
                SessionManager manager = getSessionManager();
                StringDecoder decoder = this.decoder;
                int[] blocks = {-1998785383, 861766531};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3;
                Object[] decoded = new Object[1];
                decryptBlocks(blocks, length, decoded);
                manager.send((String) StringDecoder.lookup(new Object[]{decoder, ((String) decoded[0]).intern()},
                        -1317216480, 1317216480,
                        ((Integer) Class.forName("").getMethod("", Object.class)
                        .invoke(null, decoder)).intValue()), request,
                        new ServiceLocator$ReportSession$SessionResponseHandler(this, context, userIdentity));
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Reads a boolean under a decoded key with true as the fallback, so the flag counts as
         * enabled unless the config explicitly sets it to false.
         */
        @Override
        public final boolean isEnabledFlag() {
            int step = counterB + 79;
            counterA = step % 128;
            int parity = step % 2;
            JSONObject object = getJson();
            int[] blocks = {1019985560, 2025000493};
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int length = 4 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] decoded = new Object[1];
            decryptBlocks(blocks, length, decoded);
            boolean optBoolean = object.optBoolean(((String) decoded[0]).intern(), true);
            int nextStep = counterB + 27;
            counterA = nextStep % 128;
            int nextParity = nextStep % 2;
            return optBoolean;
        }

        /**
         * Rethrows any Throwable, checked or not, without a throws clause: the cast to T is
         * unchecked and erased at runtime, so the original exception propagates unchanged. It
         * never returns normally. The RuntimeException return type only lets callers write throw
         * sneakyThrow(e), so no return statement is needed after the call.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
