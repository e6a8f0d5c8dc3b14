/*
 * Plain getter/setter holder for the code and message that every reply shares; presenters compare
 * getCode() with 200 before they read the payload.
 */
package app.base;

/**
 * The reply envelope without its payload: code (200 = success) and message. Beans of whole
 * replies extend it and declare their own data.
 */
public class BaseBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
