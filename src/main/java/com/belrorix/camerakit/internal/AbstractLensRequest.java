/*
 * Declares an abstract subtype of ErrorReporter2 with no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractLensRequest extends ErrorReporter2 {}
