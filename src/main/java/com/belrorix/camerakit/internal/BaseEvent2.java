/*
 * Abstract subtype of BaseConfig that declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseEvent2 extends BaseConfig {
}
