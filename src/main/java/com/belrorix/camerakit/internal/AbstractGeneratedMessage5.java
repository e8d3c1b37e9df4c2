/*
 * Abstract, memberless subclass of GeneratedMessageLite that contributes nothing beyond its type.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractGeneratedMessage5 extends GeneratedMessageLite {
}
