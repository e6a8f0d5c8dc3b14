/*
 * Logging API for planting trees, tagging the next call, and levelled logging.
 */
package app.logging;

public interface Logger2 {
	void plant(LogTree logTree);

	Logger2 tag(String tag);

	void info(String message, Object... args);

	void error(Throwable t, String message, Object... args);

	void debug(Object error);
}
