/*
 * A generic class with a single setData method that takes a typed list and a boolean flag.
 */
package picture.callback;

import java.util.ArrayList;

public class ListConsumer<T> {
    public void setData(ArrayList<T> list, boolean flag) {
        throw null;
    }
}
