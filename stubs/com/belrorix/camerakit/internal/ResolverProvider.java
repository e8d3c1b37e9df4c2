// The camera SDK's remote-call name resolver provider, whose priority SegmentPool gives for every
// kind but 3.
package com.belrorix.camerakit.internal;

public abstract class ResolverProvider {
}
