// Stands for the SDK's minified action: a task that is run once, such as unregistering a receiver when a stream ends.
package com.belrorix.camerakit.internal;

public interface a72 {
    void run();
}
