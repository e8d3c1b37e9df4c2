package com.belrorix.camerakit.internal;

public abstract class AbstractLiteMessageBase extends c2_2 {
}
