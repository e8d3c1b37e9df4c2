// Stands for the camera SDK's remote request tracker: the request store, the source of each request id and the stream of loading states.
package com.belrorix.camerakit.internal;

public final class RequestTracker {
    public final RequestStore store;
    public final Sources sources;
    public final States states;

    public RequestTracker(RequestStore store, Sources sources, States states) {
        this.store = store;
        this.sources = sources;
        this.states = states;
    }

    /** The source that gives one request id's content (null when the id has none). */
    public interface Sources {
        Object sourceFor(NonEmptyString id);
    }

    /** The loading states; awaitState gives a stream of the first time the given state is reached. */
    public interface States {
        ChainedSource awaitState(LoadState state);
    }
}
