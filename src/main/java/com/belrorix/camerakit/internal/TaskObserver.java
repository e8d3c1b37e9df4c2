// Stands for the SDK's second wire stub of the geo data service (ProviderCallable's other kind): the channel and call options its calls go out with.
package com.belrorix.camerakit.internal;

public final class TaskObserver extends ComponentBase {

    public TaskObserver(EventBus channel, CallOptions callOptions) {
        super(channel, callOptions);
    }
}
