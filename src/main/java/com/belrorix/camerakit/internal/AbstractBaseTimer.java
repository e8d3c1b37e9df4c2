/*
 * Abstract base with no members of its own; it inherits everything from BaseRequest2.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractBaseTimer extends BaseRequest2 {
}
