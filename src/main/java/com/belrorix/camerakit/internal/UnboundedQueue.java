/*
 * Unbounded queue built from linked arrays, for one producer thread and one consumer thread. Each
 * index is read and then lazySet without compare-and-set, so each side must stay on a single
 * thread. Every buffer has a power-of-two number of slots plus one extra slot that links to the
 * next buffer. When the producer runs out of room, it allocates a buffer of the same size, writes
 * the element at the same offset, stores the link and leaves JUMP_MARKER in the old slot. The
 * consumer follows that marker, and a null slot means empty.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class UnboundedQueue implements SimpleQueue {
    // Placed in a slot whose element was written to the next linked buffer.
    public static final Object JUMP_MARKER = new Object();
    /**
     * Upper bound on how far ahead the producer probes for free space, read once from a system
     * property with a default of 4096.
     */
    public static final int LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public final AtomicLong producerIndex = new AtomicLong();
    public AtomicReferenceArray consumerBuffer;
    public final AtomicLong consumerIndex = new AtomicLong();
    public final int consumerMask;
    public final int lookAheadStep;
    public long producerLookAhead;
    public final int producerMask;
    public AtomicReferenceArray producerBuffer;

    public UnboundedQueue(int capacity) {
        // Rounds capacity up to a power of two, at least 8. Capacity 10 gives
        // numberOfLeadingZeros(9) = 28, so the length is 1 << 4 = 16.
        int length = 1 << 32 - Integer.numberOfLeadingZeros(Math.max(8, capacity) - 1);
        // The extra slot at index length holds the link to the next buffer, which poll reads at
        // mask + 1.
        AtomicReferenceArray buffer = this.producerBuffer = new AtomicReferenceArray<>(length + 1);
        this.producerMask = length - 1;
        // For 16 slots the step is min(4, 4096) = 4.
        this.lookAheadStep = Math.min(length / 4, LOOKAHEAD_STEP);
        this.consumerBuffer = buffer;
        this.consumerMask = this.producerMask;
        // In the first buffer the producer can write without probing until its index reaches
        // length - 2.
        this.producerLookAhead = length - 2;
        this.producerIndex.lazySet(0L);
    }

    /**
     * Writes two elements as one step. The second slot is written first, so a consumer that sees
     * the first element also finds the second.
     */
    public final void offerPair(QueueEntry first, Object second) {
        AtomicReferenceArray buffer = this.producerBuffer;
        AtomicLong index = this.producerIndex;
        long current = index.get();
        long next = 2L + current;
        int mask = this.producerMask;
        // Needs slot current + 2 to be free, or else both elements move to a new buffer.
        if (buffer.get((int) next & mask) == null) {
            int offset = (int) current & mask;
            buffer.lazySet(offset + 1, second);
            buffer.lazySet(offset, first);
            index.lazySet(next);
            return;
        }
        int length = buffer.length();
        AtomicReferenceArray newBuffer = new AtomicReferenceArray<>(length);
        this.producerBuffer = newBuffer;
        int offset = (int) current & mask;
        newBuffer.lazySet(offset + 1, second);
        newBuffer.lazySet(offset, first);
        buffer.lazySet(buffer.length() - 1, newBuffer);
        buffer.lazySet(offset, JUMP_MARKER);
        index.lazySet(next);
    }

    @Override
    public final void clear() {
        // Keeps polling until a null poll coincides with equal indexes, so a null just after
        // following a link does not end the loop early.
        do {
        } while (poll() != null || !isEmpty());
    }

    @Override
    public final boolean isEmpty() {
        // Each index is read separately, so from the other thread the answer can already be stale.
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    @Override
    public final boolean offer(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        AtomicReferenceArray buffer = this.producerBuffer;
        AtomicLong index = this.producerIndex;
        long current = index.get();
        int mask = this.producerMask;
        int offset = (int) current & mask;
        // Fast path: a slot before the known lookahead limit is free because the consumer clears
        // slots in order.
        if (current < this.producerLookAhead) {
            buffer.lazySet(offset, obj);
            index.lazySet(current + 1L);
            return true;
        }
        // Probes lookAheadStep slots ahead. If that slot is empty, every slot before it is too, so
        // the limit moves up. Example with 16 slots and step 4 at index 14: it probes slot 18 & 15
        // = 2.
        long lookAhead = this.lookAheadStep + current;
        if (buffer.get((int) lookAhead & mask) == null) {
            this.producerLookAhead = lookAhead - 1L;
            buffer.lazySet(offset, obj);
            index.lazySet(current + 1L);
            return true;
        }
        // Otherwise it accepts only if the next slot is free, so the consumer never reads past a
        // slot the producer has not yet reached.
        long next = current + 1L;
        if (buffer.get((int) next & mask) == null) {
            buffer.lazySet(offset, obj);
            index.lazySet(next);
            return true;
        }
        // The new buffer has the same length, and the element goes at the same offset, where the
        // consumer reads it after following the link.
        int length = buffer.length();
        AtomicReferenceArray newBuffer = new AtomicReferenceArray<>(length);
        this.producerBuffer = newBuffer;
        // Example with mask 15 at index 14: the new limit is 28, about one buffer's length ahead.
        this.producerLookAhead = current + mask - 1L;
        newBuffer.lazySet(offset, obj);
        buffer.lazySet(buffer.length() - 1, newBuffer);
        // The marker is written after the link, so a consumer that sees the marker always finds
        // the link.
        buffer.lazySet(offset, JUMP_MARKER);
        index.lazySet(next);
        return true;
    }

    @Override
    public final Object poll() {
        AtomicReferenceArray buffer = this.consumerBuffer;
        AtomicLong index = this.consumerIndex;
        long current = index.get();
        int mask = this.consumerMask;
        int offset = ((int) current) & mask;
        Object obj = buffer.get(offset);
        boolean isJump = obj == JUMP_MARKER;
        // Null means the producer has not published this slot yet, so the queue looks empty.
        if (obj == null || isJump) {
            if (!isJump) {
                return null;
            }
            int linkOffset = mask + 1;
            AtomicReferenceArray nextBuffer = (AtomicReferenceArray) buffer.get(linkOffset);
            // Clears the link so the old buffer no longer refers to the new one.
            buffer.lazySet(linkOffset, (Object) null);
            this.consumerBuffer = nextBuffer;
            obj = nextBuffer.get(offset);
            // The index advances only when an element was taken; the consumer has already switched
            // buffers either way.
            if (obj != null) {
                nextBuffer.lazySet(offset, (Object) null);
                index.lazySet(current + 1);
            }
        } else {
            buffer.lazySet(offset, (Object) null);
            index.lazySet(current + 1);
        }
        return obj;
    }
}
