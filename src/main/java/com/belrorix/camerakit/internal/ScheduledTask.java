/*
 * A single Runnable carrying one of three jobs, chosen by the constructor through kind: a delayed
 * trampoline run, a timing-log entry, or applying a flag snapshot to a session. Each constructor
 * stores an owner, a payload and a long time, and run() casts them back according to kind.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements Runnable {
    // Selects which of the three tasks run() performs, set by the constructor used.
    public final int kind;
    public final Object payload;
    public final Object owner;
    public final long time;

    public ScheduledTask(Runnable runnable, TrampolineScheduler trampolineScheduler, long j) {
        kind = 0;
        payload = runnable;
        owner = trampolineScheduler;
        time = j;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                if (((TrampolineScheduler) owner).disposed) {
                    return;
                }

                // time is an absolute deadline in milliseconds on the worker clock. Example: time
                // 1500 with now 1200 sleeps 300 ms, while a deadline already past runs at once.
                long now = SchedulerWorker.now(TimeUnit.MILLISECONDS);

                long delay = time;
                if (delay > now) {
                    try {
                        Thread.sleep(delay - now);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag, reports the error to Plugins and drops the
                        // task without running it.
                        Thread.currentThread().interrupt();
                        Plugins.onError(e);
                        return;
                    }
                }

                // Disposal is checked again after the sleep, because the scheduler can be disposed
                // during the wait.
                if (!((TrampolineScheduler) owner).disposed) {

                    final Runnable runnable = (Runnable) payload;
                    runnable.run();
                }
                return;
            }
            case 1: {
                // Adds the payload text at the stored time to the span's log, then finishes the
                // log using the span's toString.
                final timing.TimingSpan span = (timing.TimingSpan) owner;
                span.log.add(time, (String) payload);
                span.log.finish(span.toString());
                return;
            }
            // kind 2 and any unexpected value both take this flag path.
            case 2:
            default: {
                final flags.FlagSession session = (flags.FlagSession) owner;
                // Applies the snapshot with false and the stored time, clears the session's
                // pending reference, then begins and prepares the host's editor and posts an
                // EditorTask to it.
                session.apply((flags.FlagSnapshot) payload, false, time);
                session.pending = null;

                final flags.FlagEditor editor = ((flags.FlagHost) session.host).editor();
                editor.begin();
                editor.prepare();
                final tasks.EditorTask task = new tasks.EditorTask(editor, null);
                editor.post(task);
                return;
            }
        }
    }

    public ScheduledTask(flags.FlagSession session, flags.FlagSnapshot snapshot, long j) {
        kind = 2;
        payload = snapshot;
        time = j;
        // A null session is rejected with NullPointerException before it is stored.
        Objects.requireNonNull(session);
        owner = session;
    }

    public ScheduledTask(timing.TimingSpan span, String str, long j) {
        kind = 1;
        owner = span;
        payload = str;
        time = j;
    }
}
