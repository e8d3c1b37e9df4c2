// Stands for the SDK's wire transport's connection settings that a channel config keeps for its transports.
package com.belrorix.camerakit.internal;

public interface FlowWindow {
}
