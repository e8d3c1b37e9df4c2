package com.belrorix.camerakit.internal;

/**
 * Declares no members of its own beyond what MessageBase provides.
 */
public abstract class BaseRequest extends MessageBase {
}
