// The SDK's content download event: the content was not in the cache and had to be downloaded.
package com.belrorix.camerakit.internal;

public final class CacheMiss extends AbstractMutableUpdate {
}
