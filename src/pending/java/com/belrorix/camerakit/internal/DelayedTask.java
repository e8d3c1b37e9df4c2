/*
 * Runs one of two steps of a deadline timer over MeasurementSettings. Kind 1 only queues a kind 0
 * task on the settings' serializing executor and drains it, so the check runs there. Kind 0 stops
 * if data collection is off. Otherwise it reschedules itself for the time left, or, once no time
 * is left, turns collection off and runs the state transition.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final MeasurementSettings owner;

    public DelayedTask(MeasurementSettings measurementSettings, int i) {
        this.kind = i;
        this.owner = measurementSettings;
    }

    @Override
    public final void run() {
        int i = this.kind;
        MeasurementSettings measurementSettings = this.owner;
        switch (i) {
            case 0:
                if (!measurementSettings.dataCollectionEnabled) {
                    measurementSettings.version = null;
                    return;
                }
                TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
                long convert = nanoseconds.convert(((Ticker) measurementSettings.startTime).read(), nanoseconds);
                // The time left is expirationMillis minus the ticker reading: for example, 5000000
                // minus 3000000 leaves 2000000, which is scheduled in nanoseconds.
                long j = measurementSettings.expirationMillis - convert;
                if (j > 0) {
                    measurementSettings.version = ((ScheduledExecutorService) measurementSettings.appContext).schedule(new DelayedTask(measurementSettings, 1), j, nanoseconds);
                    return;
                }
                // The flags are cleared before the transition task runs, so it sees the timer as
                // finished.
                measurementSettings.dataCollectionEnabled = false;
                measurementSettings.version = null;
                ((StateTransitionTask) measurementSettings.sourceConfig).run();
                return;
            default:
                SerializingExecutor serializingExecutor = (SerializingExecutor) measurementSettings.defaults;
                serializingExecutor.enqueue(new DelayedTask(measurementSettings, 0));
                serializingExecutor.drain();
                return;
        }
    }
}
