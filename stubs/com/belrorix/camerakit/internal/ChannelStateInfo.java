// The SDK's report of an RPC (sub)channel's connectivity state.
package com.belrorix.camerakit.internal;

public final class ChannelStateInfo {
    public final ChannelState state;

    private ChannelStateInfo(ChannelState state) {
        this.state = state;
    }

    /** A state without an error; a transient failure always carries one, so it is refused here. */
    public static ChannelStateInfo forState(ChannelState state) {
        if (state == ChannelState.TRANSIENT_FAILURE) {
            throw new IllegalArgumentException("state is TRANSIENT_ERROR. Use forError() instead");
        }
        return new ChannelStateInfo(state);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ChannelStateInfo && ((ChannelStateInfo) obj).state == state;
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    @Override
    public String toString() {
        return state.toString();
    }
}
