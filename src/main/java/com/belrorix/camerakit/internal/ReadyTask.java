// Stands for the camera SDK wire client's task that tells a call's listener the call is ready for more messages.
package com.belrorix.camerakit.internal;

public final class ReadyTask implements Runnable {
    public final Triple call;

    public ReadyTask(Triple call) {
        this.call = call;
    }

    @Override
    public void run() {
        ((CallListener) call.primary).onReady();
    }
}
