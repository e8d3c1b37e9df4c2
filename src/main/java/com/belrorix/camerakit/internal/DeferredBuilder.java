/*
 * Produces a value on build according to variant. Variant 0 runs a collection of builders and
 * wraps their results in a ProviderTask, 1 asks a supplier for its value, 2 wraps a Lazy in a
 * ProviderTask, and any other variant returns the stored source unchanged.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DeferredBuilder implements ObjectBuilder {
    public final int variant;
    public final Object source;

    /**
     * The source must match what build casts to for the chosen variant, or build throws a
     * ClassCastException.
     */
    public DeferredBuilder(Object value, int variant) {
        this.variant = variant;
        this.source = value;
    }

    @Override
    public final Object build() {
        switch (this.variant) {
            case 0:
                // The source holds builders whose results are collected into a list.
                final Iterable builders = (Iterable) this.source;
                // The list is presized from the iterable's size; results keep the builders'
                // iteration order, and an empty iterable yields an empty list.
                final Collection results = new ArrayList(CollectionUtils.sizeOrDefault(builders));
                final Iterator iterator = builders.iterator();
                while (iterator.hasNext()) {
                    results.add(((ObjectBuilder) iterator.next()).build());
                }
                return new ProviderTask((List) results, 2);
            case 1:
                return ((ValueProvider3) (AbstractSupplier) this.source).getValue2();
            case 2:
                return new ProviderTask((Lazy) this.source, 3);
            default:
                return this.source;
        }
    }

    /**
     * Casting here makes a value that is not an AbstractSupplier fail at construction rather than
     * at build.
     */
    public DeferredBuilder(final ValueProvider3 valueProvider) {
        this.variant = 1;
        this.source = (AbstractSupplier) valueProvider;
    }

}
