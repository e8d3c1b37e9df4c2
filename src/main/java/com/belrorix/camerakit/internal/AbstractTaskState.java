/*
 * Empty abstract base that adds nothing to GeneratedMessageLite for the classes that extend it.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractTaskState extends GeneratedMessageLite {
}
