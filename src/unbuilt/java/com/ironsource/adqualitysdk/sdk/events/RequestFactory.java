/*
 * Parses a list of Token objects into a tree of Expression and Statement nodes by recursive
 * descent, keeping the read position in the instance field index. The entry point parse resets
 * index, requires an opening token and calls parseBlock, which loops over parseStatement.
 * Expressions descend through parseExpression, parseComparison, parseAdditive,
 * parseMultiplicative, parsePostfix and the primary parser, so each level binds tighter than the
 * one above it. Token texts and messages are not written as literals; each one comes from decode,
 * which turns a slice of the static chars table into a String through reflectively found helpers.
 * Small routines are reached through dispatch, which picks a case from the sum of two integer
 * keys. Finished nodes pass through cacheExpression or cacheStatement so that equal nodes share
 * one instance, and every reported error ends in dispatch case 3, which logs and throws.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Each instance holds one parse's position and naming context. The character table, cipher key,
 * node caches and branch counters are static, so every instance and every thread shares them, and
 * the code takes no lock around them. parse resets index, so one instance can be reused for
 * successive token lists, but its single index cannot track two lists at the same time.
 */
public final class RequestFactory {
    /** Encoded character table read by {@link #decode}. */
    public static char[] chars;
    /**
     * Passed to the second per-character helper in decode for every character. loadChars sets it
     * right after the table, inside the static block.
     */
    public static long cipherKey;
    // Control-flow state read by the branch guards.
    public static int flowRound = 1;
    /**
     * Counter pair advanced on entry to decode and on exit from it; each update stores a sum
     * modulo 128, so the values stay in 0..127.
     */
    public static int cipherRound;
    public static int cipherStep = 1;
    /**
     * Maps each expression to the first equal expression stored, and that stored object is both
     * key and value. cacheExpression uses it to return one shared instance, and equality is
     * whatever the node classes define.
     */
    public static HashMap expressionCache;
    /**
     * Statement counterpart of expressionCache, filled by cacheStatement. The same object is both
     * key and value.
     */
    public static HashMap statementCache;
    /**
     * Partner of flowRound. Methods add a constant to one counter and store the sum modulo 128 in
     * the other; both start non-negative, so both stay in 0..127.
     */
    public static int flowStep;
    /**
     * Position of the next unread token in the list being parsed. Reading a token increments it
     * and peeking leaves it unchanged. A caller that read one token too far steps it back with
     * index-- so that the next routine sees that token again.
     */
    public int index = 0;
    /**
     * Appended to the tag of the log entry that dispatch case 3 writes when a parse error is
     * reported.
     */
    public String prefix;
    /**
     * Passed to SourceLocation.of together with a token position for most nodes. It is also
     * appended to the error log tag after prefix.
     */
    public String source;

    static {
        // Runs first in the static block, so the table and cipherKey exist before decode can be
        // reached from anywhere else.
        loadChars();
        KeyEvent.getModifierMetaStateMask();
        Drawable.resolveOpacity(0, 0);
        View.MeasureSpec.getMode(0);
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getDoubleTapTimeout();
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getTouchSlop();
        KeyEvent.getDeadChar(0, 0);
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getMaximumFlingVelocity();
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getMaximumDrawingCacheSize();
        KeyEvent.getDeadChar(0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getPressedStateDuration();
        Drawable.resolveOpacity(0, 0);
        View.resolveSize(0, 0);
        ViewConfiguration.getFadingEdgeLength();
        AudioTrack.getMaxVolume();
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getDoubleTapTimeout();
        SystemClock.elapsedRealtime();
        Color.blue(0);
        ViewConfiguration.getTouchSlop();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        AudioTrack.getMaxVolume();
        KeyEvent.keyCodeFromString("");
        KeyEvent.getDeadChar(0, 0);
        SystemClock.currentThreadTimeMillis();
        Color.argb(0, 0, 0, 0);
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getMinimumFlingVelocity();
        Color.argb(0, 0, 0, 0);
        View.getDefaultSize(0, 0);
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getEdgeSlop();
        // The caches are created during class load, so cacheExpression and cacheStatement can rely
        // on them being non-null at the first parse.
        expressionCache = new HashMap<>();
        statementCache = new HashMap<>();
        int step = flowRound + 109;
        flowStep = step % 128;
        int parity = step % 2;
    }

    /**
     * Stores only the naming context. index starts at 0 and parse sets it to 0 again, so no token
     * list is tied to the instance.
     */
    public RequestFactory(String prefix, String source) {
        this.prefix = prefix;
        this.source = source;
    }

    /** Decodes {@code length} characters of the table starting at {@code offset} into {@code out[0]}. */
    public static void decode(int length, int offset, char seed, Object[] out) {
        try {
            // The ArgBox carries the loop position. Both loops read box.index at every step, and
            // apart from the two resets to 0 only the reflective call cached under key 1545420799
            // receives the box.
            ArgBox box = new ArgBox();
            // The first pass keeps one long per character. The second pass narrows each long to a
            // char, so only the low 16 bits of each value reach the result.
            long[] values = new long[length];
            box.index = 0;
            // Advances the decode counter pair on entry, keeping both values in 0..127.
            int entryStep = cipherRound + 1;
            cipherStep = entryStep % 128;
            int entryParity = entryStep % 2;
            Throwable failure;
            // First pass: for each position below length, the table character goes through two
            // helpers and the outcome is stored in values.
            while (true) {
                int position = box.index;
                // When position reaches length the first pass is done and the second pass begins.
                // With length 0 both passes end at once and out[0] receives a zero-length String.
                if ((position < length ? 82 : 60) == 60) {
                    // Second pass: builds the result chars from the stored values, using the same
                    // box-driven loop.
                    char[] result = new char[length];
                    box.index = 0;
                    while (true) {
                        int resultPosition = box.index;
                        // Once every position is copied, the String is built, the exit counters
                        // advance and the text is written to out[0]. Writing out[0] is the only
                        // way decode hands back its result.
                        if ((resultPosition < length ? 35 : 50) != 35) {
                            String text = new String(result);
                            int exitStep = cipherStep + 115;
                            cipherRound = exitStep % 128;
                            int exitParity = exitStep % 2;
                            out[0] = text;
                            return;
                        }
                        // The narrowing cast keeps the low 16 bits. A stored value of 65601, for
                        // example, becomes char 65, because 65601 is 65536 plus 65.
                        result[resultPosition] = (char) (int) values[resultPosition];
                        try {
                            Object[] args = new Object[2];
                            args[1] = box;
                            args[0] = box;
                            // Reflective methods are looked up once and kept in the shared
                            // ReflectionCache.methodCache under fixed integer keys, so later calls
                            // skip the class load and the getMethod lookup.
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(1545420799);
                            if (method == null) {
                                // On a cache miss the helper class comes from
                                // ReflectionCache.loadClass and its static two-Object method is
                                // fetched. The first pass fills the same cache key, so whichever
                                // pass runs first stores the method.
                                method = ((Class) ReflectionCache.loadClass((char) (View.getDefaultSize(0, 0) + 24707),
                                        KeyEvent.getDeadChar(0, 0),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 40))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(1545420799, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            // Any failure in the call, including an InvocationTargetException,
                            // leaves both loops and is rethrown below.
                            failure = caught;
                            break;
                        }
                    }
                    break;
                }
                // Reads the table entries from offset through offset+length-1. A range past the
                // end of the table raises ArrayIndexOutOfBoundsException outside the inner
                // handlers, and it leaves through sneakyThrow.
                char encoded = chars[offset + position];
                Map cache;
                long mixed;
                try {
                    // The first helper takes the character widened to int and returns a long,
                    // which is unboxed from Long below.
                    Object[] args = {(int) encoded};
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(-234030199);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (TextUtils.getTrimmedLength("") + 24707),
                                TextUtils.indexOf("", "", 0, 0),
                                40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).getMethod("", int.class);
                        cache.put(-234030199, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                // The second helper gets four inputs: the first helper's result, the current
                // position, cipherKey and the seed widened to int. Its output can therefore depend
                // on the position and the seed as well as on the character.
                long boxIndex = box.index;
                long key = cipherKey;
                long value;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = key;
                    args[1] = boxIndex;
                    args[0] = mixed;
                    // Reuses the cache map that was fetched for the first helper.
                    Object method = cache.get(-67278466);
                    if (method == null) {
                        // The parameter list long, long, long, int must match the helper's
                        // signature exactly, or getMethod fails with NoSuchMethodException.
                        Class helper = (Class) ReflectionCache.loadClass((char) (24707 - (KeyEvent.getMaxKeyCode() >> 16)),
                                KeyEvent.normalizeMetaState(0), ExpandableListView.getPackedPositionChild(0L) + 41);
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = int.class;
                        method = helper.getMethod("", types);
                        cache.put(-67278466, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                // Stored at position, which equals box.index at the start of this step.
                values[position] = value;
                try {
                    Object[] args = new Object[2];
                    args[1] = box;
                    args[0] = box;
                    Object method = cache.get(1545420799);
                    if (method == null) {
                        char classKey = (char) (24707 - View.MeasureSpec.getSize(0));
                        int classOffset = TextUtils.indexOf("", "", 0, 0);
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 39))
                                .getMethod("", Object.class, Object.class);
                        cache.put(1545420799, method);
                    }
                    ((Method) method).invoke(null, args);
                    // After the advance, continue goes back to the top of the loop, which reads
                    // the updated box.index.
                    continue;
                } catch (Throwable caught) {
                    failure = caught;
                }
                break;
            }
            // Reflection wraps a helper's own exception in InvocationTargetException. Rethrowing
            // the cause surfaces the helper's exception instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            // A failure without a cause, such as a lookup that finds no method, is thrown as it
            // is.
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions such as ClassNotFoundException leave a method
            // that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assembles an error text in this order: decoded head, expected, the optional context part,
     * decoded middle, found, and the optional detail part. expect and the catch-variable check in
     * parseStatement call it, and the result goes to fail.
     */
    public static String buildMessage(Object context, String expected, String found, String detail) {
        int nonZero = 1;
        String detailPart = "";
        String contextPart;
        // A null context leaves its part empty. Otherwise the context is appended by string
        // conversion after a decoded lead-in, so any object, such as a node or a list of items,
        // can serve as context.
        if (context != null) {
            StringBuilder builder = new StringBuilder();
            long threadTime = SystemClock.currentThreadTimeMillis();
            int contextLen = 8 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            int contextOff = 1239 - View.resolveSizeAndState(0, 0, 0);
            char contextKey = (char) ((android.os.Process.myTid() >> 22) + 57526);
            Object[] contextOut = new Object[1];
            decode(contextLen, contextOff, contextKey, contextOut);
            // intern returns the pooled copy of the decoded text; the content is unchanged.
            contextPart = builder.append(((String) contextOut[0]).intern()).append(context).toString();
        } else {
            int step = flowStep + 3;
            flowRound = step % 128;
            int parity = step % 2;
            contextPart = "";
        }
        StringBuilder builder = new StringBuilder();
        int headLen = 9 - KeyEvent.keyCodeFromString("");
        int headOff = View.combineMeasuredStates(0, 0) + 1246;
        char headKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 24538);
        Object[] headOut = new Object[1];
        decode(headLen, headOff, headKey, headOut);
        // The context part lands between expected and the middle text, so the context is shown
        // next to what was expected.
        StringBuilder withExpected = builder.append(((String) headOut[0]).intern()).append(expected).append(contextPart);
        int middleLen = TextUtils.indexOf("", '0', 0) + 15;
        int middleOff = TextUtils.indexOf("", '0') + 1256;
        char middleKey = (char) (30785 - (ViewConfiguration.getScrollBarSize() >> 8));
        Object[] middleOut = new Object[1];
        decode(middleLen, middleOff, middleKey, middleOut);
        StringBuilder withFound = withExpected.append(((String) middleOut[0]).intern()).append(found);
        // A null detail leaves the tail empty, so the message ends with found.
        if (detail != null) {
            StringBuilder detailBuilder = new StringBuilder();
            int tailLen = ExpandableListView.getPackedPositionGroup(0L) + 3;
            int tailOff = 1269 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            char tailKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] tailOut = new Object[1];
            decode(tailLen, tailOff, tailKey, tailOut);
            // The decoded lead-in, a fresh builder and detail go to a helper, and its String
            // result becomes the tail.
            detailPart = android.support.v4.media.session.a_2.d((String) tailOut[0], detailBuilder, detail);
        }
        String message = withFound.append(detailPart).toString();
        int exitStep = flowStep + 31;
        flowRound = exitStep % 128;
        if ((exitStep % 2 != 0 ? 0 : nonZero) == 0) {
            return message;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Static form of fail for callers that hold a parser reference. It delegates to the instance
     * fail, which ends by throwing.
     */
    public static void fail(RequestFactory parser, String message) {
        int step = flowStep + 91;
        flowRound = step % 128;
        int parity = step % 2 == 0 ? 0 : 1;
        parser.fail(message);
        if (parity != 1) {
            try {
                int trap = 63 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns the stored expression that equals the argument if there is one. Otherwise it stores
     * the argument under itself and returns it. For example, two separately built
     * VariableReference nodes that compare equal come back as the same object. Callers must use
     * the returned value rather than their own argument.
     */
    public static Expression cacheExpression(Expression expression) {
        int step = flowRound + 109;
        flowStep = step % 128;
        int parity = step % 2;
        Expression cached = (Expression) expressionCache.get(expression);
        // A null lookup selects 10 and stores the new node as the canonical one; a hit selects 27
        // and replaces the argument with the stored instance.
        if ((cached == null ? 10 : 27) != 27) {
            expressionCache.put(expression, expression);
        } else {
            expression = cached;
        }
        int exitStep = flowRound + 67;
        flowStep = exitStep % 128;
        int exitParity = exitStep % 2;
        return expression;
    }

    /**
     * Allocates the 1313-entry table, passes it to a helper together with a charset name, then
     * publishes it in chars and sets cipherKey. decode reads both values, so this must run before
     * any decode call, which the static block ensures.
     */
    public static void loadChars() {
        char[] table = new char[1313];
        androidx.appcompat.widget.w0_2.o("",
                "ISO-8859-1", table, 0, 1313);
        chars = table;
        cipherKey = -1066776768497156761L;
    }

    /**
     * Statement counterpart of cacheExpression: it returns the stored equal statement, or stores
     * the argument and returns it. Both parity branches perform the same map lookup.
     */
    public static Statement cacheStatement(Statement statement) {
        int step = flowStep + 71;
        flowRound = step % 128;
        Statement cached;
        if (step % 2 == 0) {
            cached = (Statement) RequestFactory.statementCache.get(statement);
            int zero = 0;
            int missing;
            try {
                int trap = 83 / 0;
                missing = cached == null ? 1 : zero;
            } catch (Throwable e) {
                throw e;
            }
            if (missing == 0) {
                statement = cached;
                return statement;
            }
        } else {
            cached = (Statement) RequestFactory.statementCache.get(statement);
            if (cached != null) {
                statement = cached;
                return statement;
            }
        }
        // Reached on a miss: this statement becomes the stored instance for every later equal
        // statement, across all parser instances.
        RequestFactory.statementCache.put(statement, statement);
        int exitStep = flowRound + 97;
        flowStep = exitStep % 128;
        int exitParity = exitStep % 2;
        return statement;
    }

    /**
     * Parses the tightest-binding forms. It reads one token and, by the token's kind, builds one
     * of these: a variable read, assignment or function call for an identifier; a literal; a
     * reference; a keyword form; or one of five operator-led forms. Its arguments come in an array
     * because dispatch case 5 calls it. Any Exception raised inside is reported through dispatch
     * case 3 with a decoded message.
     */
    public static Expression parsePrimaryExpression(Object[] args) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        RequestFactory parser = (RequestFactory) args[0];
        List tokens = (List) args[1];
        int entryStep = flowRound + 111;
        flowStep = entryStep % 128;
        int entryParity = entryStep % 2;
        Exception error;
        // The nested labelled blocks serve as jump targets. A break to a label continues after
        // that block, so each token kind lands on its own tail section further down.
        failed: {
            Token token;
            SourceLocation location;
            identifier: {
                literal: {
                    int kind;
                    build: {
                        resolved: {
                            openBrace: {
                                minusSign: {
                                    try {
                                        // Key sum 1 selects the read-and-advance case of dispatch,
                                        // so index moves past this token.
                                        token = (Token) dispatch(new Object[]{parser, tokens}, -1858208393, 1858208394,
                                                ((Integer) Class.forName("java.lang.System")
                                                .getMethod("identityHashCode", Object.class).invoke(null, parser))
                                                .intValue());
                                        // The location combines source with the token's position,
                                        // and every node built below shares it.
                                        location = SourceLocation.of(parser.source, token.getPosition());
                                        boolean notIdentifier = !token.isIdentifier();
                                        // -1 means that no operator form has matched yet; the
                                        // build switch reports that case.
                                        kind = -1;
                                        // Identifiers are tested first, so a token that also
                                        // answered true to isLiteral would still take the
                                        // identifier path.
                                        if (!notIdentifier) {
                                            break identifier;
                                        }
                                        if (token.isLiteral()) {
                                            break literal;
                                        }
                                        // A reference needs no lookahead; the node is built from
                                        // the token text alone.
                                        if (token.isReference()) {
                                            String value = token.getValue();
                                            return cacheExpression(new ReferenceExpression(value, location));
                                        }
                                        // parseKeyword receives the same token list and may read
                                        // further tokens from it.
                                        if (token.isKeyword()) {
                                            return parser.parseKeyword(token, tokens);
                                        }
                                        // A token that is none of the known kinds and not an
                                        // operator is reported with the token appended; fail
                                        // throws.
                                        if (!token.isOperator()) {
                                            StringBuilder builder = new StringBuilder();
                                            int msgLen = (ViewConfiguration.getScrollBarSize() >> 8) + 17;
                                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            int msgOff = (actionTimeout < 0L ? -1
                                                    : actionTimeout == 0L ? 0 : 1) + 831;
                                            char msgKey = (char) (6507 - View.MeasureSpec.getSize(0));
                                            Object[] msgOut = new Object[1];
                                            decode(msgLen, msgOff, msgKey, msgOut);
                                            parser.fail(builder.append(((String) msgOut[0]).intern()).append(token).toString());
                                            return null;
                                        }
                                        // For operator tokens, the hashCode narrows the text to
                                        // one candidate and equals against decoded text confirms
                                        // it. A different text with the same hash therefore falls
                                        // through to the unmatched case.
                                        String value = token.getValue();
                                        int hashCode = value.hashCode();
                                        if (hashCode != 33) {
                                            if (hashCode != 40) {
                                                if (hashCode != 45) {
                                                    if (hashCode != 91) {
                                                        if (hashCode != 123) {
                                                            // No candidate hash matches, so kind stays -1 and
                                                            // the build switch reports an unexpected operator.
                                                            break resolved;
                                                        }
                                                        float complexToFloat = TypedValue.complexToFloat(0);
                                                        int braceLen = (complexToFloat > 0.0F ? 1
                                                                : complexToFloat == 0.0F ? 0 : -1) + 1;
                                                        int braceOff = View.MeasureSpec.getSize(0);
                                                        char braceKey = (char) KeyEvent.normalizeMetaState(0);
                                                        Object[] braceOut = new Object[1];
                                                        decode(braceLen, braceOff, braceKey, braceOut);
                                                        // A match jumps past the openBrace block, which sets
                                                        // kind 2, a map literal.
                                                        if ((value.equals(((String) braceOut[0]).intern()) ? 36 : 68) != 68) {
                                                            break openBrace;
                                                        }
                                                        break resolved;
                                                    }
                                                    int bracketLen = TextUtils.indexOf("", "", 0, 0) + 1;
                                                    float maxVolume = AudioTrack.getMaxVolume();
                                                    int bracketOff = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 788;
                                                    char bracketKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16)
                                                            + 64789);
                                                    Object[] bracketOut = new Object[1];
                                                    decode(bracketLen, bracketOff, bracketKey, bracketOut);
                                                    // A match sets kind 1, an array literal. A mismatch
                                                    // leaves -1.
                                                    if (value.equals(((String) bracketOut[0]).intern())) {
                                                        kind = 1;
                                                    }
                                                    break resolved;
                                                }
                                                int minusLen = 1 - (KeyEvent.getMaxKeyCode() >> 16);
                                                int minusOff = 780 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                                char minusKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                                Object[] minusOut = new Object[1];
                                                decode(minusLen, minusOff, minusKey, minusOut);
                                                // A match jumps past the minusSign block, which sets
                                                // kind 4, a negation.
                                                if (value.equals(((String) minusOut[0]).intern())) {
                                                    break minusSign;
                                                }
                                                break resolved;
                                            }
                                            int groupLen = 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                            long cpuTime = android.os.Process.getElapsedCpuTime();
                                            int groupOff = 111 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                                            long uptime = SystemClock.uptimeMillis();
                                            char groupKey = (char) (49996
                                                    - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                                            Object[] groupOut = new Object[1];
                                            decode(groupLen, groupOff, groupKey, groupOut);
                                            // A match sets kind 0, a GroupExpression.
                                            if (value.equals(((String) groupOut[0]).intern())) {
                                                kind = 0;
                                            }
                                            break resolved;
                                        }
                                        int notLen = Color.argb(0, 0, 0, 0) + 1;
                                        int notOff = (byte) KeyEvent.getModifierMetaStateMask() + 792;
                                        char notKey = (char) (TextUtils.indexOf("", "", 0) + 21811);
                                        Object[] notOut = new Object[1];
                                        decode(notLen, notOff, notKey, notOut);
                                        // A match continues past the try block and sets kind 3, a
                                        // NotExpression. A mismatch leaves kind at -1.
                                        if ((value.equals(((String) notOut[0]).intern()) ? 85 : 36) != 85) {
                                            break resolved;
                                        }
                                    } catch (Exception caught) {
                                        error = caught;
                                        break failed;
                                    }
                                    int notStep = flowRound + 7;
                                    flowStep = notStep % 128;
                                    int notParity = notStep % 2;
                                    try {
                                        // kind 3 jumps straight to the build switch. Kinds 4 and 2
                                        // pass the end of the resolved block first, which changes
                                        // nothing.
                                        kind = 3;
                                        break build;
                                    } catch (Exception caught) {
                                        error = caught;
                                        break failed;
                                    }
                                }
                                int minusStep = flowRound + 71;
                                flowStep = minusStep % 128;
                                int minusParity = minusStep % 2;
                                try {
                                    kind = 4;
                                    break resolved;
                                } catch (Exception caught) {
                                    error = caught;
                                    break failed;
                                }
                            }
                            int braceStep = flowRound + 61;
                            flowStep = braceStep % 128;
                            int braceParity = braceStep % 2;
                            try {
                                kind = 2;
                            } catch (Exception caught) {
                                error = caught;
                                break failed;
                            }
                        }
                        try {} catch (Exception caught) {
                            error = caught;
                            break failed;
                        }
                    }
                    try {
                        // Build switch: each kind reads the tokens its form needs and returns an
                        // interned node. kind -1 reports the operator text, and fail throws.
                        if (kind != 0) {
                            if (kind != 1) {
                                if (kind != 2) {
                                    if (kind != 3) {
                                        if (kind != 4) {
                                            StringBuilder builder = new StringBuilder();
                                            int msgLen = 68 - AndroidCharacter.getMirror('0');
                                            int msgOff = TextUtils.getCapsMode("", 0, 0) + 812;
                                            char msgKey = (char) KeyEvent.getDeadChar(0, 0);
                                            Object[] msgOut = new Object[1];
                                            decode(msgLen, msgOff, msgKey, msgOut);
                                            parser.fail(builder.append(((String) msgOut[0]).intern()).append(token.getValue())
                                                    .toString());
                                            return null;
                                        }
                                        // Negation is built as zero minus the operand, so an
                                        // operand of 5 yields SubtractExpression(0, 5) instead of
                                        // a unary node. The operand comes from parsePrimary, so
                                        // member and index accesses written after it apply to the
                                        // negated value.
                                        Integer zeroValue = 0;
                                        Expression zeroLiteral = cacheExpression(new IntegerLiteral(zeroValue, location));
                                        Expression operand = parser.parsePrimary(tokens);
                                        return cacheExpression(new SubtractExpression(zeroLiteral, operand, location));
                                    }
                                    // Not takes a postfix operand, so accesses written after it
                                    // fall inside the negation, unlike the minus form.
                                    Expression operand = parser.parsePostfix(tokens);
                                    return cacheExpression(new NotExpression(operand, location));
                                }
                                // parseMapLiteral reads the entries and consumes the matching
                                // closing token; the opening token was read above.
                                HashMap entries = parser.parseMapLiteral(tokens);
                                return cacheExpression(new MapLiteral(entries, location));
                            }
                            int closeLen = ExpandableListView.getPackedPositionGroup(0L) + 1;
                            int closeOff = Color.argb(0, 0, 0, 0) + 811;
                            char closeKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                            Object[] closeOut = new Object[1];
                            decode(closeLen, closeOff, closeKey, closeOut);
                            // Elements are read by parseArguments up to a decoded closing text.
                            // The opening token is the one already read.
                            ArrayList elements = parser.parseArguments(((String) closeOut[0]).intern(), tokens);
                            return cacheExpression(new ArrayLiteral(elements, location));
                        }
                        // Group form: a full expression is wrapped so that the grouping stays
                        // visible in the tree. The closing text must follow, otherwise consume
                        // reports an error with the group as context.
                        Expression inner = parser.parseExpression(tokens);
                        Expression group = cacheExpression(new GroupExpression(inner, location));
                        int closeLen = 1 - TextUtils.indexOf("", "");
                        int closeOff = 151 - (ViewConfiguration.getTapTimeout() >> 16);
                        char closeKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        Object[] closeOut = new Object[1];
                        decode(closeLen, closeOff, closeKey, closeOut);
                        String closing = ((String) closeOut[0]).intern();
                        int msgLen = 19 - ExpandableListView.getPackedPositionType(0L);
                        int msgOff = 792 - View.resolveSizeAndState(0, 0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char msgKey = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        Object[] msgOut = new Object[1];
                        decode(msgLen, msgOff, msgKey, msgOut);
                        parser.consume(tokens, closing, group, ((String) msgOut[0]).intern());
                        return group;
                    } catch (Exception caught) {
                        error = caught;
                        break failed;
                    }
                }
                int literalStep = flowRound + 17;
                flowStep = literalStep % 128;
                int literalParity = literalStep % 2;
                try {
                    // Literal tokens are converted by parseLiteral from the token alone, with no
                    // further reads.
                    return parser.parseLiteral(token);
                } catch (Exception caught) {
                    error = caught;
                    break failed;
                }
            }
            // Identifier path: one token of lookahead after the name decides between assignment,
            // function call and plain read.
            int nameStep = flowRound + 125;
            flowStep = nameStep % 128;
            int nameParity = nameStep % 2;
            String name;
            int form;
            formResolved: {
                plainName: {
                    String following;
                    callOpen: {
                        assignOpen: {
                            int hashCode;
                            try {
                                if (nameParity == 0) {
                                    name = token.getValue();
                                    // The following token is read with advance. The plain-read
                                    // case below steps index back to undo this read.
                                    following = ((Token) dispatch(new Object[]{parser, tokens}, -1858208393, 1858208394,
                                            ((Integer) Class.forName("java.lang.System")
                                            .getMethod("identityHashCode", Object.class).invoke(null, parser)).intValue()))
                                            .getValue();
                                    int followingHash = following.hashCode();
                                    // Hash 40 goes to the call check, hash 61 to the assignment
                                    // check, and any other hash to a plain read.
                                    if (followingHash != 40) {
                                        if (followingHash != 61) {
                                            break plainName;
                                        }
                                        break assignOpen;
                                    }
                                    break callOpen;
                                }
                                name = token.getValue();
                                following = ((Token) dispatch(new Object[]{parser, tokens}, -1858208393, 1858208394,
                                        ((Integer) Class.forName("java.lang.System")
                                        .getMethod("identityHashCode", Object.class).invoke(null, parser)).intValue()))
                                        .getValue();
                                hashCode = following.hashCode();
                            } catch (Exception caught) {
                                error = caught;
                                break failed;
                            }
                            try {
                                try {
                                    int trap = 99 / 0;
                                } catch (Exception caught) {
                                    error = caught;
                                    break failed;
                                }
                            } catch (Throwable caught) {
                                throw caught;
                            }
                            try {
                                if (hashCode == 40) {
                                    break callOpen;
                                }
                                if (hashCode != 61) {
                                    break plainName;
                                }
                            } catch (Exception caught) {
                                error = caught;
                                break failed;
                            }
                        }
                        try {
                            int assignLen = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int assignOff = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 789;
                            char assignKey = (char) Color.blue(0);
                            Object[] assignOut = new Object[1];
                            decode(assignLen, assignOff, assignKey, assignOut);
                            // A following text with the right hash but a different content is
                            // treated as a plain read.
                            if (!following.equals(((String) assignOut[0]).intern())) {
                                break plainName;
                            }
                        } catch (Exception caught) {
                            error = caught;
                            break failed;
                        }
                        int guardStep = flowStep + 53;
                        int guardRound = flowRound = guardStep % 128;
                        int guardParity = guardStep % 2;
                        int followStep = guardRound + 101;
                        flowStep = followStep % 128;
                        int followParity = followStep % 2;
                        try {
                            // form 0 builds an assignment.
                            form = 0;
                            break formResolved;
                        } catch (Exception caught) {
                            error = caught;
                            break failed;
                        }
                    }
                    try {
                        int callLen = KeyEvent.normalizeMetaState(0) + 1;
                        int callOff = 110 - (ViewConfiguration.getTouchSlop() >> 8);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        char callKey = (char) (49995 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                        Object[] callOut = new Object[1];
                        decode(callLen, callOff, callKey, callOut);
                        // An exact match gives form 1, a function call. A mismatch falls through
                        // to a plain read.
                        if (following.equals(((String) callOut[0]).intern())) {
                            form = 1;
                            break formResolved;
                        }
                    } catch (Exception caught) {
                        error = caught;
                        break failed;
                    }
                }
                try {
                    // form -1: plain variable read.
                    form = -1;
                } catch (Exception caught) {
                    error = caught;
                    break failed;
                }
            }
            Expression variable;
            variableRead: {
                Expression assignment;
                try {
                    if (form != 0) {
                        if (form != 1) {
                            // Puts back the lookahead token so the caller's next read sees it.
                            parser.index--;
                            variable = cacheExpression(new VariableReference(name, location));
                            break variableRead;
                        }
                        int closeLen = (KeyEvent.getMaxKeyCode() >> 16) + 1;
                        int closeOff = (ViewConfiguration.getTouchSlop() >> 8) + 151;
                        char closeKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        Object[] closeOut = new Object[1];
                        decode(closeLen, closeOff, closeKey, closeOut);
                        // Arguments run up to a decoded closing text; the opening token was the
                        // lookahead that just matched.
                        ArrayList arguments = parser.parseArguments(((String) closeOut[0]).intern(), tokens);
                        return cacheExpression(new FunctionCall(name, arguments, location));
                    }
                    // The target is interned before the value is parsed. The value is a full
                    // parseExpression, so chained assignments nest to the right.
                    VariableReference target = (VariableReference) cacheExpression(new VariableReference(name, location));
                    Expression value = parser.parseExpression(tokens);
                    assignment = cacheExpression(new AssignmentExpression(target, value, location));
                } catch (Exception caught) {
                    error = caught;
                    break failed;
                }
                int assignStep = flowRound + 61;
                flowStep = assignStep % 128;
                int assignParity = assignStep % 2;
                return assignment;
            }
            int readStep = flowStep + 9;
            flowRound = readStep % 128;
            int readParity = readStep % 2;
            return variable;
        }
        // Failure tail: every Exception caught above arrives here with error set. It is reported
        // through dispatch case 3 with a decoded message, and that case throws.
        float complexToFloat = TypedValue.complexToFloat(0);
        int msgLen = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 16;
        int msgOff = ExpandableListView.getPackedPositionGroup(0L) + 849;
        char msgKey = (char) (53091 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        Object[] msgOut = new Object[1];
        decode(msgLen, msgOff, msgKey, msgOut);
        dispatch(new Object[]{parser, ((String) msgOut[0]).intern(), error}, -777494360, 777494363,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, parser)).intValue());
        return null;
    }

    /** Runs the parser routine chosen by the sum of the two keys. */
    public static Object dispatch(Object[] args, int first, int second, int identity) {
        try {
            int notFirst = ~first;
            int notBoth = notFirst | ~second;
            int choice = -1;
            int zero = 0;
            Token token = null;
            Object result;
            // The expression reduces to first plus second. With first 1 and second 1, for example,
            // the terms are -916, +1832, 0, +917 and -1831, which total 2. The callers' pairs sum
            // to 1 (read next token), 2 (peek), 3 (report an error), 4 (full expression), 5
            // (primary), 6 (type arguments) and 7 (return statement).
            switch ((~(first | second) | ~notBoth) * 916 + (notBoth * -916 + (~(notFirst | second) * 2748 + (second * 917 + first * -1831)))) {
                // Case 1 returns the token at index and advances index past it. With no tokens
                // left, it reports an error instead.
                case 1:
                    {
                        RequestFactory parser = (RequestFactory) args[0];
                        List tokens = (List) args[1];
                        int step = flowStep + 81;
                        flowRound = step % 128;
                        int parity = step % 2;
                        Exception error;
                        failed: {
                            available: {
                                try {
                                    // hasMoreTokens compares index with the size of the list.
                                    if (parser.hasMoreTokens(tokens)) {
                                        break available;
                                    }
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int msgLen = 24 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    int msgOff = TextUtils.lastIndexOf("", '0', 0, 0) + 1145;
                                    char msgKey = (char) (55928 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    Object[] msgOut = new Object[1];
                                    decode(msgLen, msgOff, msgKey, msgOut);
                                    // Reports running out of tokens with a null cause; case 3
                                    // throws.
                                    dispatch(new Object[]{parser, ((String) msgOut[0]).intern(), null}, -777494360, 777494363,
                                            ((Integer) Class.forName("java.lang.System")
                                            .getMethod("identityHashCode", Object.class).invoke(null, parser)).intValue());
                                } catch (Exception caught) {
                                    error = caught;
                                    break failed;
                                }
                                int endStep = flowRound + 75;
                                flowStep = endStep % 128;
                                int endParity = endStep % 2;
                                break;
                            }
                            int advanceStep = flowRound + 49;
                            flowStep = advanceStep % 128;
                            int advanceParity = advanceStep % 2;
                            try {
                                int current;
                                if ((advanceParity != 0 ? 44 : 33) != 33) {
                                    current = parser.index;
                                    parser.index = current / 1;
                                } else {
                                    current = parser.index;
                                    // Post-increment: current is the token to return, and index
                                    // now points after it.
                                    parser.index = current + 1;
                                }
                                token = (Token) tokens.get(current);
                                break;
                            } catch (Exception caught) {
                                // An exception from get is reported below, with that exception as
                                // the cause.
                                error = caught;
                            }
                        }
                        int msgLen = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 34;
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int msgOff = 1168 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char msgKey = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1);
                        Object[] msgOut = new Object[1];
                        decode(msgLen, msgOff, msgKey, msgOut);
                        dispatch(new Object[]{parser, ((String) msgOut[0]).intern(), error}, -777494360, 777494363,
                                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, parser)).intValue());
                        break;
                    }
                // Case 2 peeks: it returns the token at index without moving index, or null when
                // no tokens are left.
                case 2:
                    {
                        RequestFactory parser = (RequestFactory) args[0];
                        List tokens = (List) args[1];
                        peeked: {
                            try {
                                if ((parser.hasMoreTokens(tokens) ? 55 : 44) != 44) {
                                    token = (Token) tokens.get(parser.index);
                                    break;
                                }
                            } catch (Exception e) {
                                int msgLen = 37 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int msgOff = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1202;
                                char msgKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 7727);
                                Object[] msgOut = new Object[1];
                                decode(msgLen, msgOff, msgKey, msgOut);
                                dispatch(new Object[]{parser, ((String) msgOut[0]).intern(), e}, -777494360, 777494363,
                                        ((Integer) Class.forName("java.lang.System")
                                        .getMethod("identityHashCode", Object.class).invoke(null, parser)).intValue());
                                break peeked;
                            }
                            int endStep = flowRound + 97;
                            flowStep = endStep % 128;
                            int endParity = endStep % 2;
                        }
                        int exitStep = flowRound + 21;
                        flowStep = exitStep % 128;
                        int exitParity = exitStep % 2;
                        break;
                    }
                // Case 3 is the single error sink. Its arguments are the parser, a message and an
                // optional cause. It logs through SdkLogger.error, then always throws a
                // RuntimeException with a decoded message and the cause.
                case 3:
                    {
                        RequestFactory parser = (RequestFactory) args[0];
                        String message = (String) args[1];
                        Throwable cause = (Throwable) args[2];
                        StringBuilder builder = new StringBuilder();
                        int tagLen = Gravity.getAbsoluteGravity(0, 0) + 7;
                        int tagOff = 1272 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        char tagKey = (char) (-1 - TextUtils.indexOf("", '0'));
                        Object[] tagOut = new Object[1];
                        decode(tagLen, tagOff, tagKey, tagOut);
                        StringBuilder withPrefix = builder.append(((String) tagOut[0]).intern()).append(parser.prefix);
                        int sepLen = -android.os.Process.getGidForName("");
                        int sepOff = 786 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        char sepKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 9643);
                        Object[] sepOut = new Object[1];
                        decode(sepLen, sepOff, sepKey, sepOut);
                        // The log tag is made of decoded text, prefix, a decoded separator and
                        // source, so the entry names both the context strings of the failing
                        // parser.
                        SdkLogger.error(withPrefix.append(((String) sepOut[0]).intern()).append(parser.source).toString(), message, cause);
                        int failLen = TextUtils.lastIndexOf("", '0') + 29;
                        int failOff = 1279 - (ViewConfiguration.getTapTimeout() >> 16);
                        char failKey = (char) (ImageFormat.getBitsPerPixel(0) + 50285);
                        Object[] failOut = new Object[1];
                        decode(failLen, failOff, failKey, failOut);
                        String failure = ((String) failOut[0]).intern();
                        throw new RuntimeException(failure, cause);
                    }
                // Case 4 parses a full expression: a comparison, optionally followed by one of two
                // logical operators and a whole further expression as the right side.
                case 4:
                    {
                        RequestFactory parser = (RequestFactory) args[0];
                        List tokens = (List) args[1];
                        Expression left = parser.parseComparison(tokens);
                        if (parser.hasMoreTokens(tokens)) {
                            SourceLocation location = SourceLocation.of(parser.source, left.getPosition());
                            // The operator is read with advance; a token that is not a logical
                            // operator is put back below.
                            String operator = ((Token) dispatch(new Object[]{parser, tokens}, -1858208393, 1858208394,
                                    ((Integer) Class.forName("java.lang.System")
                                    .getMethod("identityHashCode", Object.class).invoke(null, parser)).intValue())).getValue();
                            int hashCode = operator.hashCode();
                            // Hash 1216 is checked for the AndExpression form and hash 3968 for
                            // the OrExpression form. Each match is confirmed by equals against
                            // decoded text.
                            if (hashCode != 1216) {
                                if (hashCode == 3968) {
                                    int orLen = 2 - TextUtils.getOffsetBefore("", 0);
                                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    int orOff = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)
                                            + 767;
                                    char orKey = (char) View.combineMeasuredStates(0, 0);
                                    Object[] orOut = new Object[1];
                                    decode(orLen, orOff, orKey, orOut);
                                    if (operator.equals(((String) orOut[0]).intern())) {
                                        int matchStep = flowStep + 79;
                                        flowRound = matchStep % 128;
                                        if ((matchStep % 2 == 0 ? 59 : 52) == 52) {
                                            choice = 1;
                                        } else {
                                            choice = 0;
                                        }
                                    }
                                }
                            } else {
                                int andLen = 2 - View.MeasureSpec.getMode(0);
                                int andOff = 765 - View.getDefaultSize(0, 0);
                                char andKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                Object[] andOut = new Object[1];
                                decode(andLen, andOff, andKey, andOut);
                                if (operator.equals(((String) andOut[0]).intern())) {
                                    choice = 0;
                                }
                            }
                            Expression combined;
                            if (choice != 0) {
                                if (choice != 1) {
                                    // No logical operator follows, so the read is undone and the
                                    // comparison is returned alone.
                                    parser.index--;
                                    return left;
                                }
                                // The right side is a full parseExpression, so three operands nest
                                // to the right: the left operand is joined with the combination of
                                // the middle and right operands.
                                Expression right = parser.parseExpression(tokens);
                                combined = cacheExpression(new OrExpression(left, right, location));
                            } else {
                                Expression right = parser.parseExpression(tokens);
                                combined = cacheExpression(new AndExpression(left, right, location));
                                int andStep = flowRound + 39;
                                flowStep = andStep % 128;
                                if ((andStep % 2 != 0 ? 1 : zero) != 0) {
                                    try {
                                        throw null;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                            }
                            return combined;
                        }
                        return left;
                    }
                case 5:
                    // Case 5 forwards the same argument array to parsePrimaryExpression.
                    return parsePrimaryExpression(args);
                // Case 6 reads a delimited list of type arguments, each parsed by a
                // TypeArgumentParser, up to a decoded closing text. parseMemberAccess calls it
                // after reading the opening token.
                case 6:
                    {
                        RequestFactory parser = (RequestFactory) args[0];
                        List tokens = (List) args[1];
                        int closeLen = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        int closeOff = 774 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        char closeKey = (char) View.resolveSizeAndState(0, 0, 0);
                        Object[] closeOut = new Object[1];
                        decode(closeLen, closeOff, closeKey, closeOut);
                        result = parser.parseDelimited(tokens, ((String) closeOut[0]).intern(), new TypeArgumentParser(parser));
                        int exitStep = flowRound + 99;
                        flowStep = exitStep % 128;
                        int exitParity = exitStep % 2;
                        return result;
                    }
                // Case 7 parses what follows a return keyword. A bare terminator gives
                // ReturnStatement(null); otherwise a value expression is parsed. In both cases the
                // terminator must then be consumed.
                case 7:
                    {
                        RequestFactory parser = (RequestFactory) args[0];
                        List tokens = (List) args[1];
                        int step = flowStep + 103;
                        flowRound = step % 128;
                        int branch = step % 2 == 0 ? 20 : 37;
                        Object[] peekArgs = new Object[2];
                        built: {
                            withValue: {
                                if (branch != 37) {
                                    peekArgs[0] = parser;
                                    peekArgs[1] = tokens;
                                    // Peeks with key sum 2, so the terminator stays unread for the
                                    // consume call below.
                                    Token next = (Token) dispatch(peekArgs, 2108971024, -2108971022,
                                            ((Integer) Class.forName("java.lang.System")
                                            .getMethod("identityHashCode", Object.class).invoke(null, parser)).intValue());
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    int endLen = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
                                    int endOff = 56 / android.os.Process.getGidForName("");
                                    char endKey = (char) (-16733420 - Color.rgb(1, 1, 1));
                                    Object[] endOut = new Object[1];
                                    decode(endLen, endOff, endKey, endOut);
                                    if (!next.matches(((String) endOut[0]).intern())) {
                                        break withValue;
                                    }
                                } else {
                                    peekArgs[0] = parser;
                                    peekArgs[1] = tokens;
                                    Token next = (Token) dispatch(peekArgs, 2108971024, -2108971022,
                                            ((Integer) Class.forName("java.lang.System")
                                            .getMethod("identityHashCode", Object.class).invoke(null, parser)).intValue());
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    int endLen = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
                                    int endOff = 42 - android.os.Process.getGidForName("");
                                    char endKey = (char) (-16733420 - Color.rgb(0, 0, 0));
                                    Object[] endOut = new Object[1];
                                    decode(endLen, endOff, endKey, endOut);
                                    if (!next.matches(((String) endOut[0]).intern())) {
                                        break withValue;
                                    }
                                }
                                // A return with no value. The terminator is still unread at this
                                // point.
                                result = cacheStatement(new ReturnStatement(null));
                                break built;
                            }
                            Expression value = parser.parseExpression(tokens);
                            result = cacheStatement(new ReturnStatement(value));
                            int valueStep = flowStep + 77;
                            flowRound = valueStep % 128;
                            int valueParity = valueStep % 2;
                        }
                        int endLen = -(byte) KeyEvent.getModifierMetaStateMask();
                        int endOff = KeyEvent.keyCodeFromString("") + 43;
                        char endKey = (char) (43796 - KeyEvent.keyCodeFromString(""));
                        Object[] endOut = new Object[1];
                        decode(endLen, endOff, endKey, endOut);
                        String terminator = ((String) endOut[0]).intern();
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int msgLen = 37 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
                        int msgOff = -16776561 - Color.rgb(0, 0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char msgKey = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 23353);
                        Object[] msgOut = new Object[1];
                        decode(msgLen, msgOff, msgKey, msgOut);
                        // consume reads the terminator. If the token is something else, the error
                        // names the statement as context.
                        parser.consume(tokens, terminator, result, ((String) msgOut[0]).intern());
                        return result;
                    }
                // Any other key sum parses a primary through key sum 5.
                default:
                    {
                        RequestFactory parser = (RequestFactory) args[0];
                        List tokens = (List) args[1];
                        int step = flowStep + 39;
                        flowRound = step % 128;
                        if ((step % 2 == 0 ? 0 : 1) == 1) {
                            return (Expression) dispatch(new Object[]{parser, tokens}, -438786016, 438786021,
                                    ((Integer) Class.forName("java.lang.System")
                                    .getMethod("identityHashCode", Object.class).invoke(null, parser)).intValue());
                        }
                        Expression primary = (Expression) dispatch(new Object[]{parser, tokens}, -438786016, 438786021,
                                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, parser)).intValue());
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
            }
            result = token;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the next token with advance, then checks it against expected through expect. index has
     * already moved past the token when the check runs, and a mismatch throws with context and
     * message in the error.
     */
    public final void consume(List<Token> tokens, String expected, Object context, String message) {
        try {
            int step = flowStep + 75;
            flowRound = step % 128;
            int parity = step % 2;
            expect((Token) dispatch(new Object[]{this, tokens}, -1858208393, 1858208394,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue()), expected, context, message);
            int exitStep = flowStep + 21;
            flowRound = exitStep % 128;
            if ((exitStep % 2 == 0 ? 0 : 1) != 0) {
                return;
            }
            try {
                int trap = 32 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parses one name-value entry: a property-name token, a decoded separator and a full
     * expression. It returns them as a Pair of the name and the expression. A token that is not a
     * property name is reported with the token appended.
     */
    public final Pair<String, Expression> parseNamedValue(List<Token> tokens) {
        try {
            int step = flowRound + 109;
            flowStep = step % 128;
            if ((step % 2 != 0 ? 1 : 0) == 0) {
                Token token = (Token) dispatch(new Object[]{this, tokens}, -1858208393, 1858208394,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
                if (!token.isPropertyName()) {
                    StringBuilder builder = new StringBuilder();
                    int errorLen = 24 - (ViewConfiguration.getTouchSlop() >> 8);
                    int errorOff = ExpandableListView.getPackedPositionType(0L) + 1047;
                    char errorKey = (char) (KeyEvent.normalizeMetaState(0) + 30111);
                    Object[] errorOut = new Object[1];
                    decode(errorLen, errorOff, errorKey, errorOut);
                    dispatch(new Object[]{this, builder.append(((String) errorOut[0]).intern()).append(token).toString(), null},
                            -777494360, 777494363,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this)).intValue());
                    int failStep = flowStep + 103;
                    flowRound = failStep % 128;
                    int failParity = failStep % 2;
                }
                String name = token.getValue();
                int sepLen = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
                int sepOff = (byte) KeyEvent.getModifierMetaStateMask() + 1072;
                char sepKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 55761);
                Object[] sepOut = new Object[1];
                decode(sepLen, sepOff, sepKey, sepOut);
                String separator = ((String) sepOut[0]).intern();
                int msgLen = 48 - (ViewConfiguration.getTouchSlop() >> 8);
                int msgOff = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1072;
                long threadTime = SystemClock.currentThreadTimeMillis();
                char msgKey = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
                Object[] msgOut = new Object[1];
                decode(msgLen, msgOff, msgKey, msgOut);
                // The name is passed as the context if the separator is missing.
                consume(tokens, separator, name, ((String) msgOut[0]).intern());
                // The value is parsed after the separator is consumed, using the full
                // parseExpression.
                return new Pair<>(name, parseExpression(tokens));
            }
            ((Token) dispatch(new Object[]{this, tokens}, -1858208393, 1858208394,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue())).isPropertyName();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True while index is below tokens.size(). An empty list gives false at once, so parse on an
     * empty list fails at its first required token.
     */
    public final boolean hasMoreTokens(List<Token> tokens) {
        int branch = index < tokens.size() ? 84 : 4;
        int nonZero = 1;
        if (branch != 4) {
            int step = flowStep + 31;
            flowRound = step % 128;
            int parity = step % 2;
            return true;
        }
        int step = flowStep + 107;
        flowRound = step % 128;
        if ((step % 2 == 0 ? 0 : nonZero) != 0) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Public route to the primary parser through dispatch key sum 5.
     */
    public final Expression parsePrimary(List<Token> tokens) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return (Expression) dispatch(new Object[]{this, tokens}, -438786016, 438786021,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Reads the entries with a MapEntryParser up to a decoded closing text and copies each Pair
     * into a HashMap. A repeated key keeps the last value, and the map does not keep the source
     * order.
     */
    public final HashMap parseMapLiteral(List tokens) {
        HashMap entries = new HashMap<>();
        int closeLen = 1 - TextUtils.indexOf("", "", 0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int closeOff = 764 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        char closeKey = (char) (21869 - (ViewConfiguration.getScrollBarSize() >> 8));
        Object[] closeOut = new Object[1];
        decode(closeLen, closeOff, closeKey, closeOut);
        Iterator iterator = parseDelimited(tokens, ((String) closeOut[0]).intern(), new MapEntryParser(this)).iterator();
        int step = flowRound + 99;
        flowStep = step % 128;
        int parity = step % 2;
        while (iterator.hasNext()) {
            int loopStep = flowRound + 101;
            flowStep = loopStep % 128;
            if ((loopStep % 2 != 0 ? 45 : 13) == 13) {
                Pair pair = (Pair) iterator.next();
                // pair.first becomes the key and pair.second the value; put overwrites the value
                // of an earlier equal key.
                entries.put(pair.first, pair.second);
                continue;
            }
            Pair pair = (Pair) iterator.next();
            entries.put(pair.first, pair.second);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return entries;
    }

    /**
     * Parses a primary and then any run of postfix accessors, applied left to right. A member
     * accessor goes to parseMemberAccess. An index accessor reads an index expression and its
     * closing text, and becomes an IndexAssignment when an assignment token follows or an
     * IndexExpression otherwise. The loop stops at the first other token, which is put back.
     */
    public final Expression parsePostfix(List<Token> tokens) {
        try {
            int step = flowRound + 65;
            flowStep = step % 128;
            if (step % 2 == 0) {
                Expression expression = (Expression) dispatch(new Object[]{this, tokens}, -438786016, 438786021,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
                int startStep = flowRound + 37;
                flowStep = startStep % 128;
                int startParity = startStep % 2;
                // Each pass consumes one operator token; the loop also ends when the tokens run
                // out.
                while ((hasMoreTokens(tokens) ? 0 : 1) != 1) {
                    String operator = ((Token) dispatch(new Object[]{this, tokens}, -1858208393, 1858208394,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this)).intValue())).getValue();
                    int hashCode = operator.hashCode();
                    int kind;
                    // Hash 46 is the candidate for the member form and hash 91 for the index form;
                    // each is confirmed by equals.
                    if (hashCode != 46) {
                        if (hashCode == 91) {
                            int bracketLen = 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int bracketOff = TextUtils.lastIndexOf("", '0') + 790;
                            char bracketKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 64789);
                            Object[] bracketOut = new Object[1];
                            decode(bracketLen, bracketOff, bracketKey, bracketOut);
                            if ((operator.equals(((String) bracketOut[0]).intern()) ? 1 : 0) != 0) {
                                int matchStep = flowStep + 51;
                                int matchRound = flowRound = matchStep % 128;
                                int matchParity = matchStep % 2;
                                int nextStep = matchRound + 57;
                                flowStep = nextStep % 128;
                                int nextParity = nextStep % 2;
                                kind = 1;
                            } else {
                                kind = -1;
                            }
                        } else {
                            kind = -1;
                        }
                    } else {
                        int dotLen = (ViewConfiguration.getTapTimeout() >> 16) + 1;
                        int dotOff = KeyEvent.getDeadChar(0, 0) + 788;
                        char dotKey = (char) (40590 - View.combineMeasuredStates(0, 0));
                        Object[] dotOut = new Object[1];
                        decode(dotLen, dotOff, dotKey, dotOut);
                        if ((operator.equals(((String) dotOut[0]).intern()) ? 0 : 1) != 1) {
                            kind = 0;
                        } else {
                            kind = -1;
                        }
                    }
                    if (kind != 0) {
                        if (kind != 1) {
                            // Not an accessor, so index steps back for the multiplicative level
                            // and the primary built so far is returned.
                            index--;
                            return expression;
                        }
                        int indexStep = flowRound + 21;
                        flowStep = indexStep % 128;
                        int indexParity = indexStep % 2;
                        // The index is parsed as a full expression through key sum 4.
                        Expression position = (Expression) dispatch(new Object[]{this, tokens}, 677324785, -677324781,
                                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, this)).intValue());
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int closeLen = actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1;
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int closeOff = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 811;
                        char closeKey = (char) (android.os.Process.myPid() >> 22);
                        Object[] closeOut = new Object[1];
                        decode(closeLen, closeOff, closeKey, closeOut);
                        String closing = ((String) closeOut[0]).intern();
                        int msgLen = TextUtils.lastIndexOf("", '0', 0) + 36;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int msgOff = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 956;
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        char msgKey = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 55946);
                        Object[] msgOut = new Object[1];
                        decode(msgLen, msgOff, msgKey, msgOut);
                        // The index expression is passed as context if the closing text is
                        // missing.
                        consume(tokens, closing, position, ((String) msgOut[0]).intern());
                        // Reads one more token to look for an assignment. Its position also
                        // locates the new node.
                        Token next = (Token) dispatch(new Object[]{this, tokens}, -1858208393, 1858208394,
                                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, this)).intValue());
                        SourceLocation location = SourceLocation.of(this.source, next.getPosition());
                        long uptime = SystemClock.uptimeMillis();
                        int assignLen = uptime < 0L ? -1 : uptime == 0L ? 0 : 1;
                        int assignOff = (byte) KeyEvent.getModifierMetaStateMask() + 791;
                        char assignKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                        Object[] assignOut = new Object[1];
                        decode(assignLen, assignOff, assignKey, assignOut);
                        if (next.matches(((String) assignOut[0]).intern())) {
                            // Assignment through an index: the target built so far, the index, and
                            // a full right-hand expression.
                            Expression value = (Expression) dispatch(new Object[]{this, tokens}, 677324785, -677324781,
                                    ((Integer) Class.forName("java.lang.System")
                                    .getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
                            expression = cacheExpression(new IndexAssignment(expression, position, value, location));
                            int assignStep = flowStep + 125;
                            flowRound = assignStep % 128;
                            if ((assignStep % 2 == 0 ? 31 : 70) != 31) {
                                continue;
                            }
                            try {
                                int trap = 8 / 0;
                                continue;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        // No assignment follows, so the token is put back for the loop or the
                        // caller to read next.
                        index--;
                        expression = cacheExpression(new IndexExpression(expression, position, location));
                        continue;
                    }
                    // kind 0: parseMemberAccess reads the member name and whatever follows it.
                    expression = parseMemberAccess(expression, tokens);
                }
                return expression;
            }
            Expression expression = (Expression) dispatch(new Object[]{this, tokens}, -438786016, 438786021,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parses multiplicative operands joined left to right by add and subtract. For example, an add
     * followed by a subtract gives Subtract(Add(a, b), c). Two other operators end the loop at
     * once by wrapping left in an IncrementExpression or DecrementExpression, and any other token
     * is put back and left is returned.
     */
    public final Expression parseAdditive(List<Token> tokens) {
        try {
            Expression left = parseMultiplicative(tokens);
            while (hasMoreTokens(tokens)) {
                int step = RequestFactory.flowStep + 77;
                RequestFactory.flowRound = step % 128;
                int parity = step % 2;
                int kind = 0;
                if (parity != 0) {
                    // The location comes from the current left operand, so each combined node
                    // points at its leftmost operand.
                    SourceLocation location = SourceLocation.of(this.source, left.getPosition());
                    String operator = ((Token) dispatch(new Object[]{this, tokens}, -1858208393, 1858208394,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this)).intValue())).getValue();
                    int hashCode = operator.hashCode();
                    // Hashes 43 and 45 are the add and subtract candidates, and 1376 and 1440 the
                    // increment and decrement candidates. Each match is confirmed by equals.
                    if (hashCode != 43) {
                        if (hashCode != 45) {
                            if (hashCode != 1376) {
                                if (hashCode == 1440) {
                                    int opLen = (KeyEvent.getMaxKeyCode() >> 16) + 2;
                                    int opOff = TextUtils.indexOf("", '0') + 784;
                                    char opKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 64474);
                                    Object[] opOut = new Object[1];
                                    decode(opLen, opOff, opKey, opOut);
                                    // kind stays 0 only when the text equals the decoded one, and
                                    // that case becomes 3, a decrement. A mismatch sets 1 here and
                                    // then becomes -1.
                                    if (!operator.equals(((String) opOut[0]).intern())) {
                                        kind = 1;
                                    }
                                    if (kind == 0) {
                                        int matchStep = RequestFactory.flowRound + 33;
                                        RequestFactory.flowStep = matchStep % 128;
                                        if (matchStep % 2 != 0) {
                                            kind = 3;
                                        } else {
                                            kind = 3;
                                        }
                                    } else {
                                        kind = -1;
                                    }
                                } else {
                                    kind = -1;
                                }
                            } else {
                                int opLen = 2 - Color.green(0);
                                int opOff = 781 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int scrollBarSize = ViewConfiguration.getScrollBarSize();
                                Object[] opOut = new Object[1];
                                decode(opLen, opOff, (char) (42413 - (scrollBarSize >> 8)), opOut);
                                if ((operator.equals(((String) opOut[0]).intern()) ? 53 : 8) == 53) {
                                    kind = 2;
                                } else {
                                    kind = -1;
                                }
                            }
                        } else {
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int opLen = zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1;
                            int opOff = (ViewConfiguration.getTapTimeout() >> 16) + 780;
                            long uptime = SystemClock.uptimeMillis();
                            char opKey = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1);
                            Object[] opOut = new Object[1];
                            decode(opLen, opOff, opKey, opOut);
                            if (operator.equals(((String) opOut[0]).intern())) {
                                kind = 1;
                            } else {
                                kind = -1;
                            }
                        }
                    } else {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int opLen = 1 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        int opOff = (ViewConfiguration.getPressedStateDuration() >> 16) + 779;
                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        char opKey = (char) (58940
                                - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1));
                        Object[] opOut = new Object[1];
                        decode(opLen, opOff, opKey, opOut);
                        if (operator.equals(((String) opOut[0]).intern())) {
                            int current = RequestFactory.flowStep;
                            int matchStep = current + 101;
                            RequestFactory.flowRound = matchStep % 128;
                            int matchParity = matchStep % 2;
                            int nextStep = current + 19;
                            RequestFactory.flowRound = nextStep % 128;
                            int nextParity = nextStep % 2;
                        } else {
                            kind = -1;
                        }
                    }
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind != 2) {
                                if (kind != 3) {
                                    index--;
                                    return left;
                                }
                                // The cast throws ClassCastException when left is not a
                                // VariableReference. The outer catch rethrows that exception
                                // through sneakyThrow.
                                return cacheExpression(new DecrementExpression((VariableReference) left, location));
                            }
                            return cacheExpression(new IncrementExpression((VariableReference) left, location));
                        }
                        // The right operand is a single multiplicative term, so repeated operators
                        // build a left-associative chain.
                        left = cacheExpression(new SubtractExpression(left, parseMultiplicative(tokens), location));
                        continue;
                    }
                    left = cacheExpression(new AddExpression(left, parseMultiplicative(tokens), location));
                    continue;
                }
                SourceLocation.of(this.source, left.getPosition());
                ((Token) dispatch(new Object[]{this, tokens}, -1858208393, 1858208394,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue())).getValue().hashCode();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return left;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Works like parseAdditive one level down. Operands come from parsePostfix, and the three
     * operators build MultiplyExpression, DivideExpression or ModuloExpression; any other token is
     * put back. For example, operands 8, 4 and 2 joined by divide and then multiply give
     * Multiply(Divide(8, 4), 2).
     */
    public final Expression parseMultiplicative(List<Token> tokens) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Expression left = parsePostfix(tokens);
        while (hasMoreTokens(tokens)) {
            int step = flowRound + 65;
            flowStep = step % 128;
            int parity = step % 2;
            SourceLocation location = SourceLocation.of(this.source, left.getPosition());
            Object[] nextArgs = new Object[2];
            int kind = 0;
            nextArgs[0] = this;
            nextArgs[1] = tokens;
            String operator = ((Token) dispatch(nextArgs, -1858208393, 1858208394,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue())).getValue();
            int hashCode = operator.hashCode();
            // Hash 37 is the modulo candidate, 42 the multiply candidate and 47 the divide
            // candidate.
            if (hashCode != 37) {
                if (hashCode != 42) {
                    if (hashCode == 47) {
                        int opLen = 1 - View.resolveSize(0, 0);
                        int opOff = 786 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        char opKey = (char) ((childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)
                                + 9644);
                        Object[] opOut = new Object[1];
                        decode(opLen, opOff, opKey, opOut);
                        if ((operator.equals(((String) opOut[0]).intern()) ? 1 : 0) == 1) {
                            int matchStep = flowStep + 31;
                            flowRound = matchStep % 128;
                            int matchParity = matchStep % 2;
                            kind = 1;
                        } else {
                            kind = -1;
                        }
                    } else {
                        kind = -1;
                    }
                } else {
                    int opLen = View.resolveSize(0, 0) + 1;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int opOff = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 785;
                    char opKey = (char) (AndroidCharacter.getMirror('0') + 20804);
                    Object[] opOut = new Object[1];
                    decode(opLen, opOff, opKey, opOut);
                    // A mismatch on the multiply candidate sets -1; a match keeps kind 0.
                    if ((operator.equals(((String) opOut[0]).intern()) ? 0 : 1) != 0) {
                        kind = -1;
                    }
                }
            } else {
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                int opLen = zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1;
                int opOff = (android.os.Process.myPid() >> 22) + 787;
                char opKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                Object[] opOut = new Object[1];
                decode(opLen, opOff, opKey, opOut);
                if (operator.equals(((String) opOut[0]).intern())) {
                    kind = 2;
                } else {
                    kind = -1;
                }
            }
            if (kind != 0) {
                if (kind != 1) {
                    if (kind != 2) {
                        // Steps back so the additive level sees the operator.
                        index--;
                        return left;
                    }
                    left = cacheExpression(new ModuloExpression(left, parsePostfix(tokens), location));
                    continue;
                }
                left = cacheExpression(new DivideExpression(left, parsePostfix(tokens), location));
                continue;
            }
            left = cacheExpression(new MultiplyExpression(left, parsePostfix(tokens), location));
        }
        return left;
    }

    /**
     * Parses one additive expression and at most one comparison after it. The right side is parsed
     * by parseComparison itself, so a chain nests to the right. Six operators map to Equals,
     * NotEquals, LessThan, GreaterThan, LessOrEqual and GreaterOrEqual nodes; any other token is
     * put back.
     */
    public final Expression parseComparison(List<Token> tokens) {
        try {
            int step = flowStep + 107;
            flowRound = step % 128;
            int parity = step % 2;
            Expression left = parseAdditive(tokens);
            if (hasMoreTokens(tokens)) {
                SourceLocation location = SourceLocation.of(this.source, left.getPosition());
                Object[] nextArgs = new Object[2];
                int kind = 0;
                nextArgs[0] = this;
                nextArgs[1] = tokens;
                String operator = ((Token) dispatch(nextArgs, -1858208393, 1858208394,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue())).getValue();
                int hashCode = operator.hashCode();
                int fallbackMark = 77;
                // Hash candidates are 60 less-than, 62 greater-than, 1084 not-equals, 1921
                // less-or-equal, 1952 equals and 1983 greater-or-equal. Each is confirmed by
                // equals against decoded text.
                if (hashCode != 60) {
                    if (hashCode != 62) {
                        if (hashCode != 1084) {
                            if (hashCode != 1921) {
                                if (hashCode != 1952) {
                                    if (hashCode == 1983) {
                                        int opLen = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2;
                                        int opOff = 777 - TextUtils.getCapsMode("", 0, 0);
                                        char opKey = (char) (2480 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                        Object[] opOut = new Object[1];
                                        decode(opLen, opOff, opKey, opOut);
                                        if ((operator.equals(((String) opOut[0]).intern()) ? 27 : 16) == 27) {
                                            kind = 5;
                                        } else {
                                            kind = -1;
                                        }
                                    } else {
                                        kind = -1;
                                    }
                                } else {
                                    int opLen = 2 - ExpandableListView.getPackedPositionType(0L);
                                    long uptime = SystemClock.uptimeMillis();
                                    int opOff = 770 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    char opKey = (char) (41348
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    Object[] opOut = new Object[1];
                                    decode(opLen, opOff, opKey, opOut);
                                    if ((operator.equals(((String) opOut[0]).intern()) ? 0 : 1) != 0) {
                                        kind = -1;
                                    }
                                }
                            } else {
                                int opLen = android.os.Process.getGidForName("") + 3;
                                int opOff = 775 - TextUtils.indexOf("", "", 0, 0);
                                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                char opKey = (char) ((childPosition < 0L ? -1
                                        : childPosition == 0L ? 0 : 1) + 1);
                                Object[] opOut = new Object[1];
                                decode(opLen, opOff, opKey, opOut);
                                if (operator.equals(((String) opOut[0]).intern())) {
                                    kind = 4;
                                } else {
                                    kind = -1;
                                }
                            }
                        } else {
                            int opLen = 2 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            int opOff = TextUtils.lastIndexOf("", '0') + 772;
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            char opKey = (char) ((threadTime < -1L ? -1
                                    : threadTime == -1L ? 0 : 1) + 64272);
                            Object[] opOut = new Object[1];
                            decode(opLen, opOff, opKey, opOut);
                            // Inverted test: a match keeps kind 0, which the next step turns into
                            // 1. A mismatch sets 1 first, which the next step turns into -1.
                            if (!operator.equals(((String) opOut[0]).intern())) {
                                kind = 1;
                            }
                            if (kind != 1) {
                                kind = 1;
                            } else {
                                kind = -1;
                            }
                        }
                    } else {
                        int opLen = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
                        int opOff = 773 - ImageFormat.getBitsPerPixel(0);
                        char opKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                        Object[] opOut = new Object[1];
                        decode(opLen, opOff, opKey, opOut);
                        if (operator.equals(((String) opOut[0]).intern())) {
                            int matchStep = flowStep + 47;
                            flowRound = matchStep % 128;
                            int matchParity = matchStep % 2;
                            kind = 3;
                        } else {
                            kind = -1;
                        }
                    }
                } else {
                    int opLen = -TextUtils.indexOf("", '0', 0, 0);
                    long realtime = SystemClock.elapsedRealtime();
                    int opOff = 774 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
                    char opKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] opOut = new Object[1];
                    decode(opLen, opOff, opKey, opOut);
                    if (operator.equals(((String) opOut[0]).intern())) {
                        int matchStep = flowStep + 77;
                        flowRound = matchStep % 128;
                        int matchParity = matchStep % 2;
                        kind = 2;
                    } else {
                        kind = -1;
                    }
                }
                if (kind != 0) {
                    if (kind != 1) {
                        if (kind != 2) {
                            if (kind != 3) {
                                if (kind != 4) {
                                    if (kind != 5) {
                                        // Not a comparison, so the token is put back and the
                                        // additive expression is returned.
                                        index--;
                                        return left;
                                    }
                                    Expression comparison = cacheExpression(new GreaterOrEqualExpression(left, parseComparison(tokens), location));
                                    int exitStep = flowStep + 45;
                                    flowRound = exitStep % 128;
                                    int exitParity = exitStep % 2;
                                    return comparison;
                                }
                                Expression comparison = cacheExpression(new LessOrEqualExpression(left, parseComparison(tokens), location));
                                int exitStep = flowStep + 23;
                                flowRound = exitStep % 128;
                                if ((exitStep % 2 != 0 ? 60 : fallbackMark) == 60) {
                                    return comparison;
                                }
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            return cacheExpression(new GreaterThanExpression(left, parseComparison(tokens), location));
                        }
                        return cacheExpression(new LessThanExpression(left, parseComparison(tokens), location));
                    }
                    return cacheExpression(new NotEqualsExpression(left, parseComparison(tokens), location));
                }
                left = cacheExpression(new EqualsExpression(left, parseComparison(tokens), location));
            }
            return left;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parses statements until a peeked token matches a decoded closing text, then consumes that
     * token and returns a BlockStatement of the statements in source order. The caller must
     * already have consumed the opening token: parse and the try form require it first, and in the
     * block form of parseStatement it was read as the keyword.
     */
    public final BlockStatement parseBlock(List<Token> tokens) {
        try {
            ArrayList<Statement> statements = new ArrayList<>();
            // Only peeks, because parseStatement reads the statement's own first token.
            Token next = (Token) dispatch(new Object[]{this, tokens}, 2108971024, -2108971022,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
            while (true) {
                long uptime = SystemClock.uptimeMillis();
                int closeLen = uptime < 0L ? -1 : uptime == 0L ? 0 : 1;
                int closeOff = 764 - (ViewConfiguration.getLongPressTimeout() >> 16);
                char closeKey = (char) (21869 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                Object[] closeOut = new Object[1];
                decode(closeLen, closeOff, closeKey, closeOut);
                if (!next.matches(((String) closeOut[0]).intern())) {
                    int step = flowRound + 115;
                    flowStep = step % 128;
                    if ((step % 2 != 0 ? 54 : 9) == 9) {
                        statements.add(parseStatement(tokens));
                        next = (Token) dispatch(new Object[]{this, tokens}, 2108971024, -2108971022,
                                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, this)).intValue());
                        int loopStep = flowStep + 109;
                        flowRound = loopStep % 128;
                        int loopParity = loopStep % 2;
                        continue;
                    }
                    statements.add(parseStatement(tokens));
                    Token skipped = (Token) dispatch(new Object[]{this, tokens}, 2108971024, -2108971022,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this)).intValue());
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Consumes the closing token, which so far was only peeked.
                index++;
                // A block with no statements yields a BlockStatement with an empty list.
                return (BlockStatement) cacheStatement(new BlockStatement(statements));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a list that may be empty, ended by closing. For tokens x, separator, y, closing: x is
     * read and put back, item x is parsed, the separator leads to item y, and closing passes
     * expect, giving [x, y]. Each itemParser must leave index just past its own item, because the
     * separator is read from there.
     */
    public final ArrayList parseDelimited(List tokens, String closing, ListFunction itemParser) {
        try {
            ArrayList items = new ArrayList<>();
            // The first token is read with advance. If it matches closing, it stays consumed and
            // an empty list is returned.
            if (!((Token) dispatch(new Object[]{this, tokens}, -1858208393, 1858208394,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue())).matches(closing)) {
                int step = flowRound + 13;
                flowStep = step % 128;
                Object following;
                if ((step % 2 != 0 ? 18 : 22) != 18) {
                    // Steps back so itemParser starts at the first item's own token.
                    index--;
                    items.add(itemParser.apply(tokens));
                    following = dispatch(new Object[]{this, tokens}, -1858208393, 1858208394,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this)).intValue());
                } else {
                    index += 0;
                    items.add(itemParser.apply(tokens));
                    following = dispatch(new Object[]{this, tokens}, -1858208393, 1858208394,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this)).intValue());
                }
                Token token = (Token) following;
                while (true) {
                    int sepLen = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
                    int sepOff = 1119 - TextUtils.lastIndexOf("", '0');
                    char sepKey = (char) (46542 - View.resolveSize(0, 0));
                    Object[] sepOut = new Object[1];
                    decode(sepLen, sepOff, sepKey, sepOut);
                    // A separator means another item follows; any other token must be closing.
                    if ((token.matches(((String) sepOut[0]).intern()) ? 47 : 73) != 47) {
                        StringBuilder builder = new StringBuilder();
                        int headLen = Color.rgb(0, 0, 0) + 16777238;
                        long uptime = SystemClock.uptimeMillis();
                        int headOff = 1122 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                        long realtime = SystemClock.elapsedRealtime();
                        char headKey = (char) (1 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1));
                        Object[] headOut = new Object[1];
                        decode(headLen, headOff, headKey, headOut);
                        StringBuilder withClosing = builder.append(((String) headOut[0]).intern()).append(closing);
                        int tailLen = Color.green(0) + 1;
                        int tailOff = 1143 - Color.red(0);
                        char tailKey = (char) Gravity.getAbsoluteGravity(0, 0);
                        Object[] tailOut = new Object[1];
                        decode(tailLen, tailOff, tailKey, tailOut);
                        // expect throws unless the token matches closing, with the items parsed so
                        // far as context.
                        expect(token, closing, items, androidx.appcompat.widget.d_2.g((String) tailOut[0], withClosing));
                        return items;
                    }
                    items.add(itemParser.apply(tokens));
                    token = (Token) dispatch(new Object[]{this, tokens}, -1858208393, 1858208394,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this)).intValue());
                    int loopStep = flowStep + 95;
                    flowRound = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
            }
            return items;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports message through dispatch case 3 with a null cause. That case logs and throws a
     * RuntimeException, so fail never returns normally.
     */
    public final void fail(String message) {
        try {
            int step = flowRound + 89;
            flowStep = step % 128;
            int parity = step % 2;
            dispatch(new Object[]{this, message, null}, -777494360, 777494363,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
            int exitStep = flowRound + 11;
            flowStep = exitStep % 128;
            int exitParity = exitStep % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called after a member accessor token has been read. It reads the member name, then lets the
     * next token decide between a plain FieldAccess, a MethodCall with type arguments and a
     * MethodCall without them.
     */
    public final Expression parseMemberAccess(Expression target, List<Token> tokens) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int step = flowRound + 69;
        flowStep = step % 128;
        int parity = step % 2;
        Token nameToken = (Token) dispatch(new Object[]{this, tokens}, -1858208393, 1858208394,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
        // A name token that is not an identifier is reported with the token appended.
        if (!nameToken.isIdentifier()) {
            StringBuilder builder = new StringBuilder();
            int errorLen = 28 - View.getDefaultSize(0, 0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int errorOff = 865 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            char errorKey = (char) (59031 - ExpandableListView.getPackedPositionType(0L));
            Object[] errorOut = new Object[1];
            decode(errorLen, errorOff, errorKey, errorOut);
            dispatch(new Object[]{this, builder.append(((String) errorOut[0]).intern()).append(nameToken).toString(), null}, -777494360,
                    777494363,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
            int failStep = flowStep + 49;
            flowRound = failStep % 128;
            int failParity = failStep % 2;
        }
        String name = nameToken.getValue();
        Token next = (Token) dispatch(new Object[]{this, tokens}, -1858208393, 1858208394,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
        int typeOpenLen = Color.rgb(0, 0, 0) + 16777217;
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int typeOpenOff = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 772;
        float minVolume = AudioTrack.getMinVolume();
        char typeOpenKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] typeOpenOut = new Object[1];
        decode(typeOpenLen, typeOpenOff, typeOpenKey, typeOpenOut);
        List typeArguments;
        // 13 means the token matched the type-argument opener; otherwise the call opener is tried.
        if ((next.matches(((String) typeOpenOut[0]).intern()) ? 13 : 31) != 13) {
            long realtime = SystemClock.elapsedRealtime();
            int callLen = realtime < 0L ? -1 : realtime == 0L ? 0 : 1;
            int callOff = Color.green(0) + 110;
            char callKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 49995);
            Object[] callOut = new Object[1];
            decode(callLen, callOff, callKey, callOut);
            if (!next.matches(((String) callOut[0]).intern())) {
                // Neither opener follows, so the token is put back and a field access is built.
                index--;
                return cacheExpression(new FieldAccess(target, name, SourceLocation.of(name, next.getPosition())));
            }
            typeArguments = null;
        } else {
            int typeStep = flowStep + 11;
            flowRound = typeStep % 128;
            int typeParity = typeStep % 2;
            // Type arguments come from dispatch case 6, which reads up to their closing text. A
            // call opener must then follow, with the type arguments as the error context.
            typeArguments = (List) dispatch(new Object[]{this, tokens}, -1910861494, 1910861500,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
            int callLen = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int callOff = KeyEvent.keyCodeFromString("") + 110;
            char callKey = (char) (View.resolveSize(0, 0) + 49995);
            Object[] callOut = new Object[1];
            decode(callLen, callOff, callKey, callOut);
            String callOpen = ((String) callOut[0]).intern();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int msgLen = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 62;
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            int msgOff = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 893;
            char msgKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 31610);
            Object[] msgOut = new Object[1];
            decode(msgLen, msgOff, msgKey, msgOut);
            consume(tokens, callOpen, typeArguments, ((String) msgOut[0]).intern());
        }
        int closeLen = 1 - TextUtils.getTrimmedLength("");
        int closeOff = 150 - ImageFormat.getBitsPerPixel(0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        char closeKey = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
        Object[] closeOut = new Object[1];
        decode(closeLen, closeOff, closeKey, closeOut);
        // Arguments are read up to a decoded closing text. typeArguments stays null when none were
        // written.
        ArrayList arguments = parseArguments(((String) closeOut[0]).intern(), tokens);
        return cacheExpression(new MethodCall(target, name, typeArguments, arguments, SourceLocation.of(name, next.getPosition())));
    }

    /**
     * Reads a delimited argument list, using a new ArgumentParser for the items and ending at
     * closing.
     */
    public final ArrayList parseArguments(String closing, List tokens) {
        ArrayList arguments = parseDelimited(tokens, closing, new ArgumentParser(this));
        int step = flowRound + 17;
        flowStep = step % 128;
        int parity = step % 2;
        return arguments;
    }

    /**
     * Checks token against the expected text with Token.matches. On a mismatch it builds a message
     * naming expected and the token's value, adds context and message through buildMessage, and
     * calls fail, which throws. On a match it returns with no other effect.
     */
    public final void expect(Token token, String expected, Object context, String message) {
        int step = flowRound + 47;
        flowStep = step % 128;
        int parity = step % 2;
        if (!token.matches(expected)) {
            StringBuilder builder = new StringBuilder();
            int expectLen = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
            int expectOff = 1143 - View.resolveSizeAndState(0, 0, 0);
            char expectKey = (char) ExpandableListView.getPackedPositionGroup(0L);
            Object[] expectOut = new Object[1];
            decode(expectLen, expectOff, expectKey, expectOut);
            StringBuilder withExpected = builder.append(((String) expectOut[0]).intern()).append(expected);
            int expectTailLen = -TextUtils.lastIndexOf("", '0');
            int expectTailOff = Color.green(0) + 1143;
            float pointLength = PointF.length(0.0F, 0.0F);
            char expectTailKey = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            Object[] expectTailOut = new Object[1];
            decode(expectTailLen, expectTailOff, expectTailKey, expectTailOut);
            String expectedPart = androidx.appcompat.widget.d_2.g((String) expectTailOut[0], withExpected);
            StringBuilder foundBuilder = new StringBuilder();
            int foundLen = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
            int foundOff = 1143 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            char foundKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] foundOut = new Object[1];
            decode(foundLen, foundOff, foundKey, foundOut);
            StringBuilder withFound = foundBuilder.append(((String) foundOut[0]).intern()).append(token.getValue());
            int foundTailLen = 1 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int foundTailOff = 1143 - Gravity.getAbsoluteGravity(0, 0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char foundTailKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] foundTailOut = new Object[1];
            decode(foundTailLen, foundTailOff, foundTailKey, foundTailOut);
            fail(buildMessage(context, expectedPart, withFound.append(((String) foundTailOut[0]).intern()).toString(), message));
            int failStep = flowStep + 27;
            flowRound = failStep % 128;
            int failParity = failStep % 2;
        }
        int exitStep = flowStep + 15;
        flowRound = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Converts a literal token into a typed node. Integer tokens become IntegerLiteral, or
     * LongLiteral when Integer.parseInt fails, or StringLiteral when both parses fail. Decimal
     * tokens become DoubleLiteral, boolean tokens BooleanLiteral, and every other literal a
     * StringLiteral of the raw text.
     */
    public final Expression parseLiteral(Token token) {
        int step = flowRound + 19;
        flowStep = step % 128;
        if (step % 2 == 0) {
            SourceLocation location = SourceLocation.of(source, token.getPosition());
            boolean integral = token.isInteger();
            int zero = 0;
            textual: {
                if (integral) {
                    Expression literal;
                    try {
                        // A value above 2147483647, such as 3000000000, makes parseInt throw, so
                        // it falls through to parseLong.
                        literal = cacheExpression(new IntegerLiteral(Integer.parseInt(token.getValue()), location));
                    } catch (Exception e) {
                        try {
                            return cacheExpression(new LongLiteral(Long.parseLong(token.getValue()), location));
                        } catch (Exception e1) {
                            // A value that is also outside the long range is kept as a
                            // StringLiteral of its text.
                            break textual;
                        }
                    }
                    int intStep = flowStep + 91;
                    flowRound = intStep % 128;
                    if ((intStep % 2 == 0 ? 1 : 0) != 1) {
                        return literal;
                    }
                    try {
                        int trap = 16 / 0;
                        return literal;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                if (token.isDecimal()) {
                    // This method does not catch a NumberFormatException from parseDouble.
                    Expression literal = cacheExpression(new DoubleLiteral(Double.parseDouble(token.getValue()), location));
                    int decimalStep = flowRound + 121;
                    flowStep = decimalStep % 128;
                    int decimalParity = decimalStep % 2;
                    return literal;
                }
                if (token.isBoolean()) {
                    // Boolean.parseBoolean gives true only for the text true in any letter case,
                    // and false for anything else.
                    return cacheExpression(new BooleanLiteral(Boolean.parseBoolean(token.getValue()), location));
                }
            }
            Expression literal = cacheExpression(new StringLiteral(token.getValue(), location));
            int exitStep = flowStep + 17;
            flowRound = exitStep % 128;
            if ((exitStep % 2 != 0 ? 1 : zero) == 1) {
                return literal;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        SourceLocation.of(source, token.getPosition());
        token.isInteger();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Handles keyword tokens in expression position. One keyword, matched by hash 3392903 and
     * decoded text, yields NullLiteral.getInstance(). Another, matched by hash 109801339, must be
     * followed by a decoded accessor token and then continues as a member access on a
     * VariableReference with a decoded name. Any other keyword returns null to the caller.
     */
    public final Expression parseKeyword(Token token, List<Token> tokens) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int step = flowRound + 9;
        flowStep = step % 128;
        int parity = step % 2;
        String keyword = token.getValue();
        int hashCode = keyword.hashCode();
        int kind = -1;
        if (hashCode != 3392903) {
            if (hashCode == 109801339) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int wordLen = 5 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                int wordOff = Color.red(0) + 995;
                long cpuTime = android.os.Process.getElapsedCpuTime();
                char wordKey = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
                Object[] wordOut = new Object[1];
                decode(wordLen, wordOff, wordKey, wordOut);
                if (keyword.equals(((String) wordOut[0]).intern())) {
                    kind = 1;
                }
            }
        } else {
            int wordLen = 4 - Color.blue(0);
            int wordOff = 990 - TextUtils.lastIndexOf("", '0');
            char wordKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5825);
            Object[] wordOut = new Object[1];
            decode(wordLen, wordOff, wordKey, wordOut);
            if ((keyword.equals(((String) wordOut[0]).intern()) ? 69 : 32) == 69) {
                int matchStep = flowStep + 99;
                flowRound = matchStep % 128;
                int matchParity = matchStep % 2;
                kind = 0;
            }
        }
        if (kind != 0) {
            if (kind != 1) {
                return null;
            }
            int dotLen = TextUtils.getTrimmedLength("") + 1;
            int dotOff = 788 - (android.os.Process.myPid() >> 22);
            char dotKey = (char) (KeyEvent.getDeadChar(0, 0) + 40590);
            Object[] dotOut = new Object[1];
            decode(dotLen, dotOff, dotKey, dotOut);
            String dot = ((String) dotOut[0]).intern();
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int msgLen = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 46;
            int msgOff = (android.os.Process.myTid() >> 22) + 1000;
            char msgKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 50784);
            Object[] msgOut = new Object[1];
            decode(msgLen, msgOff, msgKey, msgOut);
            // If the accessor is missing, consume reports the keyword token as context.
            consume(tokens, dot, token, ((String) msgOut[0]).intern());
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int nameLen = 6 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
            int nameOff = TextUtils.indexOf("", "") + 995;
            char nameKey = (char) TextUtils.indexOf("", "");
            Object[] nameOut = new Object[1];
            decode(nameLen, nameOff, nameKey, nameOut);
            String name = ((String) nameOut[0]).intern();
            SourceLocation location = SourceLocation.of(this.source, token.getPosition());
            // The built variable read is interned and handed to parseMemberAccess, which reads the
            // member name next.
            return parseMemberAccess(cacheExpression(new VariableReference(name, location)), tokens);
        }
        return NullLiteral.getInstance();
    }

    /**
     * consume with a null context: reads the next token, and throws through fail unless it matches
     * expected.
     */
    public final void require(String expected, String message, List tokens) {
        int step = flowStep + 107;
        flowRound = step % 128;
        int parity = step % 2;
        consume(tokens, expected, null, message);
        int exitStep = flowRound + 5;
        flowStep = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Reads a statement's first token and matches its text against the statement keywords, first
     * by hash and then by decoded text. A match selects a form that reads its own remaining
     * tokens. No match puts the token back and parses an expression statement ended by a decoded
     * terminator.
     */
    public final Statement parseStatement(List<Token> tokens) {
        try {
            Object[] nextArgs = new Object[2];
            int zero = 0;
            nextArgs[0] = this;
            nextArgs[1] = tokens;
            String keyword = ((Token) dispatch(nextArgs, -1858208393, 1858208394,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue())).getValue();
            int hashCode = keyword.hashCode();
            // kind starts at 3 because the last keyword case leaves kind untouched on a match,
            // which selects the while form.
            int kind = 3;
            // Each case confirms its hash with equals. A text with the same hash that is not the
            // keyword gets -1 and is parsed as an expression.
            switch (hashCode) {
                case -934396624:
                    {
                        int wordLen = TextUtils.getOffsetBefore("", 0) + 6;
                        int wordOff = 54 - Gravity.getAbsoluteGravity(0, 0);
                        char wordKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 13960);
                        Object[] wordOut = new Object[1];
                        decode(wordLen, wordOff, wordKey, wordOut);
                        if (keyword.equals(((String) wordOut[0]).intern())) {
                            kind = 4;
                            break;
                        }
                        kind = -1;
                        break;
                    }
                case -567202649:
                    {
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        int wordLen = 9 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                        int wordOff = TextUtils.indexOf("", "", 0) + 65;
                        char wordKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        Object[] wordOut = new Object[1];
                        decode(wordLen, wordOff, wordKey, wordOut);
                        if (!keyword.equals(((String) wordOut[0]).intern())) {
                            kind = -1;
                            break;
                        }
                        int matchStep = flowStep + 97;
                        int matchRound = matchStep % 128;
                        flowRound = matchRound;
                        kind = matchStep % 2 == 0 ? 34 : 6;
                        matchRound += 31;
                        flowStep = matchRound % 128;
                        int matchParity = matchRound % 2;
                        break;
                    }
                case 59:
                    {
                        int wordLen = -ImageFormat.getBitsPerPixel(0);
                        int wordOff = (ViewConfiguration.getScrollBarSize() >> 8) + 43;
                        char wordKey = (char) (43796 - ExpandableListView.getPackedPositionGroup(0L));
                        Object[] wordOut = new Object[1];
                        decode(wordLen, wordOff, wordKey, wordOut);
                        if ((keyword.equals(((String) wordOut[0]).intern()) ? 46 : 38) != 46) {
                            kind = -1;
                            break;
                        }
                        int matchStep = flowStep + 43;
                        flowRound = matchStep % 128;
                        if ((matchStep % 2 == 0 ? 94 : 59) != 94) {
                            kind = 0;
                            break;
                        }
                        kind = 1;
                        break;
                    }
                case 123:
                    {
                        int wordLen = 1 - KeyEvent.normalizeMetaState(0);
                        int wordOff = View.getDefaultSize(0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        char wordKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        Object[] wordOut = new Object[1];
                        decode(wordLen, wordOff, wordKey, wordOut);
                        if (keyword.equals(((String) wordOut[0]).intern())) {
                            kind = 7;
                            break;
                        }
                        kind = -1;
                        break;
                    }
                case 3357:
                    {
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int wordLen = 3 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
                        int wordOff = AndroidCharacter.getMirror('0') - 4;
                        char wordKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 32784);
                        Object[] wordOut = new Object[1];
                        decode(wordLen, wordOff, wordKey, wordOut);
                        if (keyword.equals(((String) wordOut[0]).intern())) {
                            kind = 1;
                            break;
                        }
                        kind = -1;
                        break;
                    }
                case 101577:
                    {
                        int wordLen = View.resolveSizeAndState(0, 0, 0) + 3;
                        int wordOff = 46 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        char wordKey = (char) KeyEvent.getDeadChar(0, 0);
                        Object[] wordOut = new Object[1];
                        decode(wordLen, wordOff, wordKey, wordOut);
                        if (keyword.equals(((String) wordOut[0]).intern())) {
                            int matchStep = flowRound + 35;
                            flowStep = matchStep % 128;
                            int matchParity = matchStep % 2;
                            kind = 2;
                            break;
                        }
                        kind = -1;
                        break;
                    }
                case 115131:
                    {
                        int wordLen = 2 - TextUtils.lastIndexOf("", '0');
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        int wordOff = 74 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                        char wordKey = (char) (14525 - Color.green(0));
                        Object[] wordOut = new Object[1];
                        decode(wordLen, wordOff, wordKey, wordOut);
                        if (!keyword.equals(((String) wordOut[0]).intern())) {
                            kind = -1;
                            break;
                        }
                        int matchStep = flowRound + 25;
                        flowStep = matchStep % 128;
                        int matchParity = matchStep % 2;
                        kind = 8;
                        break;
                    }
                case 116519:
                    {
                        int wordLen = TextUtils.indexOf("", "") + 3;
                        int wordOff = (android.os.Process.myPid() >> 22) + 76;
                        char wordKey = (char) (Color.rgb(0, 0, 0) + 16840363);
                        Object[] wordOut = new Object[1];
                        decode(wordLen, wordOff, wordKey, wordOut);
                        if (!!keyword.equals(((String) wordOut[0]).intern())) {
                            kind = 9;
                            break;
                        }
                        kind = -1;
                        break;
                    }
                case 94001407:
                    {
                        int wordLen = 4 - android.os.Process.getGidForName("");
                        int wordOff = (ViewConfiguration.getLongPressTimeout() >> 16) + 60;
                        char wordKey = (char) (14363 - TextUtils.getOffsetAfter("", 0));
                        Object[] wordOut = new Object[1];
                        decode(wordLen, wordOff, wordKey, wordOut);
                        if (keyword.equals(((String) wordOut[0]).intern())) {
                            kind = 5;
                            break;
                        }
                        kind = -1;
                        break;
                    }
                case 113101617:
                    {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int wordLen = 6 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        int wordOff = Color.blue(0) + 49;
                        char wordKey = (char) (Color.blue(0) + 46566);
                        Object[] wordOut = new Object[1];
                        decode(wordLen, wordOff, wordKey, wordOut);
                        if (keyword.equals(((String) wordOut[0]).intern())) {
                            break;
                        }
                        kind = -1;
                        break;
                    }
                default:
                    kind = -1;
                    break;
            }
            // Forms: 0 empty statement, 1 if, 2 for, 3 while, 4 return, 5 break, 6 continue, 7
            // block, 8 try-catch, 9 declaration list; any other kind is an expression statement.
            switch (kind) {
                case 0:
                    // An empty statement is stored as ExpressionStatement(null).
                    return cacheStatement(new ExpressionStatement(null));
                case 1:
                    {
                        long realtime = SystemClock.elapsedRealtime();
                        int openLen = realtime < 0L ? -1 : realtime == 0L ? 0 : 1;
                        int openOff = Color.alpha(0) + 110;
                        char openKey = (char) (49995 - ExpandableListView.getPackedPositionType(0L));
                        Object[] openOut = new Object[1];
                        decode(openLen, openOff, openKey, openOut);
                        String open = ((String) openOut[0]).intern();
                        int openMsgLen = Color.argb(0, 0, 0, 0) + 40;
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int openMsgOff = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 111;
                        char openMsgKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        Object[] openMsgOut = new Object[1];
                        decode(openMsgLen, openMsgOff, openMsgKey, openMsgOut);
                        // If form: a required opener, a full condition, a required closer with the
                        // condition as context, then one statement as the then branch.
                        require(open, ((String) openMsgOut[0]).intern(), tokens);
                        Expression condition = (Expression) dispatch(new Object[]{this, tokens}, 677324785, -677324781,
                                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, this)).intValue());
                        int closeLen = -TextUtils.lastIndexOf("", '0', 0);
                        int closeOff = View.combineMeasuredStates(0, 0) + 151;
                        char closeKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        Object[] closeOut = new Object[1];
                        decode(closeLen, closeOff, closeKey, closeOut);
                        String close = ((String) closeOut[0]).intern();
                        int closeMsgLen = 44 - Color.argb(0, 0, 0, 0);
                        int closeMsgOff = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 152;
                        char closeMsgKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        Object[] closeMsgOut = new Object[1];
                        decode(closeMsgLen, closeMsgOff, closeMsgKey, closeMsgOut);
                        consume(tokens, close, condition, ((String) closeMsgOut[0]).intern());
                        Statement thenBranch = parseStatement(tokens);
                        Statement elseBranch;
                        // The else part is optional. The next token is peeked, and it is consumed
                        // only when it matches the decoded else text. A nested if peeks first, so
                        // a trailing else attaches to the nearest if.
                        if (hasMoreTokens(tokens)) {
                            Token next = (Token) dispatch(new Object[]{this, tokens}, 2108971024, -2108971022,
                                    ((Integer) Class.forName("java.lang.System")
                                    .getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
                            int elseLen = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4;
                            int elseOff = Color.alpha(0) + 196;
                            char elseKey = (char) (TextUtils.getOffsetAfter("", 0) + 40757);
                            Object[] elseOut = new Object[1];
                            decode(elseLen, elseOff, elseKey, elseOut);
                            if ((next.matches(((String) elseOut[0]).intern()) ? 82 : 70) == 82) {
                                index++;
                                elseBranch = parseStatement(tokens);
                                int elseStep = flowRound + 65;
                                flowStep = elseStep % 128;
                                int elseParity = elseStep % 2;
                            } else {
                                elseBranch = null;
                            }
                        } else {
                            elseBranch = null;
                        }
                        Statement statement = cacheStatement(new IfStatement(condition, thenBranch, elseBranch));
                        int exitStep = flowStep + 101;
                        flowRound = exitStep % 128;
                        int exitParity = exitStep % 2;
                        return statement;
                    }
                case 2:
                    {
                        long realtime = SystemClock.elapsedRealtime();
                        int openLen = Drawable.resolveOpacity(0, 0) + 1;
                        int openOff = 110 - ExpandableListView.getPackedPositionGroup(0L);
                        char openKey = (char) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 49994);
                        Object[] openOut = new Object[1];
                        decode(openLen, openOff, openKey, openOut);
                        String open = ((String) openOut[0]).intern();
                        int openMsgLen = 41 - Color.red(0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int openMsgOff = 200 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        char openMsgKey = (char) (41480 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        Object[] openMsgOut = new Object[1];
                        decode(openMsgLen, openMsgOff, openMsgKey, openMsgOut);
                        // For form: opener, optional initializer ended by a terminator, required
                        // condition ended by a terminator, optional update ended by the closer,
                        // then the body statement.
                        require(open, ((String) openMsgOut[0]).intern(), tokens);
                        int initEndLen = Drawable.resolveOpacity(0, 0) + 1;
                        float secondLength = PointF.length(0.0F, 0.0F);
                        int initEndOff = (secondLength > 0.0F ? 1 : secondLength == 0.0F ? 0 : -1) + 43;
                        char initEndKey = (char) (43796 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        Object[] initEndOut = new Object[1];
                        decode(initEndLen, initEndOff, initEndKey, initEndOut);
                        // parseOptionalExpression returns null when the terminator comes first,
                        // and it consumes the terminator in both cases.
                        Expression initializer = parseOptionalExpression(((String) initEndOut[0]).intern(), tokens);
                        // The condition is parsed as a full expression and has no empty variant.
                        Expression condition = (Expression) dispatch(new Object[]{this, tokens}, 677324785, -677324781,
                                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, this)).intValue());
                        int condEndLen = View.combineMeasuredStates(0, 0) + 1;
                        int condEndOff = (ViewConfiguration.getJumpTapTimeout() >> 16) + 43;
                        char condEndKey = (char) (43796 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        Object[] condEndOut = new Object[1];
                        decode(condEndLen, condEndOff, condEndKey, condEndOut);
                        String conditionEnd = ((String) condEndOut[0]).intern();
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        int condMsgLen = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 32;
                        int condMsgOff = 241 - Color.argb(0, 0, 0, 0);
                        char condMsgKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 19584);
                        Object[] condMsgOut = new Object[1];
                        decode(condMsgLen, condMsgOff, condMsgKey, condMsgOut);
                        consume(tokens, conditionEnd, condition, ((String) condMsgOut[0]).intern());
                        int closeLen = 1 - TextUtils.getOffsetAfter("", 0);
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int closeOff = 151 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char closeKey = (char) ((actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) - 1);
                        Object[] closeOut = new Object[1];
                        decode(closeLen, closeOff, closeKey, closeOut);
                        Expression update = parseOptionalExpression(((String) closeOut[0]).intern(), tokens);
                        // The body is parsed before the node is built, and ForStatement receives
                        // it as its last argument.
                        Statement statement = cacheStatement(new ForStatement(initializer, condition, update, parseStatement(tokens)));
                        int exitStep = flowStep + 45;
                        flowRound = exitStep % 128;
                        if ((exitStep % 2 == 0 ? 1 : zero) != 1) {
                            return statement;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                case 3:
                    {
                        long uptime = SystemClock.uptimeMillis();
                        int openLen = uptime < 0L ? -1 : uptime == 0L ? 0 : 1;
                        float maxVolume = AudioTrack.getMaxVolume();
                        int openOff = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 109;
                        char openKey = (char) (android.os.Process.getGidForName("") + 49996);
                        Object[] openOut = new Object[1];
                        decode(openLen, openOff, openKey, openOut);
                        String open = ((String) openOut[0]).intern();
                        int openMsgLen = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 43;
                        int openMsgOff = 310 - TextUtils.getCapsMode("", 0, 0);
                        char openMsgKey = (char) (android.os.Process.myTid() >> 22);
                        Object[] openMsgOut = new Object[1];
                        decode(openMsgLen, openMsgOff, openMsgKey, openMsgOut);
                        // While form: opener, condition, closer, then the body statement.
                        require(open, ((String) openMsgOut[0]).intern(), tokens);
                        Expression condition = (Expression) dispatch(new Object[]{this, tokens}, 677324785, -677324781,
                                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, this)).intValue());
                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int closeLen = -(childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
                        int closeOff = 150 - TextUtils.indexOf("", '0', 0);
                        char closeKey = (char) View.MeasureSpec.getSize(0);
                        Object[] closeOut = new Object[1];
                        decode(closeLen, closeOff, closeKey, closeOut);
                        String close = ((String) closeOut[0]).intern();
                        int closeMsgLen = (ViewConfiguration.getFadingEdgeLength() >> 16) + 47;
                        int closeMsgOff = 352 - ImageFormat.getBitsPerPixel(0);
                        long secondUptime = SystemClock.uptimeMillis();
                        char closeMsgKey = (char) ((secondUptime < 0L ? -1 : secondUptime == 0L ? 0 : 1) + 60860);
                        Object[] closeMsgOut = new Object[1];
                        decode(closeMsgLen, closeMsgOff, closeMsgKey, closeMsgOut);
                        require(close, ((String) closeMsgOut[0]).intern(), tokens);
                        Statement statement = cacheStatement(new WhileStatement(condition, parseStatement(tokens)));
                        int exitStep = flowRound + 5;
                        flowStep = exitStep % 128;
                        int exitParity = exitStep % 2;
                        return statement;
                    }
                case 4:
                    // Return form: dispatch key sum 7 parses the optional value and the
                    // terminator.
                    return (Statement) dispatch(new Object[]{this, tokens}, 1172728581, -1172728574,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this)).intValue());
                case 5:
                    {
                        int endLen = -TextUtils.lastIndexOf("", '0', 0);
                        int endOff = 43 - TextUtils.indexOf("", "", 0, 0);
                        char endKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 43796);
                        Object[] endOut = new Object[1];
                        decode(endLen, endOff, endKey, endOut);
                        String terminator = ((String) endOut[0]).intern();
                        int msgLen = 35 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int msgOff = ExpandableListView.getPackedPositionGroup(0L) + 691;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char msgKey = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 61222);
                        Object[] msgOut = new Object[1];
                        decode(msgLen, msgOff, msgKey, msgOut);
                        // Break form: the terminator must follow the keyword directly.
                        require(terminator, ((String) msgOut[0]).intern(), tokens);
                        Statement statement = cacheStatement(new BreakStatement());
                        int exitStep = flowRound + 101;
                        flowStep = exitStep % 128;
                        if ((exitStep % 2 != 0 ? 1 : zero) == 0) {
                            return statement;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                case 6:
                    {
                        int endLen = 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int endOff = Color.alpha(0) + 43;
                        char endKey = (char) (43796 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        Object[] endOut = new Object[1];
                        decode(endLen, endOff, endKey, endOut);
                        String terminator = ((String) endOut[0]).intern();
                        int msgLen = 38 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int msgOff = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 726;
                        char msgKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        Object[] msgOut = new Object[1];
                        decode(msgLen, msgOff, msgKey, msgOut);
                        // Continue form: likewise only the keyword and the terminator.
                        require(terminator, ((String) msgOut[0]).intern(), tokens);
                        Statement statement = cacheStatement(new ContinueStatement());
                        int round = flowRound;
                        int exitStep = round + 115;
                        flowStep = exitStep % 128;
                        if ((exitStep % 2 == 0 ? 1 : zero) != 0) {
                            round += 51;
                            flowStep = round % 128;
                            int exitParity = round % 2;
                            return statement;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                case 7:
                    {
                        // Block form: the keyword token was the opener, so parseBlock starts at
                        // the first inner statement.
                        BlockStatement block = parseBlock(tokens);
                        int exitStep = flowRound + 37;
                        flowStep = exitStep % 128;
                        if (exitStep % 2 != 0) {
                            try {
                                int trap = 20 / 0;
                                return block;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return block;
                    }
                case 8:
                    {
                        int tryLen = 1 - Gravity.getAbsoluteGravity(0, 0);
                        int tryOff = TextUtils.lastIndexOf("", '0') + 1;
                        char tryKey = (char) TextUtils.getTrimmedLength("");
                        Object[] tryOut = new Object[1];
                        decode(tryLen, tryOff, tryKey, tryOut);
                        String tryOpen = ((String) tryOut[0]).intern();
                        int tryMsgLen = 44 - TextUtils.indexOf("", "", 0, 0);
                        int tryMsgOff = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 400;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        char tryMsgKey = (char) (26898 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                        Object[] tryMsgOut = new Object[1];
                        decode(tryMsgLen, tryMsgOff, tryMsgKey, tryMsgOut);
                        // Try form, in order: block opener, try block, catch word, opener, a name
                        // token of type IDENTIFIER, closer, block opener, catch block.
                        require(tryOpen, ((String) tryMsgOut[0]).intern(), tokens);
                        BlockStatement tryBlock = parseBlock(tokens);
                        int catchLen = 5 - View.getDefaultSize(0, 0);
                        int catchOff = 443 - (byte) KeyEvent.getModifierMetaStateMask();
                        char catchKey = (char) (1481 - (ViewConfiguration.getEdgeSlop() >> 16));
                        Object[] catchOut = new Object[1];
                        decode(catchLen, catchOff, catchKey, catchOut);
                        String catchWord = ((String) catchOut[0]).intern();
                        int catchMsgLen = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 53;
                        int catchMsgOff = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 449;
                        char catchMsgKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        Object[] catchMsgOut = new Object[1];
                        decode(catchMsgLen, catchMsgOff, catchMsgKey, catchMsgOut);
                        require(catchWord, ((String) catchMsgOut[0]).intern(), tokens);
                        int openLen = 1 - (KeyEvent.getMaxKeyCode() >> 16);
                        int openOff = 110 - KeyEvent.getDeadChar(0, 0);
                        char openKey = (char) (49995 - KeyEvent.keyCodeFromString(""));
                        Object[] openOut = new Object[1];
                        decode(openLen, openOff, openKey, openOut);
                        String open = ((String) openOut[0]).intern();
                        int openMsgLen = TextUtils.indexOf("", '0', 0, 0) + 42;
                        int openMsgOff = TextUtils.getCapsMode("", 0, 0) + 502;
                        char openMsgKey = (char) (-1 - TextUtils.indexOf("", '0'));
                        Object[] openMsgOut = new Object[1];
                        decode(openMsgLen, openMsgOff, openMsgKey, openMsgOut);
                        require(open, ((String) openMsgOut[0]).intern(), tokens);
                        Token nameToken = (Token) dispatch(new Object[]{this, tokens}, -1858208393, 1858208394,
                                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, this)).intValue());
                        Token.Type expectedType = Token.Type.IDENTIFIER;
                        int detailLen = AndroidCharacter.getMirror('0') - 21;
                        int detailOff = (KeyEvent.getMaxKeyCode() >> 16) + 543;
                        char detailKey = (char) Drawable.resolveOpacity(0, 0);
                        Object[] detailOut = new Object[1];
                        decode(detailLen, detailOff, detailKey, detailOut);
                        String detail = ((String) detailOut[0]).intern();
                        int checkStep = flowStep + 109;
                        flowRound = checkStep % 128;
                        typeChecked: {
                            if ((checkStep % 2 == 0 ? 10 : 20) != 10) {
                                // A name token whose type is not IDENTIFIER is reported through
                                // buildMessage, with the try block as context and both type names
                                // shown.
                                if ((!nameToken.getType().equals(expectedType) ? 47 : 2) != 47) {
                                    break typeChecked;
                                }
                            } else {
                                boolean matches = nameToken.getType().equals(expectedType);
                                try {
                                    int trap = 62 / 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (matches) {
                                    break typeChecked;
                                }
                            }
                            int failStep = flowStep + 85;
                            flowRound = failStep % 128;
                            int failParity = failStep % 2;
                            fail(buildMessage(tryBlock, expectedType.toString(), nameToken.getType().toString(), detail));
                            if (failParity == 0) {
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                        }
                        // The caught value is bound to an interned VariableReference for the name,
                        // located at the name token.
                        VariableReference errorVariable = (VariableReference) cacheExpression(new VariableReference(nameToken.getValue(), SourceLocation.of(this.source, nameToken.getPosition())));
                        int closeLen = 1 - KeyEvent.keyCodeFromString("");
                        long uptime = SystemClock.uptimeMillis();
                        int closeOff = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 150;
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char closeKey = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1);
                        Object[] closeOut = new Object[1];
                        decode(closeLen, closeOff, closeKey, closeOut);
                        String close = ((String) closeOut[0]).intern();
                        int closeMsgLen = TextUtils.indexOf("", "", 0, 0) + 39;
                        int closeMsgOff = 570 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        char closeMsgKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 15870);
                        Object[] closeMsgOut = new Object[1];
                        decode(closeMsgLen, closeMsgOff, closeMsgKey, closeMsgOut);
                        require(close, ((String) closeMsgOut[0]).intern(), tokens);
                        int bodyLen = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int bodyOff = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) - 1;
                        long realtime = SystemClock.elapsedRealtime();
                        char bodyKey = (char) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) - 1);
                        Object[] bodyOut = new Object[1];
                        decode(bodyLen, bodyOff, bodyKey, bodyOut);
                        String bodyOpen = ((String) bodyOut[0]).intern();
                        int bodyMsgLen = 46 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int bodyMsgOff = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 609;
                        char bodyMsgKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 15310);
                        Object[] bodyMsgOut = new Object[1];
                        decode(bodyMsgLen, bodyMsgOff, bodyMsgKey, bodyMsgOut);
                        require(bodyOpen, ((String) bodyMsgOut[0]).intern(), tokens);
                        BlockStatement catchBlock = parseBlock(tokens);
                        Statement statement = cacheStatement(new TryCatchStatement(tryBlock, catchBlock, errorVariable));
                        int exitStep = flowRound + 105;
                        flowStep = exitStep % 128;
                        int exitParity = exitStep % 2;
                        return statement;
                    }
                case 9:
                    {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int endLen = 1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        int endOff = MotionEvent.axisFromString("") + 44;
                        char endKey = (char) (43796 - TextUtils.getOffsetAfter("", 0));
                        Object[] endOut = new Object[1];
                        decode(endLen, endOff, endKey, endOut);
                        // Declaration form: the items are parsed by DeclarationParser, separated
                        // by the decoded separator and ended by a decoded terminator.
                        ArrayList declarations = parseDelimited(tokens, ((String) endOut[0]).intern(), new DeclarationParser(this));
                        Statement statement = cacheStatement(new DeclarationStatement(declarations));
                        int exitStep = flowStep + 85;
                        flowRound = exitStep % 128;
                        if ((exitStep % 2 == 0 ? 97 : 63) == 97) {
                            try {
                                int trap = 79 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return statement;
                    }
                default:
                    {
                        // Not a keyword, so the first token is put back and read again as the
                        // start of an expression.
                        index--;
                        Expression expression = (Expression) dispatch(new Object[]{this, tokens}, 677324785, -677324781,
                                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, this)).intValue());
                        int endLen = 1 - Color.red(0);
                        int endOff = (ViewConfiguration.getEdgeSlop() >> 16) + 43;
                        char endKey = (char) (Color.alpha(0) + 43796);
                        Object[] endOut = new Object[1];
                        decode(endLen, endOff, endKey, endOut);
                        String terminator = ((String) endOut[0]).intern();
                        int msgLen = 30 - android.os.Process.getGidForName("");
                        int msgOff = (ViewConfiguration.getPressedStateDuration() >> 16) + 79;
                        char msgKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                        Object[] msgOut = new Object[1];
                        decode(msgLen, msgOff, msgKey, msgOut);
                        // The terminator must follow the expression, which serves as the error
                        // context.
                        consume(tokens, terminator, expression, ((String) msgOut[0]).intern());
                        return cacheStatement(new ExpressionStatement(expression));
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * When terminator comes next, consumes it and returns null. Otherwise parses a full expression
     * and requires terminator after it, with a message built from decoded text plus terminator.
     */
    public final Expression parseOptionalExpression(String terminator, List tokens) {
        try {
            int step = flowRound + 105;
            flowStep = step % 128;
            int checked = step % 2 != 0 ? 0 : 1;
            Expression expression = null;
            if (checked != 0) {
                if (((Token) dispatch(new Object[]{this, tokens}, 2108971024, -2108971022,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue())).matches(terminator)) {
                    // Consumes the terminator that was only peeked.
                    index++;
                    return expression;
                }
            } else {
                boolean empty = ((Token) dispatch(new Object[]{this, tokens}, 2108971024, -2108971022,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue())).matches(terminator);
                try {
                    int trap = 53 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (empty) {
                    index++;
                    return expression;
                }
            }
            expression = (Expression) dispatch(new Object[]{this, tokens}, 677324785, -677324781,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
            StringBuilder builder = new StringBuilder();
            int msgLen = 36 - TextUtils.indexOf("", "");
            int msgOff = View.MeasureSpec.getSize(0) + 274;
            char msgKey = (char) (36809 - (byte) KeyEvent.getModifierMetaStateMask());
            Object[] msgOut = new Object[1];
            decode(msgLen, msgOff, msgKey, msgOut);
            consume(tokens, terminator, expression, android.support.v4.media.session.a_2.d((String) msgOut[0], builder, terminator));
            int exitStep = flowRound + 63;
            flowStep = exitStep % 128;
            int exitParity = exitStep % 2;
            return expression;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Entry point: resets index to 0, requires a decoded opening token, and parses the rest as one
     * block through its closing token. Any tokens after that closing token are left unread.
     */
    public final BlockStatement parse(List<Token> tokens) {
        int step = flowStep + 95;
        flowRound = step % 128;
        int parity = step % 2;
        int zero = 0;
        index = 0;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int openLen = 1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int openOff = ExpandableListView.getPackedPositionGroup(0L);
        long realtime = SystemClock.elapsedRealtime();
        char openKey = (char) (1 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1));
        Object[] openOut = new Object[1];
        decode(openLen, openOff, openKey, openOut);
        String open = ((String) openOut[0]).intern();
        int msgLen = 42 - View.MeasureSpec.getMode(0);
        int msgOff = TextUtils.getOffsetAfter("", 0) + 1;
        char msgKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 49966);
        Object[] msgOut = new Object[1];
        decode(msgLen, msgOff, msgKey, msgOut);
        require(open, ((String) msgOut[0]).intern(), tokens);
        BlockStatement block = parseBlock(tokens);
        int exitStep = flowRound + 35;
        flowStep = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : zero) != 1) {
            return block;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Full-expression entry through dispatch key sum 4, which handles logical operators over
     * comparisons.
     */
    public final Expression parseExpression(List<Token> tokens) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return (Expression) dispatch(new Object[]{this, tokens}, 677324785, -677324781,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Throws its argument unchanged. Because T is inferred as an unchecked type at the call sites,
     * checked exceptions pass without a throws clause. The RuntimeException return type lets
     * callers write throw sneakyThrow(x), so the compiler sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Callback that parseDelimited uses to read one item. apply gets the same token list and may
     * throw the reflection exceptions that the parse methods declare.
     */
    public interface ListFunction<T> {
        T apply(List<Token> tokens) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
                InvocationTargetException;
    }
}
