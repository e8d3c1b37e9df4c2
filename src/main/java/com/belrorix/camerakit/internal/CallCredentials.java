// Stands for the camera SDK wire client's per-call credentials base: what the session's auth filter (an auth-token filter, or the api token alone) is handed on as; not the null checks of Preconditions.
package com.belrorix.camerakit.internal;

public abstract class CallCredentials {
}
