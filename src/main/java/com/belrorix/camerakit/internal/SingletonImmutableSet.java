// Stands for the SDK's immutable set of exactly one element.
package com.belrorix.camerakit.internal;

public final class SingletonImmutableSet extends FrozenSet {
    public final transient Object element;

    public SingletonImmutableSet(Object element) {
        // A null element is refused here, so contains and hashCode can call the element's methods
        // without a null check.
        if (element == null) {
            throw new NullPointerException("element");
        }
        this.element = element;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final int copyInto(int offset, Object[] destination) {
        // Writes the one element at offset and returns the next free index; for example, offset 3
        // fills slot 3 and returns 4, so destination must have room there.
        destination[offset] = this.element;
        return offset + 1;
    }

    @Override
    public final int hashCode() {
        // With one element, the hash is that element's own hash.
        return this.element.hashCode();
    }

    @Override
    public final ImmutableList createList() {
        return ImmutableList.create(1, new Object[]{this.element});
    }

    @Override
    public final ReadOnlyIterator iterator() {
        return new SingleValueIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.element + "]";
    }
}
