package com.belrorix.camerakit.internal;

/**
 * Holds one TimeBudgetTask fixed at construction and never reassigned.
 */
public final class ConfigHolder {

    public final TimeBudgetTask config;

    /** The held object, under the name ResourceDataSource's case 4 reads. */
    public final Object value;

    public ConfigHolder(TimeBudgetTask timeBudgetTask) {
        this.config = timeBudgetTask;
        this.value = timeBudgetTask;
    }
}
