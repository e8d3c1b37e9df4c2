// Stands for the SDK's session-state sentinel: the value a new session's error reference starts from before any error is set.
package com.belrorix.camerakit.internal;

public final class SessionLock {
}
