// Stands for the camera SDK HTTP client's adapter over the platform's OpenSSL socket class (the class BoundedPool finds by walking a TLS socket's superclasses).
package com.belrorix.camerakit.internal;

public final class OpenSslSocketWrapper implements SocketAdapter {
    public final Class sslSocketClass;

    public OpenSslSocketWrapper(Class sslSocketClass) {
        this.sslSocketClass = sslSocketClass;
    }
}
