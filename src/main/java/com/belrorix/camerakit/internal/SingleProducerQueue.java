/*
 * Fixed-size ring buffer queue for one producer thread and one consumer thread. Neither side uses
 * compare-and-set; each only advances its own index with lazySet. The capacity is rounded up to a
 * power of two so that a slot is found by masking the index. The producer probes ahead to avoid
 * checking for free space on every offer.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SingleProducerQueue extends AtomicReferenceArray implements SimpleQueue {

    /**
     * Upper bound on the look-ahead distance, read from a system property and defaulting to 4096.
     */
    public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    public final int mask;

    public final AtomicLong producerIndex;

    public final AtomicLong consumerIndex;

    /**
     * Index below which offer can write without checking slots. It starts at 0, so the first offer
     * always probes.
     */
    public long producerLimit;

    public final int lookAheadStep;

    public SingleProducerQueue(int capacity) {
        // Rounds capacity up to a power of two. For example, 5 gives 1 << (32 - 29) = 8 slots with
        // mask 7, and 1 gives 1 << 0 = 1 slot.
        super(1 << (32 - Integer.numberOfLeadingZeros(capacity - 1)));
        this.mask = length() - 1;
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        // The step uses the requested capacity, not the rounded one. For example, capacity 5 gives
        // step 1, and any capacity below 4 gives step 0, so the probe checks the slot being
        // written.
        this.lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
    }

    @Override
    public final void clear() {
        // Loops until a poll finds no element and the indices agree, so elements still being
        // published are also drained.
        while (poll() != null || !isEmpty()) {
        }
    }

    @Override
    public final boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public final boolean offer(Object e) {
        boolean valid = e != null;
        if (!valid) {
            throw new NullPointerException("Null is not a valid element");
        }
        AtomicLong producerIndex = this.producerIndex;
        long pIndex = producerIndex.get();
        int mask = this.mask;
        int offset = (int) pIndex & mask;
        // The consumer frees slots in index order. So if the slot step positions ahead is empty,
        // every slot up to it is empty too. For example, with 16 slots and step 4, an offer at
        // index 0 finds slot 4 empty, sets the limit to 4, and indices 0 to 3 are then written
        // without a check.
        boolean reachedLimit = pIndex >= producerLimit;
        if (reachedLimit) {
            // Probe a slot further ahead so that the free space is not checked on every offer
            long lookAheadElementOffset = (long) lookAheadStep + pIndex;
            if (get((int) lookAheadElementOffset & mask) == null) {
                producerLimit = lookAheadElementOffset;
            } else if (get(offset) != null) {
                return false;
            }
        }
        // The element is stored before the producer index moves, so a consumer never finds the
        // index ahead of its element.
        lazySet(offset, e);
        producerIndex.lazySet(pIndex + 1L);
        return true;
    }

    @Override
    public final Object poll() {
        AtomicLong consumerIndex = this.consumerIndex;
        long cIndex = consumerIndex.get();
        int offset = (int) cIndex & this.mask;
        Object e = get(offset);
        // A null slot means nothing has been published there yet, so poll reports empty without
        // moving the index.
        if (e == null) {
            return null;
        }
        consumerIndex.lazySet(cIndex + 1L);
        // Clearing the slot after advancing the index frees it for the producer's look-ahead and
        // full checks.
        lazySet(offset, null);
        return e;
    }
}
