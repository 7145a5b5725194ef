/*
 * Wraps one reflective handle (a Field, a Collection or a Map) together with the object it belongs
 * to and a delegate ClassInfo, and exposes them to scripted calls through invoke. invoke turns an
 * incoming name into an action number by comparing it with names rebuilt at runtime by decrypt. It
 * then answers presence checks, returns the wrapped parts, or reads or writes the field. Reading
 * goes through the static dispatch method, which getValue, hasMap and action 0 all call with
 * selector integers. The static initializer fills the key table before any decrypt call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectiveProxy<T> extends Arguments implements CallContext.Function, ClassInfo<T> {

    // Round keys of the cipher that decodes the member names in invoke
    public static int[] keyTable;

    /**
     * Each constructor sets exactly one of field, collection and map and leaves the other two
     * null, which is what the has* checks test.
     */
    public Field field;
    /**
     * The object the field is read from and written to; for the collection and map forms, it is
     * itself the value a read returns.
     */
    public Object target;
    public ClassInfo delegate;
    public Collection collection;
    public Map map;

    static {
        initKeyTable();
    }

    public ReflectiveProxy(final Field field, final Object target, final ClassInfo classInfo) {
        this.field = field;
        this.target = target;
        this.delegate = classInfo;
    }

    // Decodes pairs of ints in data into chars and stores the first length of them as a String in result[0]
    public static void decrypt(final int[] data, final int length, final Object[] result) {
        try {
            final CipherState state = new CipherState();
            final char[] block = new char[4];
            final char[] chars = new char[data.length * 2];
            // Every key table entry is passed through helper t on each call, so the working key is
            // rebuilt each time and keyTable itself is not altered here.
            final int[] key = new int[keyTable.length];
            for (int i = 0; i < keyTable.length; i++) {
                key[i] = (Integer) invokeCached(-233583334, "t", new Class[]{int.class}, new Object[]{keyTable[i]});
            }
            state.index = 0;
            // The loop never advances state.index itself; it relies on helper r, called at the end
            // of each block, to move it forward, and it reads two ints per block.
            while (state.index < data.length) {
                final int first = data[state.index];
                block[0] = (char) (first >> 16);
                block[1] = (char) first;
                final int second = data[state.index + 1];
                block[2] = (char) (second >> 16);
                block[3] = (char) second;
                // Each int is split into high and low chars and joined again, giving the two
                // 32-bit halves of one block.
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                CipherState.processKey(key);
                // Sixteen rounds: the left half is mixed with the round key, scrambled and passed
                // with the state to helper q, whose result becomes the new right half while the
                // old right half moves to the left.
                for (int round = 0; round < 16; round++) {
                    final int mixed = CipherState.scramble(state.left ^= key[round]);
                    final int next = (Integer) invokeCached(-1385264787, "q",
                            new Class[]{Object.class, int.class, Object.class, Object.class},
                            new Object[]{state, mixed, state, state});
                    state.left = state.right;
                    state.right = next;
                }
                final int left = state.left;
                final int right = state.right;
                // After the rounds the halves are swapped and masked with key[16] and key[17], so
                // keyTable must hold at least 18 entries.
                final int outRight = left ^ key[16];
                state.right = outRight;
                final int outLeft = right ^ key[17];
                state.left = outLeft;
                block[0] = (char) (outLeft >>> 16);
                block[1] = (char) outLeft;
                block[2] = (char) (outRight >>> 16);
                block[3] = (char) outRight;
                CipherState.processKey(key);
                // Two ints yield four chars, written at twice the block's int index; chars is
                // sized data.length * 2 to hold them all.
                final int offset = state.index * 2;
                chars[offset] = block[0];
                chars[offset + 1] = block[1];
                chars[offset + 2] = block[2];
                chars[offset + 3] = block[3];
                invokeCached(-631312887, "r", new Class[]{Object.class, Object.class}, new Object[]{state, state});
            }
            // Only the first length chars are kept; for example, four ints give eight chars and a
            // length of 6 keeps six, while a length larger than the array makes the String
            // constructor throw.
            result[0] = new String(chars, 0, length);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow unchanged instead of being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    // Looks up a static helper method once, caches it under cacheKey and invokes it, unwrapping the cause of failures
    private static Object invokeCached(final int cacheKey, final String methodName, final Class<?>[] parameterTypes, final Object[] args) throws Throwable {
        try {
            // Cache keys are the int ids passed by each call site, so each id must always go with
            // the same method name and parameter types.
            final Map map = DynamicLoader.methodCache;
            Object method = map.get(cacheKey);
            if (method == null) {
                // Only the first call for a key resolves the method by name; later calls reuse the
                // cached Method.
                method = ((Class) DynamicLoader.loadClass((char) 24707, 0, 40)).getMethod(methodName, parameterTypes);
                map.put(cacheKey, method);
            }
            // The receiver is null, so the looked-up methods must be static.
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Reflection wraps the called method's failures in InvocationTargetException; throwing
            // the cause brings out the helper's own exception, and a failure without a cause is
            // rethrown as it is.
            final Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // The selector arguments choose between the map check and reading the value
    public static Object dispatch(final Object[] array, final int first, final int second, final int third) {
        final int notFirst = ~first;
        final int notSecond = ~second;
        final int notThird = ~third;
        if ((~(notSecond | notThird) | notFirst) * 68 + (~(second | (notFirst | notThird)) * -68 + ((~(first | second) | ~(notFirst | notSecond | notThird) | ~(third | second)) * -68 + (second * -67 + first * 69))) == 1) {
            final ReflectiveProxy reflectiveProxy = (ReflectiveProxy) array[0];
            // Map-check branch: the result is TRUE exactly when a map was wrapped.
            return reflectiveProxy.map == null ? Boolean.FALSE : Boolean.TRUE;
        }
        final ReflectiveProxy reflectiveProxy2 = (ReflectiveProxy) array[0];
        // Value branch: a wrapped field is read from target, a wrapped collection or map makes
        // target itself the value, and with none of them the result is null.
        if (!reflectiveProxy2.hasField()) {
            if (!reflectiveProxy2.hasCollection()) {
                if (!reflectiveProxy2.hasMap()) {
                    return null;
                }
            }
            return reflectiveProxy2.target;
        }
        try {
            return reflectiveProxy2.field.get(reflectiveProxy2.target);
        }
        catch (Exception ex) {
            return null;
        }
    }

    public final boolean hasCollection() {
        return this.collection != null;
    }

    public final boolean hasField() {
        return this.field != null;
    }

    public final boolean hasMap() {
        // The result is cast to Boolean, so these selectors must lead to the map-check branch.
        return (Boolean) dispatch(new Object[]{this}, -1891330169, 1891330170, System.identityHashCode(this));
    }

    @Override
    public final T getValue() {
        // Action 0 of invoke passes the same selectors, so both give the same result.
        return (T) dispatch(new Object[]{this}, 833863862, -833863862, System.identityHashCode(this));
    }

    @Override
    public final Object invoke(final String str, final List<Object> list, final CallContext callContext) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int action = -1;
        final Object[] decoded = new Object[1];
        // The hash code only narrows the candidates, and the equals check against the rebuilt name
        // confirms the match; a different string whose hash collides leaves action at -1, so null
        // is returned.
        switch (str.hashCode()) {
            case -2039060844: {
                decrypt(new int[]{870489090, 1833911234, 1289948632, 643896063, 322040281, 1672873566, -2009650853,
                        -1993885275}, 13, decoded);
                if (str.equals(((String) decoded[0]).intern())) {
                    action = 5;
                }
                break;
            }
            case -1249356250: {
                decrypt(new int[]{-1502619972, 419825940, 1382554941, -1914417382}, 6, decoded);
                if (str.equals(((String) decoded[0]).intern())) {
                    action = 7;
                }
                break;
            }
            case 100472786: {
                decrypt(new int[]{-1498202079, 860422856, 1428851875, 1134288614}, 5, decoded);
                if (str.equals(((String) decoded[0]).intern())) {
                    action = 6;
                }
                break;
            }
            case 429960040: {
                decrypt(new int[]{-1660387170, 2053315394, -1725378929, -1979669013, 1486527327, 301552579}, 12, decoded);
                if (str.equals(((String) decoded[0]).intern())) {
                    action = 4;
                }
                break;
            }
            case 700591008: {
                decrypt(new int[]{-9975738, 393680953, 1346109981, 1179811702, -223426151, -784883191}, 9, decoded);
                if (str.equals(((String) decoded[0]).intern())) {
                    action = 8;
                }
                break;
            }
            case 1406685743: {
                decrypt(new int[]{-777004948, 163197678, -1797566770, -463608691}, 8, decoded);
                if (str.equals(((String) decoded[0]).intern())) {
                    action = 1;
                }
                break;
            }
            case 1953253188: {
                decrypt(new int[]{768378838, 1144328847, -56395627, 1643719010}, 8, decoded);
                if (str.equals(((String) decoded[0]).intern())) {
                    action = 3;
                }
                break;
            }
            case 1967798203: {
                decrypt(new int[]{1492222363, -1932619098, -1797566770, -463608691}, 8, decoded);
                if (str.equals(((String) decoded[0]).intern())) {
                    action = 0;
                }
                break;
            }
            case 2058833392: {
                decrypt(new int[]{-1430771580, 540502279, -469645023, 1605985100}, 7, decoded);
                if (str.equals(((String) decoded[0]).intern())) {
                    action = 2;
                }
                break;
            }
            default:
                break;
        }
        switch (action) {
            case 0: {
                return dispatch(new Object[]{this}, 833863862, -833863862, System.identityHashCode(this));
            }
            case 1: {
                // Action 1 writes the first argument into the field; without a field, or when set
                // fails, nothing changes and null is returned.
                final Object value = Arguments.getAs(list, 0, Object.class);
                if (this.hasField()) {
                    try {
                        this.field.set(this.target, value);
                    } catch (Exception ex) {
                    }
                }
                return null;
            }
            case 2: {
                return hasField();
            }
            case 3: {
                return getField();
            }
            case 4: {
                return hasCollection();
            }
            case 5: {
                // Actions 5, 7 and 8 return the wrapped collection, map and delegate themselves,
                // not copies.
                return this.collection;
            }
            case 6: {
                return hasMap();
            }
            case 7: {
                return this.map;
            }
            case 8: {
                return this.delegate;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public final Field getField() {
        return this.field;
    }

    /**
     * Collection form: field and map stay null, so reading a value returns target.
     */
    public ReflectiveProxy(final Collection collection, final Object target, final ClassInfo classInfo) {
        this.collection = collection;
        this.target = target;
        this.delegate = classInfo;
    }

    public ReflectiveProxy(final Map map, final Object target, final ClassInfo classInfo) {
        this.map = map;
        this.target = target;
        this.delegate = classInfo;
    }

    /**
     * Called from the static initializer; assigning keyTable again later changes the key used by
     * every following decrypt call.
     */
    public static void initKeyTable() {
        keyTable = new int[]{-748777625, -1110183957, 1123258622, 1690697445, 550396860, -478798631, -947745086,
                -1734539389, -1896027560, -361462380, -1118106120, -8027806, 41601427, 1443596555, -2082466284,
                -2062967492, -333693350, 1801068913};
    }

    /**
     * The unchecked cast to the inferred type E lets any Throwable escape without a throws clause;
     * it never returns, and the RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <E extends Throwable> RuntimeException rethrow(final Throwable thrown) throws E {
        throw (E) thrown;
    }
}
