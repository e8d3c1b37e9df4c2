/*
 * Adds no members: an abstract subclass of HolderBase with nothing of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractHolder2 extends HolderBase {}
