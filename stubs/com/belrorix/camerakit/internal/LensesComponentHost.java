// Stands for one of the SDK's lenses-component faces (the lenses component's host face); the default lenses component is the only class that takes it on and no caller asks more of it.
package com.belrorix.camerakit.internal;

public interface LensesComponentHost {
}
