package com.belrorix.camerakit.internal;

/**
 * Has no members, so it carries no state or behaviour.
 */
public final class EmptyHolder2 {
}
