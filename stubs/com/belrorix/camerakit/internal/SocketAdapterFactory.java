// Stands for the SDK's HTTP client socket adapter factory: says whether it can serve a TLS socket and makes the adapter for it.
package com.belrorix.camerakit.internal;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket socket);

    SocketAdapter createAdapter(SSLSocket socket);
}
