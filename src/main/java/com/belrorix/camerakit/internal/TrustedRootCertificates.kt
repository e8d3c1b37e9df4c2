package com.belrorix.camerakit.internal

/**
 * The root certificates the SDK's own TLS connections trust, as PEM text, and the key store built
 * from them on first use.
 */
object TrustedRootCertificates {
    // The SDK's pinned roots are not part of this tree; the list stays empty until they are added.
    @JvmField
    val rootCertificatePems: List<String> = emptyList()

    @JvmField
    val trustStore: Lazy = Lazy(ProviderKind.HOLDER_PROVIDER)
}
