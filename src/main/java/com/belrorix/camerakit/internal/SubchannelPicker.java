package com.belrorix.camerakit.internal;

/** The SDK's RPC load-balancing picker: chooses the subchannel (or error) for each new call. */
public abstract class SubchannelPicker {

    public abstract PickResult pickSubchannel(PickArgs args);
}
