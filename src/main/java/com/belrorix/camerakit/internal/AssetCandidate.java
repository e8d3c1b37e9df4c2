// Stands for the SDK's candidate that names a resource bundled in the app's assets; it carries nothing more.
package com.belrorix.camerakit.internal;

public final class AssetCandidate extends Candidate {
}
