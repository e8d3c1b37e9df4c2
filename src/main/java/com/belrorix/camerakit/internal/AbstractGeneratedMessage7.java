/*
 * Empty abstract class extending GeneratedMessageLite, with no state or behavior of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractGeneratedMessage7 extends GeneratedMessageLite {
}
