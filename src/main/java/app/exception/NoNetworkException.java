/*
 * Checked exception for a request made without a network; the no-argument constructor supplies a
 * fixed default message.
 */
package app.exception;

/**
 * Failure of a request made while the device has no network.
 */
public class NoNetworkException extends Exception {

    public NoNetworkException() {
        super("网络异常");
    }

    public NoNetworkException(String message) {
        super(message);
    }
}
