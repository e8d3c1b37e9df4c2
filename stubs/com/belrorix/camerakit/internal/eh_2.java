// Stands for an SDK type (eh_2) that only app.camera.ActionHolder names, as the owner its mode-3 form is
// given and does not keep; no member of it is called.
package com.belrorix.camerakit.internal;

public interface eh_2 {
}
