// Stands for the camera SDK's prompt environment: the schedulers prompts are shown on.
package com.belrorix.camerakit.internal;

public final class PromptEnvironment {
    public final Schedulers schedulers;

    public PromptEnvironment(Schedulers schedulers) {
        this.schedulers = schedulers;
    }

    /** The scheduler of the UI thread. */
    public static final class Schedulers {
        public final Scheduler ui;

        public Schedulers(Scheduler ui) {
            this.ui = ui;
        }
    }
}
