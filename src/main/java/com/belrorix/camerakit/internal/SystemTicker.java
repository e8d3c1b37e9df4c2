// Stands for the camera SDK wire client's direct executor (the channel's executor pool holds it): runs each
// task at once on the calling thread.
package com.belrorix.camerakit.internal;

import java.util.concurrent.Executor;

public enum SystemTicker implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
