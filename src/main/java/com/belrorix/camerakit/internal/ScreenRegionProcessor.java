// Stands for the SDK's lens screen region processor: the default one a session component builder hands out (no members called).
package com.belrorix.camerakit.internal;

public interface ScreenRegionProcessor {
}
