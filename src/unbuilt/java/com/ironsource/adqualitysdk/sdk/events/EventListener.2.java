package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

public final class EventListener extends WebViewEventListener {
    public static int flowCounter;
    public static int flowToggle = 1;
    public static int decodeCounter;
    public static int decodeToggle = 1;
    public static char[] encodedChars = {};
    public EventDispatcher dispatcher;
    public boolean invokeBridge;

    public EventListener(EventDispatcher eventDispatcher, boolean invokeBridge) {
        super();
        this.dispatcher = eventDispatcher;
        this.invokeBridge = invokeBridge;
    }

    // Decodes a slice of encodedChars into a string and stores it in out[0].
    public static void decodeString(int[] params, String flags, boolean reverse, Object[] out) {
        try {
            byte[] flagBytes = (byte[]) (flags != null ? flags.getBytes("ISO-8859-1") : flags);
            IndexHolder index = new IndexHolder();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = EventListener.encodedChars;
            int state = decodeToggle + 3;
            decodeCounter = state % 128;
            char[] decoded;
            int pos;
            if ((state % 2 != 0 ? 85 : 49) != 85) {
                decoded = new char[121];
                pos = 0;
            } else {
                decoded = new char[121];
                pos = 1;
            }
            Throwable failure;
            decoding: while (true) {
                if ((pos < 121 ? 1 : 0) != 0) {
                    char encoded = source[pos];
                    char charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Map map = ReflectionCache.methodCache;
                        Object method = map.get(-234119572);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", '0', 0, 0) + 24708),
                                    android.os.Process.myPid() >> 22,
                                    40 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("", int.class);
                            map.put(-234119572, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    decoded[pos] = charValue;
                    pos++;
                    continue;
                }
                char[] result = new char[length];
                System.arraycopy(decoded, offset, result, 0, length);
                if (flagBytes != null) {
                    int mixState = decodeToggle + 53;
                    decodeCounter = mixState % 128;
                    char[] mixed;
                    char previous;
                    if (mixState % 2 != 0) {
                        mixed = new char[length];
                        index.element = 0;
                        previous = '\u0001';
                    } else {
                        mixed = new char[length];
                        index.element = 0;
                        previous = '\0';
                    }
                    while (true) {
                        int at = index.element;
                        if (at >= length) {
                            result = mixed;
                            break;
                        }
                        if (flagBytes[at] == 1) {
                            char current = result[at];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(-518211080);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass((char) (24706 - TextUtils.indexOf("", '0', 0, 0)),
                                            MotionEvent.axisFromString("") + 1, 40 - TextUtils.getTrimmedLength(""));
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = decoderClass.getMethod("", paramTypes);
                                    map.put(-518211080, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            mixed[at] = charValue;
                        } else {
                            char current = result[at];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(1256796282);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class decoderClass = (Class) ReflectionCache.loadClass((char) (24707
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                            MotionEvent.axisFromString("") + 1,
                                            (ViewConfiguration.getTapTimeout() >> 16) + 40);
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = decoderClass.getMethod("", paramTypes);
                                    map.put(1256796282, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            mixed[at] = charValue;
                        }
                        previous = mixed[index.element];
                        try {
                            Object[] args = new Object[2];
                            args[1] = index;
                            args[0] = index;
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(698127355);
                            if (method == null) {
                                char classKey = (char) (Color.red(0) + 24707);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(classKey,
                                        -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        39 - TextUtils.indexOf("", '0', 0))).getMethod("", Object.class, Object.class);
                                map.put(698127355, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                }
                if (rotation > 0) {
                    char[] buffer = new char[length];
                    util.ArrayOps.rotate(result, 0, buffer, 0, length, length, rotation, buffer, 0, result, rotation, buffer, rotation, result, 0);
                }
                char[] output;
                if (reverse) {
                    int reverseState = decodeToggle + 93;
                    decodeCounter = reverseState % 128;
                    int reverseParity = reverseState % 2;
                    output = new char[length];
                    int at = 0;
                    while (true) {
                        index.element = at;
                        if (at >= length) {
                            break;
                        }
                        int stepState = decodeCounter + 81;
                        decodeToggle = stepState % 128;
                        if (stepState % 2 == 0) {
                            output[at] = result[length >> at << 0];
                            at--;
                            continue;
                        }
                        output[at] = result[length - at - 1];
                        at++;
                    }
                } else {
                    output = result;
                }
                if ((shift > 0 ? 1 : 0) == 1) {
                    int at = 0;
                    while (true) {
                        index.element = at;
                        if ((at < length ? 36 : 54) == 54) {
                            break;
                        }
                        int stepState = decodeToggle + 107;
                        decodeCounter = stepState % 128;
                        if (stepState % 2 != 0) {
                            output[at] -= params[2];
                            at *= 1;
                            continue;
                        }
                        output[at] -= params[2];
                        at++;
                    }
                }
                out[0] = new String(output);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Routes a call to one of the handlers; the branch is selected by an expression over the three keys.
    public static Object dispatchByKey(Object[] args, int first, int second, int third) {
        int inverted = ~second;
        int selector = (~(first | ~third) | inverted) * 168
                + ((~(second | first) | ~(first | third)) * -168 + ((~(~first | inverted) | ~(inverted | third)) * 336 + (second * -167 + first * -167)));
        if (selector != 1) {
            if (selector != 2) {
                EventListener listener = (EventListener) args[0];
                JSONObject object = (JSONObject) args[1];
                WebView view = (WebView) args[2];
                Activity activity = (Activity) args[3];
                int state = flowCounter + 9;
                flowToggle = state % 128;
                int parity = state % 2;
                int[] keys = {};
                Object[] decoded = new Object[1];
                decodeString(keys, "", true, decoded);
                listener.sendEvent(((String) decoded[0]).intern(), object, view, null, activity);
                int nextState = flowCounter + 117;
                flowToggle = nextState % 128;
                int nextParity = nextState % 2;
            } else {
                EventListener listener = (EventListener) args[0];
                JSONObject object = (JSONObject) args[1];
                WebView view = (WebView) args[2];
                Object data = args[3];
                Activity activity = (Activity) args[4];
                int state = flowToggle + 45;
                flowCounter = state % 128;
                Object name;
                if ((state % 2 != 0 ? 0 : 1) != 0) {
                    int[] keys = {};
                    Object[] decoded = new Object[1];
                    decodeString(keys, "", true, decoded);
                    name = decoded[0];
                } else {
                    int[] keys = {};
                    Object[] decoded = new Object[1];
                    decodeString(keys, "", false, decoded);
                    name = decoded[0];
                }
                listener.sendEvent(((String) name).intern(), object, view, data, activity);
                int nextState = flowCounter + 95;
                flowToggle = nextState % 128;
                int nextParity = nextState % 2;
            }
        } else {
            EventListener listener = (EventListener) args[0];
            JSONObject object = (JSONObject) args[1];
            Object view = args[2];
            Object data = args[3];
            Object activity = args[4];
            int state = flowToggle + 69;
            flowCounter = state % 128;
            int parity = state % 2;
            listener.onValueUpdated(object, (WebView) view, data, (Activity) activity);
            int nextState = flowToggle + 117;
            flowCounter = nextState % 128;
            int nextParity = nextState % 2;
        }
        return null;
    }

    public final void sendEvent(String str, JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
        EventDispatcher eventDispatcher = this.dispatcher;
        StringBuilder sb = new StringBuilder();
        int[] keys = {};
        Object[] decoded = new Object[1];
        decodeString(keys, "", true, decoded);
        EventDispatcher.dispatchEvent(eventDispatcher, android.support.v4.media.session.a_2.d((String) decoded[0], sb, str), this.invokeBridge, false,
                Arrays.asList(jSONObject, webView, obj, activity));
        int state = flowCounter + 115;
        EventListener.flowToggle = state % 128;
        if ((state % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onPageFinished(JSONObject jSONObject, WebView webView, Activity activity) {
        try {
            dispatchByKey(new Object[]{this, jSONObject, webView, activity}, 1556792362, -1556792362,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void onPageStarted(JSONObject jSONObject, WebView webView, Activity activity) {
        int state = EventListener.flowToggle + 85;
        flowCounter = state % 128;
        int parity = state % 2;
        int[] keys = {};
        Object[] decoded = new Object[1];
        decodeString(keys, "", true, decoded);
        sendEvent(((String) decoded[0]).intern(), jSONObject, webView, null, activity);
        int nextState = EventListener.flowToggle + 31;
        flowCounter = nextState % 128;
        if ((nextState % 2 != 0 ? 27 : 67) != 27) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onValueChanged(JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
        int state = flowCounter + 39;
        flowToggle = state % 128;
        int parity = state % 2;
        int[] keys = {};
        Object[] decoded = new Object[1];
        decodeString(keys, "", true, decoded);
        sendEvent(((String) decoded[0]).intern(), jSONObject, webView, obj, activity);
        int nextState = flowCounter + 53;
        flowToggle = nextState % 128;
        int nextParity = nextState % 2;
    }

    @Override
    public final void onValueUpdated(JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
        try {
            dispatchByKey(new Object[]{this, jSONObject, webView, obj, activity}, 1803889280, -1803889278,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void onAttach(JSONObject jSONObject, WebView webView, Activity activity) {
        int state = flowCounter + 3;
        flowToggle = state % 128;
        Object name;
        if ((state % 2 == 0 ? 0 : 1) != 1) {
            int[] keys = {};
            Object[] decoded = new Object[1];
            decodeString(keys, "", true, decoded);
            name = decoded[0];
        } else {
            int[] keys = {};
            Object[] decoded = new Object[1];
            decodeString(keys, "", false, decoded);
            name = decoded[0];
        }
        sendEvent(((String) name).intern(), jSONObject, webView, null, activity);
    }

    @Override
    public final void onDetach(JSONObject jSONObject, WebView webView, Activity activity) {
        int state = flowCounter + 23;
        flowToggle = state % 128;
        int parity = state % 2;
        int[] keys = {};
        Object[] decoded = new Object[1];
        decodeString(keys, "", true, decoded);
        sendEvent(((String) decoded[0]).intern(), jSONObject, webView, null, activity);
        int nextState = flowCounter + 67;
        flowToggle = nextState % 128;
        int nextParity = nextState % 2;
    }

    @Override
    public final void onTaskResult(JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
        int state = flowToggle + 13;
        flowCounter = state % 128;
        Object name;
        if ((state % 2 != 0 ? 33 : 52) != 52) {
            int[] keys = {};
            Object[] decoded = new Object[1];
            decodeString(keys, "", false, decoded);
            name = decoded[0];
        } else {
            int[] keys = {};
            Object[] decoded = new Object[1];
            decodeString(keys, "", true, decoded);
            name = decoded[0];
        }
        sendEvent(((String) name).intern(), jSONObject, webView, obj, activity);
    }

    @Override
    public final void onResume(JSONObject jSONObject, WebView webView, Activity activity) {
        int state = EventListener.flowToggle + 59;
        flowCounter = state % 128;
        Object name;
        if ((state % 2 != 0 ? 82 : 48) != 48) {
            int[] keys = {};
            Object[] decoded = new Object[1];
            decodeString(keys, null, true, decoded);
            name = decoded[0];
        } else {
            int[] keys = {};
            Object[] decoded = new Object[1];
            decodeString(keys, null, true, decoded);
            name = decoded[0];
        }
        sendEvent(((String) name).intern(), jSONObject, webView, null, activity);
        int nextState = EventListener.flowToggle + 7;
        flowCounter = nextState % 128;
        if ((nextState % 2 != 0 ? 84 : 3) != 3) {
            try {
                int quotient = 48 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void dispatchPageStarted(JSONObject jSONObject, Object obj, Object obj2) {
        int state = EventListener.flowToggle + 43;
        flowCounter = state % 128;
        int parity = state % 2;
        onPageStarted(jSONObject, (WebView) obj, (Activity) obj2);
        int nextState = flowCounter + 109;
        EventListener.flowToggle = nextState % 128;
        if ((nextState % 2 == 0 ? 0 : 1) != 1) {
            try {
                int quotient = 98 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void dispatchDetach(JSONObject jSONObject, Object obj, Object obj2) {
        int state = flowCounter + 21;
        EventListener.flowToggle = state % 128;
        int marker = state % 2 == 0 ? 97 : 81;
        onDetach(jSONObject, (WebView) obj, (Activity) obj2);
        if (marker == 97) {
            try {
                int quotient = 35 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextState = flowCounter + 1;
        EventListener.flowToggle = nextState % 128;
        int nextParity = nextState % 2;
    }

    @Override
    public final void dispatchAttach(JSONObject jSONObject, Object obj, Object obj2) {
        int state = flowCounter + 7;
        EventListener.flowToggle = state % 128;
        int parity = state % 2;
        onAttach(jSONObject, (WebView) obj, (Activity) obj2);
        int nextState = EventListener.flowToggle + 63;
        flowCounter = nextState % 128;
        if ((nextState % 2 != 0 ? 89 : 77) != 89) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void dispatchPageFinished(JSONObject jSONObject, Object obj, Object obj2) {
        int state = flowCounter + 95;
        EventListener.flowToggle = state % 128;
        int parity = state % 2;
        onPageFinished(jSONObject, (WebView) obj, (Activity) obj2);
        int nextState = flowCounter + 91;
        EventListener.flowToggle = nextState % 128;
        if ((nextState % 2 == 0 ? 1 : 0) != 0) {
            try {
                int quotient = 34 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void dispatchTaskResult(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        int state = EventListener.flowToggle + 13;
        flowCounter = state % 128;
        int parity = state % 2;
        onTaskResult(jSONObject, (WebView) obj, obj2, (Activity) obj3);
        int nextState = flowCounter + 61;
        EventListener.flowToggle = nextState % 128;
        if ((nextState % 2 == 0 ? 0 : 1) != 1) {
            try {
                int quotient = 28 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void dispatchValueUpdated(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        try {
            dispatchByKey(new Object[]{this, jSONObject, obj, obj2, obj3}, 1442433770, -1442433769,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void dispatchResume(JSONObject jSONObject, Object obj, Object obj2) {
        int state = EventListener.flowToggle + 35;
        flowCounter = state % 128;
        int marker = state % 2 != 0 ? 1 : 0;
        onResume(jSONObject, (WebView) obj, (Activity) obj2);
        if (marker == 0) {
            int nextState = flowCounter + 107;
            EventListener.flowToggle = nextState % 128;
            if ((nextState % 2 == 0 ? 24 : 60) != 24) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void dispatchValueChanged(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        int state = EventListener.flowToggle + 29;
        flowCounter = state % 128;
        int marker = state % 2 != 0 ? 0 : 1;
        onValueChanged(jSONObject, (WebView) obj, obj2, (Activity) obj3);
        if (marker != 1) {
            try {
                int quotient = 66 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextState = EventListener.flowToggle + 25;
        flowCounter = nextState % 128;
        int nextParity = nextState % 2;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
