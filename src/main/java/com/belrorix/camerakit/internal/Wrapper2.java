// The SDK's merged one-argument function (minified name, chosen by kind): wraps a value or a Consumer2 as a GroupRepositoryProvider.
package com.belrorix.camerakit.internal;

import java.util.ArrayDeque;

public final class Wrapper2 extends AbstractSupplier implements GroupRepositoryProvider {

    public final Object target;
    public final int kind;

    /** Kind 0: hands each value on to the wrapped Consumer2. */
    public Wrapper2(Consumer2 displayer) {
        super(1);
        this.target = displayer;
        this.kind = 0;
    }

    public Wrapper2(Object target, int kind) {
        super(1);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object get(Object obj) {
        switch (kind) {
            case 11:
                // Pushes the call site onto the tracer's deque; DEQUE_REMOVE_LAST pops it again.
                ArrayDeque deque = (ArrayDeque) obj;
                deque.addLast(target);
                return kotlin.Unit.INSTANCE;
            default:
                return ((Consumer2) target).get2(obj);
        }
    }
}
