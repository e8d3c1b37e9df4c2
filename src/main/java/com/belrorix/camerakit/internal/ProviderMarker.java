/*
 * Interface that extends ByteSource without adding any members.
 */
package com.belrorix.camerakit.internal;

public interface ProviderMarker extends ByteSource {
}
