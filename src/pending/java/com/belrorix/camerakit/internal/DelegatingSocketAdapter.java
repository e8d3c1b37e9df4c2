/*
 * An ALPN adapter that creates its real delegate lazily from a platform provider. The delegate is
 * made the first time a socket the provider supports is seen. Protocol lookup and socket
 * configuration are forwarded to it. Creation and reading happen under this object's lock and use
 * happens outside it; once set, the delegate is reused for every later socket.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements AlpnProvider {

    public AlpnProvider delegate;
    public final PlatformProvider factory;

    public DelegatingSocketAdapter(PlatformProvider platformProvider) {
        this.factory = platformProvider;
    }

    @Override
    public final boolean isSupported() {
        // This is unconditional; the real check happens per socket in the methods below.
        return true;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        AlpnProvider findDelegate;
        synchronized (this) {
            // While no delegate can be made, getSelectedProtocol returns null and configureSocket
            // does nothing.
            if (this.delegate == null && this.factory.supportsSocket(socket)) {
                this.delegate = this.factory.create(socket);
            }
            findDelegate = this.delegate;
        }
        if (findDelegate != null) {
            return findDelegate.getSelectedProtocol(socket);
        }
        return null;
    }

    @Override
    public final boolean supportsSocket(SSLSocket socket) {
        return this.factory.supportsSocket(socket);
    }

    @Override
    public final void configureSocket(SSLSocket socket, String str, List list) {
        // The protocols list must be non-null even when no delegate ends up configuring the
        // socket.
        RuntimeChecks.checkParameterNotNull(list, "protocols");
        AlpnProvider findDelegate;
        synchronized (this) {
            if (this.delegate == null && this.factory.supportsSocket(socket)) {
                this.delegate = this.factory.create(socket);
            }
            findDelegate = this.delegate;
        }
        if (findDelegate != null) {
            findDelegate.configureSocket(socket, str, list);
        }
    }
}
