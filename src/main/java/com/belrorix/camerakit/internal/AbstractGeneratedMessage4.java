/*
 * Empty abstract base over GeneratedMessageLite that adds no fields or methods.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractGeneratedMessage4 extends GeneratedMessageLite {
}
