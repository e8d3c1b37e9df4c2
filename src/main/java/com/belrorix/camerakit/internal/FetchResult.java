// Stands for the camera SDK's outcome of a fetch: a SuccessResult or a FailureResult, each with its value.
package com.belrorix.camerakit.internal;

public interface FetchResult {
}
