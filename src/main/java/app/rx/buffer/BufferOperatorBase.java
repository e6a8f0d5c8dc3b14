/*
 * Holds the upstream source that BufferOperator's w subscribes its observers to.
 */
package app.rx.buffer;

abstract class BufferOperatorBase<T, U> extends fc.b_2<U> {

    protected final fc.c_2<T> source;

    BufferOperatorBase(fc.c_2<T> source) {
        this.source = source;
    }
}
