/*
 * Sub-interface of ByteSource that declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public interface ProtoExtension extends ByteSource {
}
