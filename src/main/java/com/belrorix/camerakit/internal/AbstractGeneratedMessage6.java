/*
 * Declares an abstract GeneratedMessageLite subclass whose body is empty.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractGeneratedMessage6 extends GeneratedMessageLite {
}
