// Stands for the SDK's shared static helpers that the minified code reaches under this name (uri strings of
// resource locations, the default lens stream of a screen-state source, map sizing, duration text).
package com.belrorix.camerakit.internal;

public class BaseScheduler {
    /** The factory of the lens icon source, which has no stream of its own (SingletonFactory kind 13). */
    public static final SingletonFactory NO_OP_FACTORY = new SingletonFactory(13);
    /**
     * The builder of a screen-state source that has nothing to run (behaviour read from the call shape: the
     * disabled branches of ComponentFactory2 kind 0, LensActionFunction kind 11 and LensDispatchFunction kind 19,
     * and the keyboard startup task of CheckoutFragment kind 28): it builds the default source, whose lens stream
     * emits nothing.
     */
    public static final ObjectBuilder INSTANCE = () -> DefaultSchedulerSupplier.INSTANCE;
    /** Same as {@link #INSTANCE}. */
    public static final ObjectBuilder EMPTY = INSTANCE;

    /** The component a provider hands back when it has nothing of its own to add: the same builder as {@link #INSTANCE}. */
    public static final ObjectBuilder DEFAULT = INSTANCE;

    protected BaseScheduler() {
    }

    /** The uri text of a location, or null for the empty location or one that has no uri. */
    public static String uriString(Object location) {
        if (!(location instanceof UriBase) || location instanceof PresetUri) {
            return null;
        }
        return ((UriBase) location).getUri();
    }

    /** Same as {@link #uriString}. */
    public static String toUriString(UriBase location) {
        return uriString(location);
    }

    /**
     * The lens stream of a screen-state source that has no stream of its own: subscribing starts the
     * source (its getStatus()), the observer gets that handle and no items; disposing it stops the source.
     */
    public static DeferredStream streamOf(ScreenStateSource source) {
        return new DeferredStream(source, 3);
    }

    /** Same as {@link #streamOf}. */
    public static DeferredStream wrap(ScreenStateSource source) {
        return streamOf(source);
    }

    /** Same as {@link #streamOf}. */
    public static DeferredStream setEnvironment(ScreenStateSource source) {
        return streamOf(source);
    }

    /** Same as {@link #streamOf}. */
    public static DeferredStream observe(ScreenStateSource source) {
        return streamOf(source);
    }

    /** Same as {@link #streamOf}. */
    public static DeferredStream deferredOf(ScreenStateSource source) {
        return streamOf(source);
    }

    /** Same as {@link #streamOf}. */
    public static DeferredStream fromSource(ScreenStateSource source) {
        return streamOf(source);
    }

    /** Same as {@link #streamOf}. */
    public static DeferredStream from(ScreenStateSource source) {
        return streamOf(source);
    }

    /** Same as {@link #streamOf}, for a source its caller holds under another type. */
    public static DeferredStream toObservable(Object source) {
        return streamOf((ScreenStateSource) source);
    }

    /** The initial capacity of a hash map or set that holds expectedSize entries without growing. */
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((float) expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** A run time in nanoseconds as short text, in the largest fitting unit (ns, µs, ms or s). */
    public static String formatDuration(long nanos) {
        long abs = Math.abs(nanos);
        if (abs < 1_000L) {
            return nanos + " ns";
        }
        if (abs < 1_000_000L) {
            return (nanos / 1_000L) + " µs";
        }
        if (abs < 1_000_000_000L) {
            return (nanos / 1_000_000L) + " ms";
        }
        return (nanos / 1_000_000_000L) + " s";
    }

    /** Logs, at FINE, one step of a queued task: the queue's name, the step and the task's name. */
    public static void log(QueueEntry entry, TaskQueue queue, String message) {
        java.util.logging.Logger.getLogger(BaseScheduler.class.getName())
                .fine(queue.name + " " + message + ": " + entry.name);
    }
}
