// The camera SDK HTTP client's record of a response's TLS handshake; users only carry it from one response to its copy.
package com.belrorix.camerakit.internal;

public final class Handshake {
}
