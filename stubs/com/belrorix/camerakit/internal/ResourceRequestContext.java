// The camera SDK's resource request context that SegmentPool's context constructor takes (and
// ignores).
package com.belrorix.camerakit.internal;

public final class ResourceRequestContext {
}
