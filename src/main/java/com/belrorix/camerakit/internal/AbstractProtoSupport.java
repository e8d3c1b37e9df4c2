/*
 * Abstract AssetSource subclass that declares nothing; subclasses get AssetSource's behaviour
 * unchanged.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractProtoSupport extends AssetSource {
}
