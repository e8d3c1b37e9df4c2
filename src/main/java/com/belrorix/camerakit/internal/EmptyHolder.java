package com.belrorix.camerakit.internal;

/** The no-op action: subscribers hand it in where a completion action is asked for and nothing is to run. */
public final class EmptyHolder implements IoRunnable {
    @Override
    public void run() {
    }
}
