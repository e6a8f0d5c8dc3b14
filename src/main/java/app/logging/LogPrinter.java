/*
 * Sink that a log writer calls with the priority, the final tag and the whole formatted text.
 */
package app.logging;

/**
 * Final output of a formatted entry, one line or block at a time (AndroidLogTree writes to
 * logcat).
 */
public interface LogPrinter {
	void log(int priority, String tag, String message);
}
