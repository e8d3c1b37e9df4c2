package com.belrorix.camerakit.internal;

public abstract class AbstractEvent extends GeneratedMessageLite {
}
