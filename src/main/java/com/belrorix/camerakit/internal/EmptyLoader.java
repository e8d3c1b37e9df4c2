package com.belrorix.camerakit.internal;

public final class EmptyLoader extends ProviderMarker2 {

    public static final EmptyLoader INSTANCE = new EmptyLoader();
}
