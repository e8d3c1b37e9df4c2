package com.belrorix.camerakit.internal;

public final class EmptyCompletable extends EmptyMarker2 {

    public static final EmptyCompletable INSTANCE = new EmptyCompletable();

}
