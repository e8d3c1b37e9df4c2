// Stands for the camera SDK's lens as its lens lists hold it; the members its other users read are added with them.
package com.belrorix.camerakit.internal;

public class Lens {
}
