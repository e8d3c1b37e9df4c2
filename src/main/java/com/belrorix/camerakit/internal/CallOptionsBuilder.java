// Stands for the SDK's builder of RPC call options (see CallOptions).
package com.belrorix.camerakit.internal;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class CallOptionsBuilder {
    public Executor executor;
    public Object credentials;
    public String compressor;
    public final Map customOptions = new LinkedHashMap();
}
