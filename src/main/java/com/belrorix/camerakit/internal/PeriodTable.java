/*
 * An ordered table of PeriodEntry groups with a cached count; equality and hashing go through the
 * entries' offsets.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;

/**
 * The groups of inserted content of a period, in order; EMPTY has none.
 */
public final class PeriodTable {
    public static final PeriodTable EMPTY = new PeriodTable(new PeriodEntry[0]);

    public final PeriodEntry[] entries;
    public final int count;

    public PeriodTable(PeriodEntry[] entries) {
        this.entries = entries;
        // count is fixed at construction, so EMPTY has a count of 0.
        this.count = entries.length;
    }

    public PeriodEntry get(int index) {
        // get does not check bounds: an index outside 0 to count-1 throws
        // ArrayIndexOutOfBoundsException.
        return entries[index];
    }

    @Override
    public boolean equals(Object obj) {
        // Two tables are equal when their entries match one by one, and entries match on their
        // offsets.
        return this == obj || (obj instanceof PeriodTable && Arrays.equals(entries, ((PeriodTable) obj).entries));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(entries);
    }
}
