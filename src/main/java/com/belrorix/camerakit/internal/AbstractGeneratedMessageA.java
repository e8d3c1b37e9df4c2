/*
 * Abstract GeneratedMessageLite subclass with no members of its own; behaviour is inherited
 * unchanged.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractGeneratedMessageA extends GeneratedMessageLite {
}
