package com.belrorix.camerakit.internal;

public abstract class AbstractGeneratedMessage extends GeneratedMessageLite {
}
