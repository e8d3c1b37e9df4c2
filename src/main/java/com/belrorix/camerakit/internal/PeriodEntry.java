package com.belrorix.camerakit.internal;

import java.util.Arrays;

/**
 * One group of a PeriodTable: the offsets of its items.
 */
public final class PeriodEntry {
    public final long[] offsets;

    public PeriodEntry(long[] offsets) {
        this.offsets = offsets;
    }

    /** The index of the item after index, or -1 when there is none. */
    public int nextIndexAfter(int index) {
        return index + 1 < offsets.length ? index + 1 : -1;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PeriodEntry && Arrays.equals(offsets, ((PeriodEntry) obj).offsets));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(offsets);
    }
}
