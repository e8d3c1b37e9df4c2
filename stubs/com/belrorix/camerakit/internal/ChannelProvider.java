// The camera SDK's remote-call channel provider (the one the channel registry always lists as a
// candidate); SegmentPool(3) gives its priority.
package com.belrorix.camerakit.internal;

public class ChannelProvider {
}
