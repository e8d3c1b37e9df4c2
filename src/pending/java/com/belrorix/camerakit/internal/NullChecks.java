package com.belrorix.camerakit.internal;

/**
 * The SDK's null checks (Checks, Preconditions) under the other name the code calls them by.
 */
public abstract class NullChecks extends Preconditions {
}
