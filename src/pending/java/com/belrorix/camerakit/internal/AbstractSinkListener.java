package com.belrorix.camerakit.internal;

public abstract class AbstractSinkListener extends c2_2 { }
