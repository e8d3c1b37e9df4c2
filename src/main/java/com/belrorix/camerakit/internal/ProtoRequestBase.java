package com.belrorix.camerakit.internal;

public abstract class ProtoRequestBase extends GeneratedMessageLite {}
