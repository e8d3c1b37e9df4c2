// Stands for the camera SDK's wire-client subchannel state listener: told each time a subchannel's state changes.
package com.belrorix.camerakit.internal;

public interface SubchannelListener {
    void onSubchannelState(ChannelStateInfo status);
}
