/*
 * Builds one text block per log entry and passes it, under a combined tag, to an AndroidLogTree
 * printer. The block holds an optional thread line, up to methodCount caller frames and then the
 * message. All settings are fixed when the nested Builder builds the writer, so one writer keeps
 * the same layout for every entry.
 */
package app.logging;

/**
 * LogWriter that prints each entry under one tag (the builder's tag, followed by the entry's own
 * tag when it has one), optionally with the thread name and the calling methods above the message.
 * Output goes to logcat.
 */
public class PrettyFormatWriter implements LogWriter {

	private final boolean showThreadInfo;
	private final int methodCount;
	private final String tag;
	private final LogPrinter printer;

	private PrettyFormatWriter(Builder builder) {
		this.showThreadInfo = builder.showThreadInfo;
		this.methodCount = builder.methodCount;
		this.tag = builder.tag;
		this.printer = new AndroidLogTree();
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	@Override
	public void log(int priority, String onceOnlyTag, String message) {
		// For example, with tag PRETTY_LOGGER an entry tagged "net" goes out as PRETTY_LOGGER-net.
		// A null, empty or identical entry tag leaves PRETTY_LOGGER alone.
		String fullTag = LogUtils.isEmpty(onceOnlyTag) || onceOnlyTag.equals(tag) ? tag : tag + "-" + onceOnlyTag;
		StringBuilder builder = new StringBuilder();
		if (showThreadInfo) {
			builder.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
		}
		if (methodCount > 0) {
			// The trace begins with the frames of getStackTrace itself. These fall under the java.
			// or dalvik. prefixes and are skipped below.
			StackTraceElement[] trace = Thread.currentThread().getStackTrace();
			int shown = 0;
			for (StackTraceElement element : trace) {
				String cls = element.getClassName();
				// Skips the VM frames and the logging classes themselves.
				if (cls.startsWith("java.") || cls.startsWith("dalvik.") || cls.startsWith("app.logging.")
						|| cls.equals("app.chart.Logger2")) {
					continue;
				}
				builder.append(element.getClassName()).append('.').append(element.getMethodName())
						.append(" (").append(element.getFileName()).append(':').append(element.getLineNumber()).append(")\n");
				// Only printed frames count. With methodCount 2, the two nearest callers outside
				// the logging classes appear, nearest first.
				if (++shown >= methodCount) {
					break;
				}
			}
		}
		builder.append(message);
		printer.log(priority, fullTag, builder.toString());
	}

	public static class Builder {
		/**
		 * Defaults are a thread line, two caller frames and the tag PRETTY_LOGGER. A methodCount
		 * of zero or less turns the frame list off.
		 */
		private boolean showThreadInfo = true;
		private int methodCount = 2;
		private String tag = "PRETTY_LOGGER";

		private Builder() {
		}

		public Builder showThreadInfo(boolean value) {
			showThreadInfo = value;
			return this;
		}

		public Builder methodCount(int value) {
			methodCount = value;
			return this;
		}

		public Builder tag(String value) {
			tag = value;
			return this;
		}

		public PrettyFormatWriter build() {
			return new PrettyFormatWriter(this);
		}
	}
}
