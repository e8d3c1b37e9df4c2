// Stands for the SDK's collection that can copy its elements straight into an array: copyIntoArray writes them from offset on and returns the offset after the last one.
package com.belrorix.camerakit.internal;

public interface ArrayCopyableCollection {
    int copyIntoArray(int offset, Object[] array);
}
