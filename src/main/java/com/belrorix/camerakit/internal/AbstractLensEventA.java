/*
 * Declares an abstract subtype of AlertDialog2 with no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractLensEventA extends AlertDialog2 {}
