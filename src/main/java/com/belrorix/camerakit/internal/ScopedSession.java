// Stands for the camera SDK's session made for one session scope: its name, configuration, scope, analytics, component provider and the two streams it reads.
package com.belrorix.camerakit.internal;

public final class ScopedSession {
    public final String name;
    public final SessionConfiguration config;
    public final SessionScope scope;
    public final ValueConsumer analytics;
    public final LensComponentProvider componentProvider;
    public final ValueProvider3 primaryStream;
    public final ValueProvider3 secondaryStream;

    public ScopedSession(String name, SessionConfiguration config, SessionScope scope, ValueConsumer analytics, LensComponentProvider componentProvider, ValueProvider3 primaryStream, ValueProvider3 secondaryStream) {
        this.name = name;
        this.config = config;
        this.scope = scope;
        this.analytics = analytics;
        this.componentProvider = componentProvider;
        this.primaryStream = primaryStream;
        this.secondaryStream = secondaryStream;
    }
}
