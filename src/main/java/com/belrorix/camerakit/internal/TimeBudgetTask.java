/*
 * Tracks the amounts reported through l for one substream against thresholds held by its
 * RetriedCall. Once a limit is exceeded, it flags the substream state and runs the task the owner
 * returns. The bookkeeping happens under the owner's Z lock, while the task runs afterward outside
 * it.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

public final class TimeBudgetTask extends ht0 {
    public final RetriedCall owner;
    public final SubstreamState state;
    public long pendingAmount;

    public TimeBudgetTask(RetriedCall owner, SubstreamState state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void l(long j) {
        CommitTask task = null;
        // The unlocked check skips locking once owner.v0.h is set. It is repeated under the lock
        // because another thread may have set it meanwhile.
        if (this.owner.v0.h == null) {
            synchronized (this.owner.Z) {
                if (this.owner.v0.h == null) {
                    if (!this.state.b) {
                        this.pendingAmount += j;
                        // While the running total stays at or below owner.A0, nothing further
                        // happens.
                        if (this.pendingAmount <= this.owner.A0) {
                            return;
                        }
                        if (this.pendingAmount > this.owner.r0) {
                            this.state.c = true;
                        } else {
                            // Only the growth beyond A0 is added to the shared AtomicLong, and A0
                            // is then raised, so each amount is counted once. For example, A0 =
                            // 100 and a pending total of 150 adds 50 and sets A0 to 150.
                            long addAndGet = ((AtomicLong) this.owner.q0.b).addAndGet(this.pendingAmount - this.owner.A0);
                            this.owner.A0 = this.pendingAmount;
                            if (addAndGet > this.owner.s0) {
                                this.state.c = true;
                            }
                        }
                        if (this.state.c) {
                            task = this.owner.c(this.state);
                        }
                    } else {
                        return;
                    }
                }
            }
            // The returned task runs after the lock is released, so it never executes while
            // holding owner.Z.
            if (task != null) {
                task.run();
            }
        }
    }
}
