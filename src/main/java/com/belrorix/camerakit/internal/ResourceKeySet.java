// Stands for the SDK's set of resource keys that a resource loader loads together.
package com.belrorix.camerakit.internal;

public interface ResourceKeySet {
}
