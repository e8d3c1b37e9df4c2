package com.belrorix.camerakit.internal;

/** The camera SDK wire client's arguments for making a subchannel; its users only hand it on to the channel. */
public final class SubchannelConfig {
}
