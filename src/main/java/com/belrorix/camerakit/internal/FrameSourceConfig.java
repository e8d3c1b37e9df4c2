// Stands for the SDK's frame source settings; the frame source is made with the defaults.
package com.belrorix.camerakit.internal;

public final class FrameSourceConfig {
}
