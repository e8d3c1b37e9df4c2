// The SDK's content download event: the content was served from the cache.
package com.belrorix.camerakit.internal;

public final class CacheHit extends AbstractMutableUpdate {
}
