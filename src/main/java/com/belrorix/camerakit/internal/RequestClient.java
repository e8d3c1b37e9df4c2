// Stands for the camera SDK's request client: the API whose request calls run a request and report its result and value.
package com.belrorix.camerakit.internal;

public final class RequestClient {
    public final Api api;

    public RequestClient(Api api) {
        this.api = api;
    }

    public interface Api {
        Calls requests();
    }

    public interface Calls {
        Object execute(Request request, ResultConsumer onResult, ValueConsumer onValue);
    }
}
