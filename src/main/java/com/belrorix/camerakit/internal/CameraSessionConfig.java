/*
 * Holds a camera session's collaborators and fixed settings, all chosen inside the single
 * constructor. Only listener and started can change after construction; every other field is
 * final, and the configuration values are constants rather than arguments.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.os.Looper;

public final class CameraSessionConfig {

    public final Context context;
    public final ProviderSwitch requestFactory;
    public final ServiceFactory primaryExecutor;
    /**
     * Not final: starts as a LoadControlFactory and may be replaced later.
     */
    public ValueProvider2 listener;
    public final ServiceFactory secondaryExecutor;
    public final ProviderSwitch retryHandler;
    /**
     * Never set in the constructor, so it is false until other code sets it.
     */
    public boolean started;

    // CONFIGURATION FIELDS
    public final Looper looper;
    public final AudioAttributesProvider dispatcher;

    public final int maxConcurrency;

    public final boolean enabled;
    public final ByteRange priority;
    public final BackoffPolicy backoffPolicy;
    public final MultiModeCodec clockSource;
    public final long initialDelayMillis;
    public final long maxDelayMillis;

    /**
     * Only context and serviceFactory come from the caller; serviceFactory reaches only
     * requestFactory.
     */
    public CameraSessionConfig(Context context, ExecutorFactory serviceFactory) {
        this.context = context;
        this.requestFactory = new ProviderSwitch(serviceFactory, 1);
        this.primaryExecutor = new ServiceFactory(context, 0);
        this.listener = new LoadControlFactory();
        this.secondaryExecutor = new ServiceFactory(context, 1);
        // Receives this while the configuration fields below are still unassigned, so the
        // assignment order here matters to anything ProviderSwitch reads at construction.
        this.retryHandler = new ProviderSwitch(this, 2);
        // CONFIGURATION FIELDS
        int sdkInt = Util.SDK_INT;
        // Use the calling thread's looper, falling back to the main looper.
        Looper myLooper = Looper.myLooper();
        this.looper = myLooper != null ? myLooper : Looper.getMainLooper();
        this.dispatcher = AudioAttributesProvider.INSTANCE;
        this.maxConcurrency = 1;
        this.enabled = true;
        this.priority = ByteRange.ZERO;
        // Both bounds go through Util.durationOf, so their unit is whatever that method applies.
        this.backoffPolicy = new BackoffPolicy(Util.durationOf(20L), Util.durationOf(500L));
        this.clockSource = MultiModeCodec.contentFilter;
        // Plain millisecond values, kept apart from the BackoffPolicy durations above.
        this.initialDelayMillis = 500L;
        this.maxDelayMillis = 2000L;
    }
}
