package com.belrorix.camerakit.internal;

public abstract class AbstractLiteMessage4 extends c2_2 {
}
