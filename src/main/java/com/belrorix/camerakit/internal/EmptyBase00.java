/*
 * Abstract subclass of AbstractBase that declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class EmptyBase00 extends AbstractBase {}
