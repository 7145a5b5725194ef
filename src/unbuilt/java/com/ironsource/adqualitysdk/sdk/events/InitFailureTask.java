package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Task3 built with everything execute needs. The constructor only stores its arguments, so all
 * work happens in execute. The anonymous failure task reads manager and session from this
 * instance.
 */
public final class InitFailureTask extends Task3 {
    // Counters threaded through the control flow.
    public static int runState;
    public static int runSeed = 1;
    public static int decodeState;
    public static int decodeSeed = 1;
    public static int[] keyTable = {1824952584, 1117572312, 1154701120, 633428390, 1592798975, 1568491584, 1705241773,
            -247282867, 1117648671, 1110866790, 913615496, -1235856802, 837314014, 1441194774, 1858664403, 1087980008,
            -102351096, 1974824040};
    /**
     * Per-session data. execute returns at once when this is null, and its session ID keys every
     * map, record and task touched below.
     */
    public final TaskManager session;
    /**
     * Supplies the connector collection, config holder, init listener and per-session maps used by
     * both branches of execute.
     */
    public final AdQualityManager manager;
    /**
     * Added to the manager's connectors when the source isn't enabled for the session. Once it is
     * there, the guard at the top of execute makes later runs return early.
     */
    public ValueSource valueSource;
    /**
     * Only passed on to the UpdateSessionTask that execute posts.
     */
    public String  placementId;
    /**
     * Its registerFunctions is called on the valid-version path, before any follow-up or start-up
     * work.
     */
    public ScriptBridge reporter;
    /**
     * May be null. Each place that posts it to a background thread checks it for null first.
     */
    public Task3 followUpTask;
    /**
     * Passed to UpdateSessionTask, and also chooses which of two decoded suffixes ends the debug
     * message.
     */
    public boolean forceSend;
    public Context appContext;
    /**
     * Appended into the debug message and handed to AdQualityInitTask.
     */
    public String packageName;

    /**
     * Only stores the arguments. Note that the parameter adData becomes the session field.
     */
    public InitFailureTask(Context context, AdQualityManager adQualityManager, ScriptBridge reporter, TaskManager adData,
                    ValueSource valueSource, Task3 followUpTask, String placementId, String packageName, boolean forceSend) {
        this.manager = adQualityManager;
        this.session = adData;
        this.valueSource = valueSource;
        this.placementId = placementId;
        this.forceSend = forceSend;
        this.followUpTask = followUpTask;
        this.packageName = packageName;
        this.reporter = reporter;
        appContext = context;
    }

    // Decodes packed ints into a string with the reflectively loaded block cipher.
    public static void decodeObfuscated(int[] parameters, int newSize, Object[] returnValue) {
        try {
            // Holds the cipher state: left and right are the two 32-bit halves of the current
            // block, and position is the index in parameters of the block being decoded.
            BlockCipher bloco = new BlockCipher();
            char[] chunk = new char[4];
            // Each int yields two chars, so output holds every block. newSize later trims it, for
            // example 6 ints give 12 chars and a newSize of 9 keeps the first 9.
            char[] output = new char[parameters.length * 2];
            int[] constants = keyTable;
            int[] keys = new int[18];
            // First pass maps each of the 18 table entries through the reflected method t into
            // keys.
            int index = 0;
            Throwable failure;
            while (true) {
                if (index < 18) {
                    int constant = constants[index];
                    int value;
                    try {
                        Object[] args = {constant};
                        Map cache = ReflectionCache.cache;
                        // The Method object is looked up once and cached under a fixed int key, so
                        // later calls skip the class loading and getMethod work.
                        Object method = cache.get(-233583334);
                        if (method == null) {
                            // On a cache miss, ReflectionCache.loadClass gets three arguments
                            // computed from Android calls, and the static method t(int) is fetched
                            // from the class it returns.
                            method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 24707),
                                    ExpandableListView.getPackedPositionGroup(0L),
                                    Gravity.getAbsoluteGravity(0, 0) + 40)).getMethod("t", int.class);
                            cache.put(-233583334, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    keys[index] = value;
                    index++;
                    continue;
                }
                // These counter updates only change decodeState and decodeSeed. They never write
                // to the subkeys, the blocks or output.
                int seed = decodeSeed;
                int firstStep = seed + 91;
                decodeState = firstStep % 128;
                int firstParity = firstStep % 2;
                int[] decompiled = new int[18];
                int[] locals = keyTable;
                int secondStep = seed + 25;
                decodeState = secondStep % 128;
                int secondParity = secondStep % 2;
                int[] decoder = new int[18];
                // Second pass fills decoder with t applied to each table entry. Its 18 values
                // become the subkeys: indexes 0 to 15 for the rounds, and 16 and 17 for the final
                // XOR.
                int position = 0;
                rounds:
                while (true) {
                    if (position < 18) {
                        int branchStep = decodeSeed + 85;
                        decodeState = branchStep % 128;
                        if ((branchStep % 2 != 0 ? 42 : 41) != 42) {
                            int constant = locals[position];
                            int value;
                            try {
                                Object[] args = {constant};
                                Map cache = ReflectionCache.cache;
                                Object method = cache.get(-233583334);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (24707 - Gravity.getAbsoluteGravity(0, 0)),
                                            ViewConfiguration.getTapTimeout() >> 16,
                                            TextUtils.indexOf("", '0', 0, 0) + 41)).getMethod("t", int.class);
                                    cache.put(-233583334, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            decoder[position] = value;
                            position++;
                        } else {
                            int constant = locals[position];
                            int value;
                            try {
                                Object[] args = {constant};
                                Map cache = ReflectionCache.cache;
                                Object method = cache.get(-233583334);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (24706 - MotionEvent.axisFromString("")),
                                            ImageFormat.getBitsPerPixel(0) + 1, TextUtils.getTrimmedLength("") + 40))
                                            .getMethod("t", int.class);
                                    cache.put(-233583334, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            decoder[position] = value;
                            position %= 1;
                        }
                        continue;
                    }
                    System.arraycopy(decoder, 0, decompiled, 0, 18);
                    bloco.position = 0;
                    // One pass per block of two ints (four chars). bloco.position changes only in
                    // the reflected r call at the end of a pass, so r must advance it for the loop
                    // to stop once it reaches parameters.length.
                    while (true) {
                        int offset = bloco.position;
                        if ((offset < parameters.length ? 1 : 0) == 0) {
                            break;
                        }
                        int blockStep = decodeState + 37;
                        decodeSeed = blockStep % 128;
                        int blockParity = blockStep % 2;
                        // Splitting each int into two 16-bit chars and joining them again gives
                        // back the same bits. For example, 0x00010002 becomes chars 1 and 2, and
                        // then (1 << 16) + 2 rebuilds it. Because parameters[offset + 1] is also
                        // read, an odd-length array fails on its last block.
                        int highWord = parameters[offset];
                        char word0 = chunk[0] = (char) (highWord >> 16);
                        char word1 = chunk[1] = (char) highWord;
                        offset++;
                        int lowWord = parameters[offset];
                        char word2 = chunk[2] = (char) (lowWord >> 16);
                        char word3 = chunk[3] = (char) lowWord;
                        bloco.left = (word0 << 16) + word1;
                        bloco.right = (word2 << 16) + word3;
                        // The subkeys pass through mixKeys here, before the rounds, and again once
                        // the block is stored, so each block starts from the key array the
                        // previous block left.
                        BlockCipher.mixKeys(decompiled);
                        int round = 0;
                        // Sixteen Feistel rounds. Each round XORs left with that round's subkey
                        // and runs roundFunction on it. The reflected q combines the result with
                        // the block state, and then the halves move: old right becomes left and
                        // q's result becomes right.
                        while (round < 16) {
                            int mixed = BlockCipher.roundFunction(bloco.left ^= decompiled[round]);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = bloco;
                                args[2] = bloco;
                                args[1] = mixed;
                                args[0] = bloco;
                                Map cache = ReflectionCache.cache;
                                Object method = cache.get(-1385264787);
                                if (method == null) {
                                    char classKey = (char) (24707 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    int classOffset = TextUtils.getOffsetAfter("", 0);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 39))
                                            .getMethod("q", Object.class, int.class, Object.class, Object.class);
                                    cache.put(-1385264787, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break rounds;
                            }
                            bloco.left = bloco.right;
                            bloco.right = value;
                            round++;
                            int roundStep = decodeState + 21;
                            decodeSeed = roundStep % 128;
                            int roundParity = roundStep % 2;
                        }
                        // After round 16 the halves are swapped back and whitened: the new right
                        // is the old left XOR subkey 16, and the new left is the old right XOR
                        // subkey 17.
                        int lastLeft = bloco.left;
                        int lastRight = bloco.right;
                        int finalRight = lastLeft ^ decompiled[16];
                        bloco.right = finalRight;
                        int finalLeft = lastRight ^ decompiled[17];
                        bloco.left = finalLeft;
                        // Unsigned shifts split each half into a high and a low char. Left's two
                        // chars come first, then right's.
                        chunk[0] = (char) (finalLeft >>> 16);
                        chunk[1] = (char) finalLeft;
                        chunk[2] = (char) (finalRight >>> 16);
                        chunk[3] = (char) finalRight;
                        BlockCipher.mixKeys(decompiled);
                        // Block at position p lands at output index 2p, for example the block
                        // starting at parameters[2] fills output[4] to output[7], matching two
                        // chars per input int.
                        int target = bloco.position * 2;
                        output[target] = chunk[0];
                        output[target + 1] = chunk[1];
                        output[target + 2] = chunk[2];
                        output[target + 3] = chunk[3];
                        // r receives bloco twice and is the only step that moves position to the
                        // next block. A failure here aborts the whole decode, just as a failure in
                        // q does.
                        try {
                            Object[] args = new Object[2];
                            args[1] = bloco;
                            args[0] = bloco;
                            Map cache = ReflectionCache.cache;
                            Object method = cache.get(-631312887);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (24707 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                        TextUtils.getOffsetAfter("", 0), 40 - TextUtils.indexOf("", "", 0, 0)))
                                        .getMethod("r", Object.class, Object.class);
                                cache.put(-631312887, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break rounds;
                        }
                    }
                    // The method returns nothing, so the result goes into returnValue[0]. A
                    // newSize larger than output's length would make the String constructor throw.
                    returnValue[0] = new String(output, 0, newSize);
                    return;
                }
                break;
            }
            // Reached only when a reflective call failed. An InvocationTargetException's cause is
            // thrown in its place, and any other failure is thrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Runs the post-init flow described at the top. The work is spread over main-thread and
     * background posts rather than done inline, so callers only see tasks queued, not finished.
     */
    @Override
    public final void execute() {
        // The connector check pairs with the add near the end of the valid path: once the value
        // source is registered, repeated runs for it do nothing.
        if (this.session == null || AdQualityManager.getConnectors(this.manager).contains(this.valueSource)) {
            return;
        }
        // Posted to the main thread on every run that passes the guard, before the version check,
        // carrying placementId, session and forceSend.
        ThreadHandler.runOnMainThread(new UpdateSessionTask(AdQualityManager.getConfigHolder(this.manager), this.placementId, this.session, this.forceSend));
        // A disabled session gets its follow-up task posted to a background thread here. The later
        // post in the valid branch happens only when the session is enabled.
        if (!session.isEnabled()) {
            int skipStep = runSeed + 27;
            runState = skipStep % 128;
            int skipParity = skipStep % 2;
            if (followUpTask != null) {
                ThreadHandler.postToBackgroundThread(followUpTask);
            }
        }
        TaskManager current = session;
        int checkStep = AdQualityManager.stepSeed + 79;
        AdQualityManager.stepState = checkStep % 128;
        if ((checkStep % 2 != 0 ? 1 : 0) != 0) {
            AdQualityManager.hasValidVersion(current);
            throw null;
        }
        // The version check picks the branch: true leads to logging and start-up, false to the
        // anonymous failure task below.
        boolean validVersion = AdQualityManager.hasValidVersion(current);
        int versionStep = AdQualityManager.stepState + 85;
        AdQualityManager.stepSeed = versionStep % 128;
        int versionParity = versionStep % 2;
            if (validVersion) {
                // The log tag is decoded from eight ints. Its length argument is computed at run
                // time from an Android call plus 16.
                int[] tagTokens = {-1604163412, 504065728, -221707646, -1915549678, -1299487779, 1091080110, -1168217267,
                        835083191};
                int tagLength = KeyEvent.getDeadChar(0, 0) + 16;
                Object[] tagResult = new Object[1];
                decodeObfuscated(tagTokens, tagLength, tagResult);
                String tag = ((String) tagResult[0]).intern();
                // The debug message is built as decoded prefix, then packageName, then decoded
                // middle, then one of two decoded suffixes chosen by forceSend. Every piece is
                // interned before it is appended.
                StringBuilder builder = new StringBuilder();
                int[] prefixTokens = {-16997013, 1480201964, -1542563583, 1738054937, 363258877, 2066087642, -1137510799,
                        1644868135};
                int prefixLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 13;
                Object[] prefixResult = new Object[1];
                decodeObfuscated(prefixTokens, prefixLength, prefixResult);
                builder.append(((String) prefixResult[0]).intern()).append(packageName);
                int[] middleTokens = {-187514235, 1704482108, 1247123385, -2145913060, -268072712, 1871513284, -221707646,
                        -1915549678, 904015306, -45813221};
                int middleLength = 18 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] middleResult = new Object[1];
                decodeObfuscated(middleTokens, middleLength, middleResult);
                builder.append(((String) middleResult[0]).intern());
                Object suffix;
                if (forceSend) {
                    int[] suffixTokens = {-1543940578, -1578554462, -1437584233, -877499666};
                    int suffixLength = 7 - ImageFormat.getBitsPerPixel(0);
                    Object[] suffixResult = new Object[1];
                    decodeObfuscated(suffixTokens, suffixLength, suffixResult);
                    suffix = suffixResult[0];
                } else {
                    int[] suffixTokens = {-873085725, 870009905, -2113628880, 2143564393, -1301571631, 51705515};
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int suffixLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8;
                    Object[] suffixResult = new Object[1];
                    decodeObfuscated(suffixTokens, suffixLength, suffixResult);
                    suffix = suffixResult[0];
                }
                // Logs the finished message under the decoded tag, then registers the reporter's
                // functions on every valid-version run.
                DebugLog.logDebug(tag, builder.append(((String) suffix).intern()).toString());
                reporter.registerFunctions();
                // Posts followUpTask to a background thread when the session is enabled and the
                // task is present. Breaking out of the labelled block skips the post.
                checkFollowUp:
                {
                    if (session.isEnabled()) {
                        int followStep = runState + 5;
                        int nextStep = followStep % 128;
                        runSeed = nextStep;
                        if (followStep % 2 == 0) {
                            Task3 pending = followUpTask;
                            int trap = 9 / 0;
                            if (pending == null) {
                                break checkFollowUp;
                            }
                        } else if (followUpTask == null) {
                            break checkFollowUp;
                        }
                        nextStep += 81;
                        runState = nextStep % 128;
                        int followParity = nextStep % 2;
                        ThreadHandler.postToBackgroundThread(followUpTask);
                    }
                }
                // Start-up work runs only while AdManager's singleton is not ready. SetStateTask
                // with state INITIAL is posted before AdQualityInitTask, both on the main thread
                // and both for the same session ID.
                if (!AdManager.getInstance().isReady()) {
                    AdQualityManager adQualityManager = this.manager;
                    TaskManager adData = this.session;
                    String packageName = this.packageName;
                    int startStep = AdQualityManager.stepSeed + 15;
                    AdQualityManager.stepState = startStep % 128;
                    int startParity = startStep % 2;
                    // The session ID is read once and shared by both posted tasks.
                    String sessionId = adData.getSessionId();
                    SessionManager configHolder = adQualityManager.configHolder;
                    AdRecord.ReadyState readyState = AdRecord.ReadyState.INITIAL;
                    ThreadHandler.runOnMainThread(new SetStateTask(configHolder, sessionId, readyState));

                    ThreadHandler.runOnMainThread(new AdQualityInitTask(adQualityManager, adData, sessionId, packageName));
                    int seed = AdQualityManager.stepSeed;
                    int trapStep = seed + 51;
                    AdQualityManager.stepState = trapStep % 128;
                    if ((trapStep % 2 != 0 ? 0 : 1) != 1) {
                        throw null;
                    }
                    seed += 31;
                    AdQualityManager.stepState = seed % 128;
                    int seedParity = seed % 2;
                    // Asks the manager whether the source is enabled for this session ID. When it
                    // is not, the value source joins the manager's connectors, so the guard at the
                    // top of execute stops later runs for it.
                    AdQualityManager owner = this.manager;
                    String ownerSessionId = this.session.getSessionId();
                    int lookupStep = AdQualityManager.stepSeed + 89;
                    AdQualityManager.stepState = lookupStep % 128;
                    int lookupParity = lookupStep % 2;
                    boolean sourceEnabled = owner.isSourceEnabled(ownerSessionId);
                    int resultStep = AdQualityManager.stepSeed + 41;
                    AdQualityManager.stepState = resultStep % 128;
                    int resultParity = resultStep % 2;
                    if (!sourceEnabled) {
                        int addStep = runSeed + 105;
                        runState = addStep % 128;
                        int addParity = addStep % 2;
                        AdQualityManager.getConnectors(manager).add(valueSource);
                        int endStep = runSeed + 77;
                        runState = endStep % 128;
                        if (endStep % 2 != 0) {
                            int trap = 15 / 0;
                            return;
                        }
                        return;
                    }
                }
            } else {
                // Failure branch. The work runs on the main thread in an anonymous Task3 with its
                // own counters, key table and decoder, reading manager and session from this task.
                ThreadHandler.runOnMainThread(new Task3() {
                    public static int runState;
                    public static int runSeed = 1;
                    public static int decodeSeed;
                    public static int decodeState = 1;
                    public static int[] keyTable = {-1803944728, -763301874, -2099153008, 1952451021, -1415506774,
                            2027079409, -941555163, -382083876, 2027365020, 1202989655, -815429098, 1538579523,
                            927269777, 1285944406, 725062230, -1337247514, 1085140229, -1861803937};

                    public static void decodeObfuscated(int[] parameters, int newSize, Object[] returnValue) {
                        try {
                            BlockCipher bloco = new BlockCipher();
                            char[] chunk = new char[4];
                            char[] output = new char[parameters.length * 2];
                            int[] constants = keyTable;
                            int firstStep = decodeSeed + 25;
                            decodeState = firstStep % 128;
                            int[] keys;
                            int index;
                            if ((firstStep % 2 == 0 ? 53 : 32) != 53) {
                                keys = new int[18];
                                index = 0;
                            } else {
                                keys = new int[18];
                                index = 1;
                            }
                            Throwable failure;
                            while (true) {
                                if (index < 18) {
                                    int constant = constants[index];
                                    int value;
                                    try {
                                        Object[] args = {constant};
                                        Map cache = ReflectionCache.cache;
                                        Object method = cache.get(-233583334);
                                        if (method == null) {
                                            char classKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 24707);
                                            int classOffset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 39))
                                                    .getMethod("t", int.class);
                                            cache.put(-233583334, method);
                                        }
                                        value = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break;
                                    }
                                    keys[index] = value;
                                    index++;
                                    int loopStep = decodeSeed + 45;
                                    decodeState = loopStep % 128;
                                    int loopParity = loopStep % 2;
                                    continue;
                                }
                                int length = keys.length;
                                int[] decompiled = new int[length];
                                int[] locals = keyTable;
                                int[] decoder = new int[18];
                                int position = 0;
                                rounds:
                                while (true) {
                                    // Fills decoder with t applied to each of this class's table
                                    // entries. These are the subkeys used for every block.
                                    if ((position < 18 ? 6 : 84) != 84) {
                                        int constant = locals[position];
                                        int value;
                                        try {
                                            Object[] args = {constant};
                                            Map cache = ReflectionCache.cache;
                                            Object method = cache.get(-233583334);
                                            if (method == null) {
                                                method = ((Class) ReflectionCache.loadClass((char) (Drawable.resolveOpacity(0, 0) + 24707),
                                                        ViewConfiguration.getPressedStateDuration() >> 16,
                                                        ImageFormat.getBitsPerPixel(0) + 41)).getMethod("t", int.class);
                                                cache.put(-233583334, method);
                                            }
                                            value = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break;
                                        }
                                        decoder[position] = value;
                                        position++;
                                        continue;
                                    }
                                    System.arraycopy(decoder, 0, decompiled, 0, length);
                                    bloco.position = 0;
                                    // Block loop as in the outer method: two ints in, four chars
                                    // out at index 2 × position, with the reflected r advancing
                                    // position.
                                    while (true) {
                                        int offset = bloco.position;
                                        if ((offset < parameters.length ? 4 : 26) == 26) {
                                            break;
                                        }
                                        int blockStep = decodeState + 59;
                                        decodeSeed = blockStep % 128;
                                        int blockParity = blockStep % 2;
                                        int highWord = parameters[offset];
                                        char word0 = chunk[0] = (char) (highWord >> 16);
                                        char word1 = chunk[1] = (char) highWord;
                                        offset++;
                                        int lowWord = parameters[offset];
                                        char word2 = chunk[2] = (char) (lowWord >> 16);
                                        char word3 = chunk[3] = (char) lowWord;
                                        bloco.left = (word0 << 16) + word1;
                                        bloco.right = (word2 << 16) + word3;
                                        BlockCipher.mixKeys(decompiled);
                                        int keyStep = decodeState + 47;
                                        decodeSeed = keyStep % 128;
                                        int keyParity = keyStep % 2;
                                        int round = 0;
                                        // Both arms of the parity test run the same XOR,
                                        // roundFunction and q step followed by the half swap. They
                                        // differ only in how they locate q on a cache miss.
                                        while (round < 16) {
                                            int roundStep = decodeSeed + 85;
                                            decodeState = roundStep % 128;
                                            if (roundStep % 2 == 0) {
                                                int mixed = BlockCipher.roundFunction(bloco.left ^= decompiled[round]);
                                                int value;
                                                try {
                                                    Object[] args = new Object[4];
                                                    args[3] = bloco;
                                                    args[2] = bloco;
                                                    args[1] = mixed;
                                                    args[0] = bloco;
                                                    Map cache = ReflectionCache.cache;
                                                    Object method = cache.get(-1385264787);
                                                    if (method == null) {
                                                        method = ((Class) ReflectionCache.loadClass((char) (24707
                                                                - (android.os.Process.myPid() >> 22)),
                                                                -1 - ExpandableListView.getPackedPositionChild(0L),
                                                                39 - TextUtils.indexOf("", '0', 0, 0)))
                                                                .getMethod("q", Object.class, int.class, Object.class,
                                                                Object.class);
                                                        cache.put(-1385264787, method);
                                                    }
                                                    value = (Integer) ((Method) method).invoke(null, args);
                                                } catch (Throwable thrown) {
                                                    failure = thrown;
                                                    break rounds;
                                                }
                                                bloco.left = bloco.right;
                                                bloco.right = value;
                                                round += 21;
                                                continue;
                                            }
                                            int mixed = BlockCipher.roundFunction(bloco.left ^= decompiled[round]);
                                            int value;
                                            try {
                                                Object[] args = new Object[4];
                                                args[3] = bloco;
                                                args[2] = bloco;
                                                args[1] = mixed;
                                                args[0] = bloco;
                                                Map cache = ReflectionCache.cache;
                                                Object method = cache.get(-1385264787);
                                                if (method == null) {
                                                    float pointLength = PointF.length(0.0F, 0.0F);
                                                    method = ((Class) ReflectionCache.loadClass((char) (24707
                                                            - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                                            View.getDefaultSize(0, 0),
                                                            39 - TextUtils.lastIndexOf("", '0', 0)))
                                                            .getMethod("q", Object.class, int.class, Object.class,
                                                            Object.class);
                                                    cache.put(-1385264787, method);
                                                }
                                                value = (Integer) ((Method) method).invoke(null, args);
                                            } catch (Throwable thrown) {
                                                failure = thrown;
                                                break rounds;
                                            }
                                            bloco.left = bloco.right;
                                            bloco.right = value;
                                            round++;
                                        }
                                        // Final swap and whitening with subkeys 16 and 17, then
                                        // the chars are written out, exactly as in the outer
                                        // decoder.
                                        int lastLeft = bloco.left;
                                        int lastRight = bloco.right;
                                        int finalRight = lastLeft ^ decompiled[16];
                                        bloco.right = finalRight;
                                        int finalLeft = lastRight ^ decompiled[17];
                                        bloco.left = finalLeft;
                                        chunk[0] = (char) (finalLeft >>> 16);
                                        chunk[1] = (char) finalLeft;
                                        chunk[2] = (char) (finalRight >>> 16);
                                        chunk[3] = (char) finalRight;
                                        BlockCipher.mixKeys(decompiled);
                                        int target = bloco.position * 2;
                                        output[target] = chunk[0];
                                        output[target + 1] = chunk[1];
                                        output[target + 2] = chunk[2];
                                        output[target + 3] = chunk[3];
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = bloco;
                                            args[0] = bloco;
                                            Map cache = ReflectionCache.cache;
                                            Object method = cache.get(-631312887);
                                            if (method == null) {
                                                char classKey = (char) (24707 - (android.os.Process.myPid() >> 22));
                                                float minVolume = AudioTrack.getMinVolume();
                                                method = ((Class) ReflectionCache.loadClass(classKey,
                                                        minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                                        40 - Drawable.resolveOpacity(0, 0)))
                                                        .getMethod("r", Object.class, Object.class);
                                                cache.put(-631312887, method);
                                            }
                                            ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break rounds;
                                        }
                                    }
                                    // The result is trimmed to newSize and handed back through
                                    // returnValue[0].
                                    returnValue[0] = new String(output, 0, newSize);
                                    return;
                                }
                                break;
                            }
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        } catch (Throwable error) {
                            // Rethrows through the outer class's sneakyThrow, so checked
                            // exceptions pass up unchanged.
                            throw InitFailureTask.sneakyThrow(error);
                        }
                    }

                    // Reports an init failure for the session once. Everything inside the if runs
                    // only when the map returned by AdQualityManager.dispatch lacks the session
                    // ID, and a later dispatch call of the same form gets that ID put into its
                    // map.
                    @Override
                    public final void execute() {
                        try {
                            int entryStep = runSeed + 71;
                            runState = entryStep % 128;
                            int entryParity = entryStep % 2;
                            if (!((Map) AdQualityManager.dispatch(new Object[]{manager}, -753198639, 753198639, (int) System.currentTimeMillis())).containsKey(session.getSessionId())) {
                                SessionManager sessionManager = AdQualityManager.getConfigHolder(manager);
                                String sessionId = session.getSessionId();
                                AdRecord.ErrorEventType errorEventType = AdRecord.ErrorEventType.INIT_FAILED;
                                // Marks the session's record with INIT_FAILED by posting a
                                // NotifyTask to the main thread.
                                ThreadHandler.runOnMainThread(new NotifyTask(sessionManager, sessionId, errorEventType));

                                // The session's campaign JSON gets a decoded key set to false. A
                                // JSONException is swallowed, so the JSON is still stored in the
                                // manager's fetch-data map under the session ID.
                                JSONObject campaignJson = AdQualityManager.getCampaignJson(session);
                                try {
                                    int[] keyTokens = {181468057, -1599197483};
                                    int i = 3 + TextUtils.getOffsetAfter("", 0);
                                    Object[] keyResult = new Object[1];
                                    decodeObfuscated(keyTokens, i, keyResult);
                                    String flagKey = ((String) keyResult[0]).intern();
                                    campaignJson.put(flagKey, false);
                                } catch (JSONException ignored) {
                                }
                                AdQualityManager.fetchDataMap(manager).put(session.getSessionId(), campaignJson);

                                // The record holder's map may be null, and so may the record. In
                                // either case customMetadata stays null.
                                SessionManager recordHolder = AdQualityManager.getConfigHolder(manager);
                                String recordId = session.getSessionId();
                                HashMap records = recordHolder.records;
                                AdRecord adRecord;
                                if (records != null) {
                                    adRecord = (AdRecord) records.get(recordId);
                                } else {
                                    adRecord = null;
                                }
                                // Whatever customMetadata ends up as, including null, is put into
                                // the dispatch map under the session ID. That entry is what makes
                                // the containsKey check skip later runs.
                                String customMetadata;
                                if (adRecord != null) {
                                    int recordStep = AdRecord.stepSeed + 29;
                                    AdRecord.stepState = recordStep % 128;
                                    int recordParity = recordStep % 2;
                                    // The metadata comes from AdRecord.dispatch with the record
                                    // and its media type. The record's identity hash code is
                                    // obtained through reflection on System and passed as the last
                                    // argument.
                                    customMetadata = (String) AdRecord.dispatch(new Object[]{adRecord, adRecord.mediaType}, 2057310164, -2057310164,
                                            (Integer) Class.forName("java.lang.System")
                                            .getMethod("identityHashCode", Object.class).invoke(null, adRecord));
                                    int checkStep = AdRecord.stepSeed + 51;
                                    AdRecord.stepState = checkStep % 128;
                                    if ((checkStep % 2 == 0 ? 91 : 89) == 91) {
                                        throw null;
                                    }
                                } else {
                                    customMetadata = null;
                                }

                                ((Map) AdQualityManager.dispatch(new Object[]{manager}, -753198639, 753198639,
                                        (int) System.currentTimeMillis())).put(session.getSessionId(), customMetadata);

                                // The listener is used without a null check, so a null listener
                                // would raise a NullPointerException, which the catch below passes
                                // on. The error type is
                                // AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK.
                                ISAdQualityInitListener initListener = manager.getInitListener();
                                ISAdQualityInitError initError = ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK;
                                // The failure message joins the session name, decoded text, the
                                // state ID, decoded text, the resolved process name and a final
                                // decoded piece, in that order.
                                StringBuilder message = new StringBuilder().append(session.getSessionName());
                                int[] firstTokens = {1134557628, -1178176755, -421533736, -1510150247, 556330701, 851288946, 501674432, -1447581317};
                                int firstLength = AndroidCharacter.getMirror('0') - 35;
                                Object[] firstResult = new Object[1];
                                decodeObfuscated(firstTokens, firstLength, firstResult);
                                message.append(((String) firstResult[0]).intern()).append(session.getStateId());
                                int[] secondTokens = {-1282084892, 2013779327, 1410627921, -1894201747, 806551360, -1910040580, 320940471, 1032959430, 1134557628, -1178176755, -421533736, -1510150247, 556330701, 851288946, 501674432, -1447581317};
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int secondLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 28;
                                Object[] secondResult = new Object[1];
                                decodeObfuscated(secondTokens, secondLength, secondResult);
                                message.append(((String) secondResult[0]).intern()).append(session.resolveProcessName());
                                int[] thirdTokens = {25706392, -175178749, 794142648, -1645761751, -1264128690, -652576042};
                                int thirdLength = 9 + TextUtils.getOffsetBefore("", 0);
                                Object[] thirdResult = new Object[1];
                                decodeObfuscated(thirdTokens, thirdLength, thirdResult);
                                initListener.adQualitySdkInitFailed(initError, message.append(((String) thirdResult[0]).intern()).toString());

                                // Logs the failure through DashLogger with a decoded key, the same
                                // customMetadata, a null slot and three TRUE flags.
                                int[] logTokens = {-1679925272, 1508341459, -652825457, 2000774664, 1707076168, 1425176584, -361038283, -1180624586};
                                int logLength = 16 - (ViewConfiguration.getTouchSlop() >> 8);
                                Object[] logResult = new Object[1];
                                decodeObfuscated(logTokens, logLength, logResult);
                                String logKey = ((String) logResult[0]).intern();
                                Object[] eventArgs = new Object[]{logKey, customMetadata, null, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE};
                                DashLogger.ShowErrorState(eventArgs, -2068779577, 2068779578, (int) System.currentTimeMillis());
                                int exitStep = runState + 59;
                                runSeed = exitStep % 128;
                                int exitParity = exitStep % 2;
                            }
                            int finalStep = runSeed + 85;
                            runState = finalStep % 128;
                            if (finalStep % 2 == 0) {
                                return;
                            }
                            throw null;
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }

                    // Generic rethrow: casting to T lets a checked Throwable leave without a
                    // throws clause. It never returns normally.
                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
            }
        }

    /**
     * The declared return type lets callers write throw sneakyThrow(e), so the compiler sees the
     * path end. The method itself always throws the given Throwable unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
