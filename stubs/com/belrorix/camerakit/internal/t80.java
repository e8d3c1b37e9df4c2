// Stands for the SDK's gRPC call options (t80), which a call hands to its transport; no member is read here.
package com.belrorix.camerakit.internal;

public final class t80 {
}
