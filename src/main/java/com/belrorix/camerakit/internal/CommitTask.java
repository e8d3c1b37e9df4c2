// Stands for the SDK's minified commit task of a retried RPC stream: a runnable the stream hands back to run once the lock is released.
package com.belrorix.camerakit.internal;

public interface CommitTask extends Runnable {
}
