/*
 * Empty abstract class that adds no members to AssetSource.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractPayloadMessage extends AssetSource {
}
