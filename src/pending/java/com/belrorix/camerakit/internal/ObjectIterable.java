/*
 * An iterable over one stored source, chosen by kind. Kind 0 treats the source as an object array
 * and iterates it read-only. Any other kind wraps it as a task dispatcher. Each iterator() call
 * builds a new iterator over the same source.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;

public final class ObjectIterable implements Iterable, EmptyMarker3 {
    public final int _kind;
    public final Object navigator;

    public ObjectIterable(Object navigator, int kind) {
        this._kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Iterator iterator() {
        switch(this._kind) {
            case 0: {
                Object[] array = (Object[])this.navigator;
                // A null array fails at iterator() time, not at construction.
                Preconditions.checkNotNull(array, "array");
                return new ReadOnlyIterator2(array);
            }
            default: {
                TaskDispatcher3 dispatcher = (TaskDispatcher3)this.navigator;
                return new DispatcherIterator(dispatcher);
            }
        }
    }
}
