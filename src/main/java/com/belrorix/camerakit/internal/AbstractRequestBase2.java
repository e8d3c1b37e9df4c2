/*
 * Abstract subclass of InternalBase; it declares no fields or methods.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractRequestBase2 extends InternalBase {}
