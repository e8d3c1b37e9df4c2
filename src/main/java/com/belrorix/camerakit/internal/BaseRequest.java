package com.belrorix.camerakit.internal;

/**
 * Declares no members of its own beyond what GeneratedMessageLite provides.
 */
public abstract class BaseRequest extends GeneratedMessageLite {
}
