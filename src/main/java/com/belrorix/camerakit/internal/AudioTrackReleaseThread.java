/*
 * A thread whose behaviour is fixed by the constructor used. Mode 0 sets its OS priority from a
 * PriorityThreadFactory and then runs a wrapped Runnable. Mode 1 flushes and releases an
 * AudioTrack and then opens the owner's release condition. The fields payload and target hold
 * different types in each mode, so run and start switch on mode to cast them back.
 */
package com.belrorix.camerakit.internal;

import android.media.AudioTrack;
import android.util.Log;

public final class AudioTrackReleaseThread extends Thread {
    public final Object payload;
    public final int mode;
    public final Object target;

    public AudioTrackReleaseThread(PriorityThreadFactory threadFactory, Runnable runnable, String str) {
        // A null Runnable goes to the superclass, so Thread.run does nothing on its own; run calls
        // target itself only after setting the priority.
        super((ThreadGroup) null, (Runnable) null, str);
        this.mode = 0;
        this.payload = threadFactory;
        this.target = runnable;
    }

    public AudioTrackReleaseThread(AudioTrackOwner audioTrackPositionTracker, AudioTrack audioTrack) {
        super("ExoPlayer:AudioTrackReleaseThread");
        this.mode = 1;
        this.target = audioTrackPositionTracker;
        this.payload = audioTrack;
    }

    /**
     * Only the InternalError raised when a thread starts during runtime shutdown is logged and
     * swallowed; any other InternalError propagates.
     */
    private final synchronized void startSafely() {
        try {
            super.start();
        } catch (InternalError error) {
            if ("Thread starting during runtime shutdown".equals(error.getMessage())) {
                Log.d("ThreadFactory", "Thread start encountered an exception during JVM shutdown", error);
            } else {
                throw error;
            }
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Priority must be set on the running thread itself, before the task starts, so
                // the task runs at that priority.
                android.os.Process.setThreadPriority(((PriorityThreadFactory) this.payload).priority);
                Runnable runnable = (Runnable) this.target;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                AudioTrackOwner audioTrackPositionTracker = (AudioTrackOwner) this.target;
                AudioTrack payload = (AudioTrack) this.payload;
                try {
                    payload.flush();
                    payload.release();
                    return;
                } finally {
                    audioTrackPositionTracker.releaseCondition.open();
                }
        }
    }

    @Override
    public void start() {
        switch (this.mode) {
            case 0:
                startSafely();
                return;
            // Mode 1 starts normally, without the shutdown guard.
            default:
                super.start();
                return;
        }
    }
}
