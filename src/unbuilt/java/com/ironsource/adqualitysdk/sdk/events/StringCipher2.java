/*
 * Computes a keyed Mac signature of a string and returns it Base64-encoded. sign gets its key,
 * charset and two removal patterns from decode, strips those patterns from the input, and runs the
 * Mac over the remaining bytes. decode permutes the encoded chars with ArrayDecoder, then rewrites
 * each char after a four-char header through reflected methods that ClassResolver caches. The
 * static block sets seed, which every decode reads. On an Exception, sign logs through ErrorLogger
 * and returns null.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StringCipher2 {

	/**
	 * Used in the permutation key and passed to every per-char transform; it is public and
	 * mutable, so reassigning it changes all later decodes.
	 */
	public static long seed;

	static {
		// Runs before any decode can read seed.
		initKey();
		ViewConfiguration.getFadingEdgeLength();
		Process.getThreadPriority(0);
	}

	// Decodes an obfuscated string and stores the result in objs[0].
	public static void decode(final String paramString, int k, Object[] objs) {
		try {
			char[] s = paramString.toCharArray();
			ArrayDecoder f = new ArrayDecoder();
			// The first four chars are a header: each later char is XORed with header char index%4
			// before transforming, so index 9 uses s[1] with position 5, and the header is dropped
			// from the output.
			s = ArrayDecoder.permute(seed ^ 0x69e1d51ccdf1838aL, s, k);
			f.start = 4;
			while (f.start < s.length) {
				int index = f.start;
				int position = f.length = index - 4;
				long l7 = s[index] ^ s[index % 4];
				long l3 = seed;
				try {
					Map methodCache = ClassResolver.methodCache;
					// The reflective lookup runs only when the cache has no entry for this key.
					Object method = methodCache.get(-1940136765);
					if (method == null) {
						Class<?> cls = (Class<?>) ClassResolver.loadClass((char) (24707 - View.resolveSize(0, 0)),
								ViewConfiguration.getKeyRepeatDelay() >> 16,
								ExpandableListView.getPackedPositionChild(0L) + 41);
						method = cls.getMethod("", long.class, long.class, long.class);
						methodCache.put(-1940136765, method);
					}
					s[index] = (Character) ((Method) method).invoke(null, l7, (long) position, l3);
					// Advances the decoder state.
					Object method$ = methodCache.get(-1478606331);
					if (method$ == null) {
						method$ = ((Class<?>) ClassResolver.loadClass((char) (24707 - Gravity.getAbsoluteGravity(0, 0)),
								-1 - ExpandableListView.getPackedPositionChild(0L),
								40 - KeyEvent.normalizeMetaState(0))).getMethod("", Object.class, Object.class);
						methodCache.put(-1478606331, method$);
					}
					((Method) method$).invoke(null, f, f);
				} catch (Throwable t) {
					// Reflection wraps failures in InvocationTargetException, so the underlying
					// cause is thrown instead.
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			}
			objs[0] = new String(s, 4, s.length - 4);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public static void initKey() {
		seed = 4759766530429519736L;
	}

	public static String sign(String r26) {
		try {
			Mac mac = Mac.getInstance(new String(new char[]{}));
			long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			// 1 minus the signum of the timeout: 1 when it is zero, 0 when positive.
			int i = 1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
			Object[] objs = new Object[1];
			decode("", i, objs);
			String key = ((String) objs[0]).intern();
			int i1 = -1 - TextUtils.indexOf("", '0', 0, 0);
			Object[] objs1 = new Object[1];
			decode("", i1, objs1);
			byte[] keyBytes = key.getBytes(((String) objs1[0]).intern());
			mac.init(new SecretKeySpec(keyBytes, mac.getAlgorithm()));
			int i2 = ViewConfiguration.getFadingEdgeLength() >> 16;
			Object[] objs2 = new Object[1];
			decode("", i2, objs2);
			// Every match of the decoded pattern is removed before signing, so inputs differing
			// only in such matches sign alike.
			String stripped = r26.replaceAll(((String) objs2[0]).intern(), "");
			int i3 = Process.getThreadPriority(0) + 20 >> 6;
			Object[] objs3 = new Object[1];
			decode("", i3, objs3);
			String stripped2 = stripped.replaceAll(((String) objs3[0]).intern(), "");
			int i4 = -1 - TextUtils.lastIndexOf("", '0');
			Object[] objs4 = new Object[1];
			decode("", i4, objs4);
			return Base64Codec.encode(mac.doFinal(stripped2.getBytes(((String) objs4[0]).intern())));
		} catch (Exception ex) {
			int i = ViewConfiguration.getScrollBarFadeDuration() >> 16;
			Object[] objs = new Object[1];
			decode("", i, objs);
			String tag = ((String) objs[0]).intern();
			StringBuilder builder = new StringBuilder();
			int i1 = ViewConfiguration.getScrollBarSize() >> 8;
			Object[] objs1 = new Object[1];
			decode("", i1, objs1);
			// The message is the decoded prefix followed by the exception's localized message.
			ErrorLogger.logExceptionSimple(tag, builder.append(((String) objs1[0]).intern()).append(ex.getLocalizedMessage()).toString());
			return null;
		}
	}

	/**
	 * T is inferred as an unchecked type at the call site, so checked throwables pass without a
	 * throws clause; the return type lets callers write throw rethrow(t).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
	{
		throw (T) throwable;
	}

}
