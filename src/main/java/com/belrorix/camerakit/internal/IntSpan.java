// The SDK's closed int range first..last, counted up by one.
package com.belrorix.camerakit.internal;

public final class IntSpan extends IntStepSpan {

    /** A range with no elements. */
    public static final IntSpan EMPTY = new IntSpan(1, 0, 1);

    public IntSpan(int first, int last, int step) {
        super(first, last, step);
    }

    /** Walks first..last, up by one. */
    public java.util.Iterator iterator() {
        return new IndexRangeIterator(this.first, this.last);
    }
}
