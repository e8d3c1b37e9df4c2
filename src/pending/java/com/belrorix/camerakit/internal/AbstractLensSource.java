package com.belrorix.camerakit.internal;

public abstract class AbstractLensSource extends c2_2 { }
