/*
 * Declares an empty abstract subclass of LinkAction that adds no members.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractLiteMessageBuilder extends LinkAction {
}
