// Stands for the SDK's address of a resource that the lens core itself serves; the core resource manager keys its responses by it.
package com.belrorix.camerakit.internal;

public class CoreResourceUri implements ResourceUri {
}
