package com.belrorix.camerakit.internal;

public abstract class SchedulerConstants {
    public static final NullValueWriter SCHEDULER;

    static {
        // Reading the field makes sure AbstractProcessor is initialized first.
        int bufferSize = AbstractProcessor.DEFAULT_SIZE;
        SCHEDULER = NullValueWriter.INSTANCE;
    }
}
