/*
 * Payload posted on EventBus to BaseMvpFragment subscribers: an integer code plus data of any
 * type, both fixed at construction.
 */
package app.base;

public class EventMessage<T>{
    private T data;
    private int code;

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
