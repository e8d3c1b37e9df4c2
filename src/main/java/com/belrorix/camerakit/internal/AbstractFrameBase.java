/*
 * An abstract subclass of FrameBase that adds no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractFrameBase extends FrameBase {}
