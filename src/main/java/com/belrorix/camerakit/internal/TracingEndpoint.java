// Stands for the camera SDK's crash-reporting endpoint setting (the DSN that its tracing component is built with); nothing reads a member of it.
package com.belrorix.camerakit.internal;

public final class TracingEndpoint {
}
