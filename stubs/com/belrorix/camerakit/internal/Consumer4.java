// Stands for the SDK's lens core input sink: takes the keyboard and cache updates (ValueBase) the text input sends.
package com.belrorix.camerakit.internal;

public interface Consumer4 {
    void accept(Object value);
}
