/*
 * Abstract tree that forwards every log call unchanged to the LogWriter fixed at construction;
 * subclasses decide isLoggable.
 */
package app.logging;

public abstract class DelegatingTree implements LogTree {
	private final LogWriter delegate;

	public DelegatingTree(LogWriter delegate) {
		this.delegate = LogUtils.checkNotNull(delegate);
	}

	@Override
	public void log(int priority, String tag, String message) {
		delegate.log(priority, tag, message);
	}
}
