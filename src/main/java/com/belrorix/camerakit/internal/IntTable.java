/*
 * An interface over an ordered run of int indices, with count, start and end bounds, lookups and
 * copies, plus a shuffle-order form that walks first, last, next and previous indices.
 */
package com.belrorix.camerakit.internal;

public interface IntTable {
    int count();
    int start();
    IntTable withStart(int value);
    int end();
    IntTable copy();
    int valueAt(int index);
    int indexOf(int value);
    IntTable withEnd(int value);
    // The shuffle-order form that IndexRange implements and the concatenated timelines call.
    int size();
    IntTable plus(int count);
    IntTable minus(int count);
    IntTable reset();
    int firstIndex();
    int lastIndex();
    int nextIndex(int index);
    int previousIndex(int index);

    /**
     * The get-prefixed defaults only forward to the short-named methods, so an implementer must
     * supply just the short ones.
     */
    default int getFirstIndex() {
        return firstIndex();
    }

    default int getLastIndex() {
        return lastIndex();
    }

    default int getNextIndex(int index) {
        return nextIndex(index);
    }

    default int getPreviousIndex(int index) {
        return previousIndex(index);
    }
}
