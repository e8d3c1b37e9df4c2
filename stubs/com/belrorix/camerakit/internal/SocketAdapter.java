// Stands for the camera SDK HTTP client's adapter over one kind of TLS socket (made by a SocketAdapterFactory).
package com.belrorix.camerakit.internal;

public interface SocketAdapter {
}
