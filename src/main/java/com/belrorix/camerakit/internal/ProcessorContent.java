// The SDK's processor content: what a lens layer adds for one lens (built by the lens transformer, carried by LensPayloadItem).
package com.belrorix.camerakit.internal;

public final class ProcessorContent {
}
