// Stands for the camera SDK's options for a lens session's processor, kept by the session setup and handed to the core session.
package com.belrorix.camerakit.internal;

public final class ProcessorOptions {
}
