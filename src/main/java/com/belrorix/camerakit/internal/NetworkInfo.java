// Stands for the SDK's view of the device's network connection, as its provider hands it to the network observer
// (NetworkStateProvider, the connectivity reader, is one).
package com.belrorix.camerakit.internal;

public interface NetworkInfo {
}
