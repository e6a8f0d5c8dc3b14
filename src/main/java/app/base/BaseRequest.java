/*
 * Empty base type for request beans; subclasses add the fields that make up the body.
 */
package app.base;

/**
 * Base of the request beans sent as the JSON body of a route. It carries no shared fields, so an
 * instance of it alone is sent as an empty body ({}).
 */
public class BaseRequest {

    public BaseRequest() {
    }
}
