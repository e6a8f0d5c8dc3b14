/*
 * Groups items from an upstream source into collections made by bufferSupplier and passes each
 * filled collection downstream. When skip equals count, w uses FixedBufferObserver, which keeps
 * one buffer and starts a new one after every count items. Otherwise it uses
 * SkippingBufferObserver, which opens a buffer every skip items and can hold several at once:
 * buffers overlap when skip is below count, and items are dropped when skip is above it. On
 * completion, partly filled buffers are still emitted; on error they are discarded.
 */
package app.rx.buffer;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BufferOperator<T, U extends Collection<? super T>> extends BufferOperatorBase<T, U> {

    final int count;
    /**
     * Number of items between buffer openings; on the skipping path it is a divisor, so it must be
     * positive there.
     */
    final int skip;
    final ic.h_2<U> bufferSupplier;

    public BufferOperator(fc.c_2<T> source, int count, int skip, ic.h_2<U> bufferSupplier) {
        super(source);
        this.count = count;
        this.skip = skip;
        this.bufferSupplier = bufferSupplier;
    }


    @Override
    protected void w(fc.e_2<? super U> subscriber) {
        if (skip == count) {
            FixedBufferObserver<T, U> bes = new FixedBufferObserver<>(subscriber, count, bufferSupplier);
            // only subscribe upstream once the first buffer could be created
            if (bes.nextBuffer()) {
                source.a(bes);
            }
        } else {
            source.a(new SkippingBufferObserver<>(subscriber, count, skip, bufferSupplier));
        }
    }


    static final class FixedBufferObserver<T, U extends Collection<? super T>>
            implements fc.e_2<T>, gc.a_2 {


        final fc.e_2<? super U> downstream;
        gc.a_2 upstream;
        /**
         * Null after an error, after completion or after a failed supplier call; from then on c
         * and onComplete do nothing.
         */
        U buffer;
        final int size;
        final ic.h_2<U> bufferSupplier;
        int index;

        FixedBufferObserver(fc.e_2<? super U> actual, int count, ic.h_2<U> bufferSupplier) {
            this.downstream = actual;
            this.size = count;
            this.bufferSupplier = bufferSupplier;
        }

        @Override
        public void d(gc.a_2 s) {
            if (jc.a_2.f(upstream, s)) {
                upstream = s;
                downstream.d(this);
            }
        }

        @Override
        public void c(T t) {

            U b = buffer;

            if (b != null) {
                b.add(t);

                // With size 3, items 1 to 7 give [1,2,3] and [4,5,6] here, and [7] is left for
                // onComplete.
                if (++index >= size) {
                    downstream.c(b);

                    index = 0;
                    nextBuffer();
                }
            }
        }

        @Override
        public void b(Throwable t) {
            buffer = null;
            downstream.b(t);
        }

        @Override
        public void onComplete() {

            U b = buffer;
            if (b != null) {
                buffer = null;
                // A trailing empty buffer, as when the item count is a multiple of size, is not
                // emitted.
                if (!b.isEmpty()) {
                    downstream.c(b);
                }
                downstream.onComplete();
            }
        }

        @Override
        public void a() {
            this.upstream.a();
        }

        boolean nextBuffer() {
            U next;
            try {
                next = Objects.requireNonNull(bufferSupplier.get(), "Empty buffer supplied");
            } catch (Throwable e) {
                hc.b_2.a(e);
                buffer = null;
                gc.a_2 s = upstream;
                // Before subscription there is no upstream to cancel, so the error and downstream
                // are handed to jc.b_2.c; w relies on this by not subscribing when the first
                // buffer fails.
                if (s == null) {
                    jc.b_2.c(e, downstream);
                } else {
                    s.a();
                    downstream.b(e);
                }
                return false;
            }

            buffer = next;
            return true;
        }
    }

    static final class SkippingBufferObserver<T, U extends Collection<? super T>>
            extends AtomicBoolean
            implements fc.e_2<T>, gc.a_2 {

        private static final long serialVersionUID = -8223395059921494546L;
        final fc.e_2<? super U> downstream;
        final ic.h_2<U> bufferSupplier;
        final int size;
        final int skip;


        final ArrayDeque<U> buffers;
        gc.a_2 upstream;
        long index;

        SkippingBufferObserver(fc.e_2<? super U> actual, int size, int skip, ic.h_2<U> bufferSupplier) {
            this.downstream = actual;
            this.size = size;
            this.skip = skip;
            this.bufferSupplier = bufferSupplier;
            this.buffers = new ArrayDeque<U>();
        }

        @Override
        public void d(gc.a_2 s) {
            if (jc.a_2.f(upstream, s)) {
                upstream = s;
                downstream.d(this);
            }
        }

        @Override
        public void c(T t) {

            ArrayDeque<U> bs = buffers;


            // a new buffer is opened every `skip` items
            if (index++ % skip == 0) {
                U b;

                try {
                    b = pc.e_2.c(bufferSupplier.get(), "The bufferSupplier returned a null Collection.");
                } catch (Throwable e) {
                    hc.b_2.a(e);
                    // On supplier failure, all open buffers are dropped, upstream is cancelled and
                    // the error goes downstream; the current item is added nowhere.
                    bs.clear();
                    upstream.a();
                    downstream.b(e);
                    return;
                }

                bs.offer(b);
            }

            Iterator<U> it = bs.iterator();
            while (it.hasNext()) {
                U b = it.next();
                b.add(t);

                // A buffer is emitted as soon as it reaches size; removing it through the iterator
                // keeps the loop valid while the deque shrinks.
                if (size <= b.size()) {
                    it.remove();

                    downstream.c(b);
                }
            }
        }

        @Override
        public void b(Throwable t) {
            buffers.clear();
            downstream.b(t);
        }

        @Override
        public void onComplete() {
            // Remaining buffers are emitted oldest first; each holds at least one item, because an
            // item is added right after a buffer opens.
            final ArrayDeque<U> bs = buffers;
            while (!bs.isEmpty()) {
                downstream.c(bs.poll());
            }
            downstream.onComplete();
        }

        @Override
        public void a() {
            this.upstream.a();
        }


    }
}
