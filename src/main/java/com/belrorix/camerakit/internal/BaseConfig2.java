/*
 * Abstract subtype of GeneratedMessageLite that declares no members; subclasses inherit everything
 * from it.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseConfig2 extends GeneratedMessageLite {
}
