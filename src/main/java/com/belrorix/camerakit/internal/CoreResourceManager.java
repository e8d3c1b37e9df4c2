// Stands for the camera SDK's default core resource manager: the responses cached per resource uri and the executor their content is closed on.
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class CoreResourceManager {
    public final ConcurrentHashMap<CoreResourceUri, ResourceResponse> responses = new ConcurrentHashMap<>();
    public final ResourceExecutor executor;

    public CoreResourceManager(ResourceExecutor executor) {
        this.executor = executor;
    }

    /**
     * Loads a core resource: the lens engine that serves core resources is not part of this program, so the load
     * gives the response this manager holds for the uri, or ends with no value when it holds none.
     */
    public ChainedCompletion load(CoreResourceUri uri) {
        final ResourceResponse cached = this.responses.get(uri);
        Completion source = cached != null ? Completion.from(cached) : new Completion() {
            @Override
            public void writeTo(MaybeObserver observer) {
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onComplete();
            }

            @Override
            public Object get() {
                return null;
            }
        };
        return new ChainedCompletion(source, null, 1);
    }
}
