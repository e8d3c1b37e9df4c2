/*
 * ClientCallBase whose only effect lives in start, chosen by the kind fixed at construction;
 * halfClose, request, sendMessage and cancel read kind and then do nothing for any value.
 */
package com.belrorix.camerakit.internal;

public final class SubscriberAdapter2 extends ClientCallBase {

    public final int kind;

    /**
     * Only kind 1 changes behavior; any other value turns every call into a no-op.
     */
    public SubscriberAdapter2(int kind) {
        this.kind = kind;
    }

    private final void halfCloseDefault() {
    }

    private final void requestDefault(int count) {
    }

    private final void startDefault(Logger2 logger2, Metadata metadata) {
    }

    private final void sendMessageDefault(Object obj) {
    }

    private final void cancelDefault(String str, Throwable th) {
    }

    private final void halfCloseNoOp() {
    }

    private final void requestNoOp(int count) {
    }

    private final void sendMessageNoOp(Object obj) {
    }

    private final void cancelNoOp(String str, Throwable th) {
    }

    private final void halfCloseIgnored() {
    }

    private final void requestIgnored(int count) {
    }

    private final void startIgnored(Logger2 logger2, Metadata metadata) {
    }

    private final void sendMessageIgnored(Object obj) {
    }

    private final void cancelIgnored(String str, Throwable th) {
    }

    @Override
    public final void halfClose() {
        int kind = this.kind;
    }

    @Override
    public final void request(int count) {
        int kind = this.kind;
    }

    @Override
    public final void start(Logger2 logger2, Metadata metadata) {
        // Kind 0 breaks and any other unhandled kind returns; both end the method with no effect.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                // With kind 1 the listener is told at once that the call closed with the channel's shutdown status
                // and empty metadata. Kind 0 and every other value do nothing.
                logger2.bind(ChannelImpl.SHUTDOWN_STATUS, new Metadata());
                break;
            default:
                return;
        }
    }

    @Override
    public final void sendMessage(Object obj) {
        int kind = this.kind;
    }

    @Override
    public final void cancel(String str, Throwable th) {
        int kind = this.kind;
    }
}
