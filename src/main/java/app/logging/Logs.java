/*
 * Static facade over one shared LoggerImpl; tag returns that same logger, so a tag set here
 * applies to the calling thread's next log call through either route.
 */
package app.logging;

public final class Logs {
	private Logs(){}

	private static Logger2 logger = new LoggerImpl();

	public static void plant(LogTree logTree) {
		logger.plant(LogUtils.checkNotNull(logTree));
	}

	public static Logger2 tag(String tag) {
		Logger2 tagged = logger.tag(tag);
		return tagged;
	}

	public static void info(String message, Object... args) {
		logger.info(message, args);
	}

	/**以error形式来进行错误信息的输出*/
	public static void error(String message, Object... args) {

		logger.error(null, message, args);
	}

	/**以debug形式来进行错误信息的输出*/
	public static void debug(Object error) {
		logger.debug( error);
	}
}
