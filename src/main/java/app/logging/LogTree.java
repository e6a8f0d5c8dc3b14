/*
 * Log destination; LoggerImpl calls log only when isLoggable accepts the priority and tag.
 */
package app.logging;

public interface LogTree {

	void log(int priority, String tag, String message);

	boolean isLoggable(int priority, String tag);
}
