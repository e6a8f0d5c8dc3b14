/*
 * Static, stateless helpers shared by the logging classes: a null check, an emptiness test, stack
 * trace text and array-aware string conversion.
 */
package app.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Arrays;

/**
 * Small helpers of the logging classes.
 */
final class LogUtils {

	private LogUtils() {
	}

	static <T> T checkNotNull(T object) {
		if (object == null) {
			// The exception is thrown with no message, so the caller's frame in the trace is the
			// only hint of which argument was null.
			throw new NullPointerException();
		}
		return object;
	}

	static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}

	/**
	 * The stack trace as text. An UnknownHostException anywhere in the causes gives "", as
	 * android.util.Log does, to keep offline noise out of the log.
	 */
	static String getStackTraceString(Throwable tr) {
		// A null throwable gives empty text rather than the word null.
		if (tr == null) {
			return "";
		}
		Throwable t = tr;
		// Walks the whole cause chain, so a host lookup failure wrapped inside other exceptions
		// still blanks the trace.
		while (t != null) {
			if (t instanceof UnknownHostException) {
				return "";
			}
			t = t.getCause();
		}
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		// printStackTrace writes the trace and every "Caused by" section into the in-memory
		// writer, and the text is then read back from it.
		tr.printStackTrace(pw);
		pw.flush();
		return sw.toString();
	}

	/**
	 * Arrays are shown by their elements; null as "null".
	 */
	static String toString(Object object) {
		if (object == null) {
			return "null";
		}
		if (!object.getClass().isArray()) {
			return object.toString();
		}
		// Each primitive array type needs its own cast because Arrays.toString has one overload
		// per element type.
		if (object instanceof boolean[]) return Arrays.toString((boolean[]) object);
		if (object instanceof byte[]) return Arrays.toString((byte[]) object);
		if (object instanceof char[]) return Arrays.toString((char[]) object);
		if (object instanceof short[]) return Arrays.toString((short[]) object);
		if (object instanceof int[]) return Arrays.toString((int[]) object);
		if (object instanceof long[]) return Arrays.toString((long[]) object);
		if (object instanceof float[]) return Arrays.toString((float[]) object);
		if (object instanceof double[]) return Arrays.toString((double[]) object);
		// Object arrays, including nested arrays, go through deepToString, so an int[][] of
		// {{1,2},{3}} prints as [[1, 2], [3]].
		if (object instanceof Object[]) return Arrays.deepToString((Object[]) object);
		return "Couldn't find a correct type for the object";
	}
}
