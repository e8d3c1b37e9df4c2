/*
 * Creates a new ScopedSession for each SessionScope passed to get, combining the scope with the
 * name, configuration, analytics sink and two streams fixed at construction. Every session gets
 * its own LensComponentProvider, but all of them share the one AtomicLong sequence given to the
 * constructor.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

public final class SessionFactoryFunction extends AbstractSupplier implements GroupRepositoryProvider {
    public final String sessionName;
    public final SessionConfiguration sessionConfig;
    public final ValueConsumer analytics;
    public final ValueProvider3 primaryStream;
    public final ValueProvider3 secondaryStream;
    public final AtomicLong sequence;

    public SessionFactoryFunction(String sessionName, SessionConfiguration sessionConfig, ValueConsumer analytics, ValueProvider3 primaryStream, ValueProvider3 secondaryStream, AtomicLong sequence) {
        super(1);
        this.sessionName = sessionName;
        this.sessionConfig = sessionConfig;
        this.analytics = analytics;
        this.primaryStream = primaryStream;
        this.secondaryStream = secondaryStream;
        this.sequence = sequence;
    }

    @Override
    public final Object get(Object t) {
        // The argument must be a SessionScope; any other type fails the cast before the null
        // check.
        SessionScope scope = (SessionScope) t;
        Preconditions.checkNotNullParameter(scope, "it");
        return new ScopedSession(this.sessionName, this.sessionConfig, scope, this.analytics, new LensComponentProvider(this.sequence, 11), this.primaryStream, this.secondaryStream);
    }
}
