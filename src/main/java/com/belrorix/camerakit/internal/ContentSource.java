// Stands for the camera SDK's source a piece of lens content came from (it is passed on with the content's info).
package com.belrorix.camerakit.internal;

public interface ContentSource {
}
