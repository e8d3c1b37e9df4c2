/*
 * Abstracts ALPN for TLS sockets: callers ask whether it is available, configure an SSLSocket with
 * a hostname and protocol list, and read back the selected protocol.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface AlpnProvider {
    public boolean isSupported();

    public String getSelectedProtocol(SSLSocket sslSocket);

    public boolean supportsSocket(SSLSocket sslSocket);

    public void configureSocket(SSLSocket sslSocket, String hostname, List protocols);
}
