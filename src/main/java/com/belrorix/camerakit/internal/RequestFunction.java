// Stands for the camera SDK's request combiner: kind 1 joins a request's stored record, its source's content and its loaded state into the request, loaded.
package com.belrorix.camerakit.internal;

public final class RequestFunction implements TripleCombiner {
    public final RemoteRequest request;
    public final int kind;

    public RequestFunction(RemoteRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object combine(Object stored, Object content, Object state) {
        return new Result(request, stored, content, state);
    }

    /** One request with what was found for it. */
    public static final class Result {
        public final RemoteRequest request;
        public final Object stored;
        public final Object content;
        public final Object state;

        public Result(RemoteRequest request, Object stored, Object content, Object state) {
            this.request = request;
            this.stored = stored;
            this.content = content;
            this.state = state;
        }
    }
}
