// The camera SDK's TLS protocol versions (TLSv1.3 down to SSLv3), as its TLS switch map enumerates them.
package com.belrorix.camerakit.internal;

public enum TlsProtocol {
    TLS_1_3,
    TLS_1_2,
    TLS_1_1,
    TLS_1_0,
    SSL_3_0
}
