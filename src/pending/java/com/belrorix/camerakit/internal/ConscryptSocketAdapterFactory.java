/*
 * Matches SSL sockets that Conscrypt backs, and only when Conscrypt is marked available; it
 * returns a new ConscryptAdapter for each socket.
 */
package com.belrorix.camerakit.internal;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements PlatformSocketFactory {

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        // The availability flag is tested first, so Conscrypt.isConscrypt is not called when the
        // flag is false.
        return ConscryptAvailability.available && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final AlpnProvider newSocketAdapter(SSLSocket socket) {
        return new ConscryptAdapter();
    }
}
