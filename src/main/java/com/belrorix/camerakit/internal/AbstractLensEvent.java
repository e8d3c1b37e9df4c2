/*
 * Abstract base for lens events as lite generated messages; adds no members.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractLensEvent extends GeneratedMessageLite {
}
