// The SDK's sample relay (minified name): holds the registered statistics and hands each emitted sample on to them.
package com.belrorix.camerakit.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TaskExecutor {

    /** The statistics currently registered; users add and remove them. */
    public final List<Object> observers = new CopyOnWriteArrayList<>();

    /** Same as {@link #emit}: the relay's push form. */
    public void push(Object value) {
        emit(value);
    }

    /** Hands a numeric sample to every registered statistics; other signals carry no sample. */
    public void emit(Object value) {
        if (!(value instanceof Number)) {
            return;
        }
        double sample = ((Number) value).doubleValue();
        for (Object observer : observers) {
            if (observer instanceof RunningStatistics) {
                RunningStatistics statistics = (RunningStatistics) observer;
                synchronized (statistics) {
                    statistics.addValue(sample);
                }
            }
        }
    }
}
