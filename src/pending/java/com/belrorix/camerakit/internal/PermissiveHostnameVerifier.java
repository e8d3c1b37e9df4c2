package com.belrorix.camerakit.internal;

import org.conscrypt.ConscryptHostnameVerifier;

/**
 * Holds one shared instance, INSTANCE, of this ConscryptHostnameVerifier implementation for reuse.
 */
public final class PermissiveHostnameVerifier implements ConscryptHostnameVerifier {

    public static final PermissiveHostnameVerifier INSTANCE = new PermissiveHostnameVerifier();
}
