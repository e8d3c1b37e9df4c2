package com.belrorix.camerakit.internal;

/** The camera SDK media player's holder that a sample stream's readData may fill with the read sample's format; its users only hand it on. */
public final class SampleFormatHolder {
}
