package com.belrorix.camerakit.internal;

public abstract class LensStatusMessage extends GeneratedMessageLite {
}
