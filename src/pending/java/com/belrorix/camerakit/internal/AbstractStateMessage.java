package com.belrorix.camerakit.internal;

public abstract class AbstractStateMessage extends c2_2 {}
