// Stands for the SDK's lens payload: what a PayloadMapper makes of one lens (LensDispatchFunction case 23).
package com.belrorix.camerakit.internal;

public interface LensPayload {
}
