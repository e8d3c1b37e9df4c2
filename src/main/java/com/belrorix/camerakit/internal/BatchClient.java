// Stands for the camera SDK's batch client: the API whose batch calls run a list of requests and report the result and value.
package com.belrorix.camerakit.internal;

import java.util.List;

public final class BatchClient {
    public final Api api;

    public BatchClient(Api api) {
        this.api = api;
    }

    public interface Api {
        Calls batches();
    }

    public interface Calls {
        Object execute(List<?> requests, ResultConsumer onResult, ValueConsumer onValue);
    }
}
