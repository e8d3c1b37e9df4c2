// Stands for the SDK's wire channel task queued on its synchronization context before a call waits for the service config: the channel leaves idle mode.
package com.belrorix.camerakit.internal;

public final class PickerUpdateTask implements Runnable {
    public final AuthorityChannel channel;
    public final int kind;

    public PickerUpdateTask(AuthorityChannel channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void run() {
        channel.channelImpl.activate();
    }
}
