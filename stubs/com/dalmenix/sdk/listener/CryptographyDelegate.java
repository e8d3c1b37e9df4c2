// Stand-in for the lens engine's cryptography callback (part of the native core's stand-in, see
// LSCoreManagerWrapper): the core is handed one; the stand-in core calls none of it.
package com.dalmenix.sdk.listener;

public interface CryptographyDelegate {
}
