/*
 * A picker that schedules work on its balancer's serializing executor at most once and returns
 * PickResult.NONE on every call. Kind 0 pairs a pick-first balancer with a subchannel and queues a
 * DispatchTask for this picker. Kind 1 targets a leaf balancer and enqueues an Observable3Task for
 * it. The requested flag is set with compareAndSet, so concurrent picks schedule the work only
 * once.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicBoolean;

import tasks.Observable3Task;

public final class SubchannelPickerTask extends SubchannelPicker {

    public final int kind;
    public final AtomicBoolean requested;
    public final Object target;
    public final LoadBalancer balancer;

    public SubchannelPickerTask(PickFirstLoadBalancer balancer, Subchannel subchannel) {
        this.kind = 0;
        this.balancer = balancer;
        this.requested = new AtomicBoolean(false);
        // The subchannel must be non-null; kind 1's target is checked only at pick time.
        Assertions.checkNotNull(subchannel, "subchannel");
        this.target = subchannel;
    }

    public SubchannelPickerTask(PickFirstLeafBalancer balancer, PickFirstLeafBalancer target) {
        this.kind = 1;
        this.balancer = balancer;
        this.requested = new AtomicBoolean(false);
        this.target = target;
    }

    @Override
    public final PickResult pickSubchannel(PickArgs args) {
        switch (this.kind) {
            case 0:
                // Only the first caller wins compareAndSet; later picks skip scheduling but still
                // get NONE.
                if (requested.compareAndSet(false, true)) {
                    SerializingExecutor serializingExecutor = ((PickFirstLoadBalancer) this.balancer).helper.getExecutor();
                    serializingExecutor.queue.add(new DispatchTask(this, 1));
                    serializingExecutor.drain();
                }
                return PickResult.NONE;
            default:
                if (requested.compareAndSet(false, true)) {
                    SerializingExecutor serializingExecutor = ((PickFirstLeafBalancer) this.balancer).helper.getExecutor();
                    PickFirstLeafBalancer target = (PickFirstLeafBalancer) this.target;
                    // Kind 1 checks its target here, not in its constructor.
                    Objects.requireNonNull(target);
                    serializingExecutor.enqueue(new Observable3Task(target, 19));
                    serializingExecutor.drain();
                }
                return PickResult.NONE;
        }
    }
}
