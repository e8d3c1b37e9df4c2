// Stands for the SDK's media player load task: runs one load on the loader's thread; cancel stops it (interrupting a load under way).
package com.belrorix.camerakit.internal;

public class LoadTask implements Runnable {
    public final Runnable load;
    public volatile boolean canceled;
    public volatile boolean released;
    private volatile Thread thread;

    public LoadTask(Runnable load) {
        this.load = load;
    }

    @Override
    public void run() {
        if (canceled) {
            return;
        }
        thread = Thread.currentThread();
        try {
            load.run();
        } finally {
            thread = null;
        }
    }

    public void cancel(boolean released) {
        this.released = released;
        canceled = true;
        Thread running = thread;
        if (running != null) {
            running.interrupt();
        }
    }
}
