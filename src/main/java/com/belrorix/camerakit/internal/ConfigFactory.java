package com.belrorix.camerakit.internal;

/**
 * What the session's components build their schedulers from: the session's executors, read under
 * the several names the components use for them.
 */
public final class ConfigFactory {
    public final UriHolder uriHolder;
    public final UriHolder uri;
    public final UriHolder config;
    public final UriHolder scheduler;
    public final UriHolder schedulers;
    public final UriHolder executors;
    public final UriHolder scope;

    public ConfigFactory(UriHolder executors) {
        this.uriHolder = executors;
        this.uri = executors;
        this.config = executors;
        this.scheduler = executors;
        this.schedulers = executors;
        this.executors = executors;
        this.scope = executors;
    }
}
