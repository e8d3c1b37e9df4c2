/*
 * Abstract subtype of LensContext that declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseDispatcher extends LensContext {}
