// The SDK's client transport contract (its wire code): shut down with a status, its log id,
// its attributes, and start with a listener (the returned Runnable finishes the start).
package com.belrorix.camerakit.internal;

public interface ManagedClientTransport {
    void j(RpcStatus status);

    gp2 a();

    ni0 b();

    Runnable k(au0 listener);
}
