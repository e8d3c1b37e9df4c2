// Stands for the SDK's processor factory context that each wrapped processor factory is built with.
package com.belrorix.camerakit.internal;

public interface FactoryContext {
}
