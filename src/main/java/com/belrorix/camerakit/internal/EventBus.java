// The SDK's RPC channel base: names the authority it talks to and opens a new call for a method with the given call options.
package com.belrorix.camerakit.internal;

public abstract class EventBus {

    public abstract ByteArrayUtils newCall(CacheSink methodDescriptor, CallOptions callOptions);

    public abstract String authority();
}
