/*
 * Formats each call and passes it to every planted LogTree whose isLoggable accepts the priority
 * and tag. A tag from tag() is kept per thread and taken by that thread's next log call, so
 * Logs.tag("Net").info("x") uses "Net" once and the following call has a null tag.
 */
package app.logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class LoggerImpl implements Logger2 {
	private final ThreadLocal<String> tags = new ThreadLocal<>();
	private final List<LogTree> trees = new ArrayList<>();

	private String popTag() {
		String tag = tags.get();
		if (tag != null) {
			tags.remove();
		}
		return tag;
	}

	private synchronized void logFormatted(int priority, Throwable t, String message, Object... args) {
		message = LogUtils.checkNotNull(message);
		String tag = popTag();
		dispatch(priority, tag, format(message, args), t);
	}

	public synchronized void dispatch(int priority, String tag, String message,
		Throwable t) {

		// With a throwable, the stack trace follows the message after " : ", or replaces a null
		// message; an empty result becomes a fixed placeholder before any tree sees it.
		if (t != null && message != null) {
			message = message+" : "+ LogUtils.getStackTraceString(t);
		}
		if (t != null && message == null) {
			message = LogUtils.getStackTraceString(t);
		}
		if (LogUtils.isEmpty(message)) {
			// Capture the case of NULL or zero length log entries and
			// replace them
			message = "Empty/NULL log message";
		}

		for (LogTree logTree : trees) {
			if (logTree.isLoggable(priority, tag)) {
				logTree.log(priority, tag, message);
			}
		}
	}

	private String format(String format, Object... args) {
		// Without arguments the message is used verbatim, so info("100%") never reaches
		// String.format; with arguments every % sequence is interpreted.
		return (args == null || args.length == 0) ? format : String.format(format, args);
	}

	@Override
	public void plant(LogTree logTree) {
		trees.add(LogUtils.checkNotNull(logTree));
	}

	@Override
	public Logger2 tag(String tag) {
		// A null tag leaves any tag already pending for this thread in place.
		if (tag != null) {
			tags.set(tag);
		}
		return this;
	}

	@Override
	public void info(String message, Object... args) {
		logFormatted(Log.INFO, null, message, args);
	}

	/**以error形式来进行错误信息的输出*/
	@Override
	public void error(Throwable t, String message, Object... args) {
		logFormatted(Log.ERROR, t, message, args);;
	}

	/**以debug形式来进行错误信息的输出*/
	@Override
	public void debug(Object error) {
		logFormatted(Log.DEBUG, null, LogUtils.toString(error));
	}


}
