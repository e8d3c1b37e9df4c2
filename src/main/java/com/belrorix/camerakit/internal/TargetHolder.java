// The camera SDK's channel builder for one target over its socket transport: the transport settings (executor pools, TLS socket factory, negotiation type) and the general channel builder it fills in (delegate).
package com.belrorix.camerakit.internal;

import javax.net.ssl.SSLSocketFactory;

public final class TargetHolder {
    public final ChannelBuilder delegate;
    public FixedObjectPool transportExecutorPool;
    public FixedObjectPool scheduledExecutorPool;
    public SSLSocketFactory sslSocketFactory;
    /** 1: TLS, 2: plaintext. */
    public int negotiationType = 1;

    public TargetHolder(String target) {
        this.delegate = new ChannelBuilder(target);
    }
}
