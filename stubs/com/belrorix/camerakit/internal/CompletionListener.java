// Stands for the SDK's completion listener interface: told once when the work it listens to is done.
package com.belrorix.camerakit.internal;

public interface CompletionListener {
    void onDone();
}
