package com.belrorix.camerakit.internal;

/**
 * Holds one TimeBudgetTask fixed at construction and never reassigned.
 */
public final class ConfigHolder {

    public final TimeBudgetTask config;

    public ConfigHolder(TimeBudgetTask timeBudgetTask) {
        this.config = timeBudgetTask;
    }
}
