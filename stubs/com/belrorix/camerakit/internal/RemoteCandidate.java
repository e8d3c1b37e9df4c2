// Stands for the SDK's candidate that names a resource to be fetched from a remote location; like AssetCandidate it carries nothing more that a caller reads.
package com.belrorix.camerakit.internal;

public final class RemoteCandidate extends Candidate {
}
