// Stands for the SDK's options of a lens core session, which the session is created with.
package com.belrorix.camerakit.internal;

public final class SessionOptions {
}
