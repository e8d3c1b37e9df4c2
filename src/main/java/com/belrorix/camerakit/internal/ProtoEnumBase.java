package com.belrorix.camerakit.internal;

public abstract class ProtoEnumBase extends GeneratedMessageLite {}
