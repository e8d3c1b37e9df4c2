// The camera SDK's executor for core resource work (closing released contents off the caller's thread).
package com.belrorix.camerakit.internal;

import java.util.concurrent.Executor;

public interface ResourceExecutor extends Executor {
}
