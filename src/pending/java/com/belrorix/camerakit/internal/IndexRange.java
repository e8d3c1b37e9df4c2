/*
 * Models the indices 0 to count-1 without storing data. It answers first, last, next and previous
 * as positions, or -1 when none exist, while plus, minus and reset return new instances.
 */
package com.belrorix.camerakit.internal;

public final class IndexRange implements IntTable {
    public final int count;

    public IndexRange(int count) {
        this.count = count;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final IntTable plus(int capacity) {
        return new IndexRange(this.count + capacity);
    }

    @Override
    public final int lastIndex() {
        return this.count > 0 ? this.count - 1 : -1;
    }

    @Override
    public final IntTable reset() {
        return new IndexRange(0);
    }

    @Override
    public final int previousIndex(int index) {
        int prevIndex = index - 1;
        return prevIndex >= 0 ? prevIndex : -1;
    }

    @Override
    public final int nextIndex(int index) {
        int nextIndex = index + 1;
        // With count 3, nextIndex(1) gives 2 but nextIndex(2) gives -1; previousIndex checks only
        // the lower bound, so previousIndex(0) is -1.
        return nextIndex < this.count ? nextIndex : -1;
    }

    @Override
    public final IntTable minus(int capacity) {
        return new IndexRange(this.count - capacity);
    }

    @Override
    public final int firstIndex() {
        return this.count > 0 ? 0 : -1;
    }
}
