// Stands for the SDK's no-lens filter lifecycle state: the lifecycle holder when no lens is applied.
package com.belrorix.camerakit.internal;

public final class NoLensState extends AbstractHolderBase {
}
