/*
 * Concrete subtype of SuppressingFailureHandler that adds no members and changes none of its
 * behavior.
 */
package com.belrorix.camerakit.internal;

public class DefaultFailureHandler extends SuppressingFailureHandler {
}
