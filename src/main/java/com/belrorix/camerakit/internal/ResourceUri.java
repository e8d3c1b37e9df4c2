// Stands for the SDK's resource address: where a resource is served from (e.g. a CoreResourceUri or a remote one).
package com.belrorix.camerakit.internal;

public interface ResourceUri {
}
