// Stands for the SDK's key of a lens's resources in its resource store: what a lens resolves to, and what the store makes results and snapshots for; it declares no members.
package com.belrorix.camerakit.internal;

public interface ResourceKey extends ResourcePayload {
}
