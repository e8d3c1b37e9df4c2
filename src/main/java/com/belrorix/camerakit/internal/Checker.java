// Stands for the SDK's wire library's extension support of a message runtime (lite or full), handed to the schemas it builds.
package com.belrorix.camerakit.internal;

public interface Checker {
}
