/*
 * Abstract subtype of BaseRequest2 that declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractStream extends BaseRequest2 {
}
