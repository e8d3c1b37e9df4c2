/*
 * Declares an abstract AbstractMediaSource subclass that adds no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseSeekableSource extends AbstractMediaSource {
}
