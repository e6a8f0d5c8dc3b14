/*
 * Sink that receives a priority, tag and finished message, as DelegatingTree forwards them.
 */
package app.logging;

public interface LogWriter {
	void log(int priority, String tag, String message);
}
